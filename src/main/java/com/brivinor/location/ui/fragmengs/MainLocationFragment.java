/*
 * Builds its view in code: a single padded 我的 label that opens the location-settings screen when
 * tapped.
 */
package com.brivinor.location.ui.fragmengs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivinor.location.utils.Navigations;

/**
 * The home screen's content; it holds the entry to 我的.
 */
public class MainLocationFragment extends Fragment {

    /**
     * Both parameters are ignored; every call yields a plain new fragment.
     */
    public static MainLocationFragment newInstance(String param1, String param2) {
        return new MainLocationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView mine = new TextView(getContext());
        mine.setText("我的");
        // -2 is WRAP_CONTENT for width and height; the END gravity of FrameLayout params applies
        // inside a FrameLayout parent.
        mine.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        // Padding is in pixels, 48 on each side, which enlarges the tap area.
        mine.setPadding(48, 48, 48, 48);
        mine.setOnClickListener(v -> Navigations.goActLocationSetting());
        return mine;
    }
}
