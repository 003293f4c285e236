package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Alerter library (not served here), written from the app's calls: a banner of
 * the title over the text, on a colour, laid over the top of the activity's window; a tap calls
 * the click listener, and it hides after the duration.
 */
public class Alerter {

    private final TextView banner;
    private CharSequence title;
    private CharSequence text;
    /**
     * Left at 0 unless setDuration is called, so the banner is removed on the next looper turn.
     * Alerter's default duration, by contrast, is three seconds.
     */
    private long duration;

    private Alerter(Activity activity) {
        banner = new TextView(activity);
        banner.setPadding(48, 96, 48, 48);
        banner.setTextColor(Color.WHITE);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        banner.setBackgroundColor(banner.getContext().getColor(colorRes));
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        banner.setOnClickListener(listener);
        return this;
    }

    public void show() {
        banner.setText(title + "\n" + text);
        ViewGroup window = (ViewGroup) ((Activity) banner.getContext()).getWindow().getDecorView();
        window.addView(banner, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        banner.postDelayed(() -> window.removeView(banner), duration);
    }
}
