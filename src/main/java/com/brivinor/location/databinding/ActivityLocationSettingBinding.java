/*
 * Binding for the location-settings layout: two text views, each looked up once by id in the
 * constructor, and null if the layout lacks the id.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivinor.location.R;
import com.solneto.xbqcore.base.BaseBinding;

public class ActivityLocationSettingBinding extends BaseBinding {

    public final TextView myfriend;
    public final TextView message;

    public ActivityLocationSettingBinding(DataBindingComponent component, View root) {
        super(component, root);
        myfriend = root.findViewById(R.id.myfriend);
        message = root.findViewById(R.id.message);
    }
}
