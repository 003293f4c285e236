/*
 * Binding for the friend layout; it looks up its list container once, and both friend screens add
 * rows to it.
 */
package com.brivinor.location.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.brivinor.location.R;
import com.solneto.xbqcore.base.BaseBinding;

public class ActivityFriendBinding extends BaseBinding {

    public final LinearLayout list;

    public ActivityFriendBinding(DataBindingComponent component, View root) {
        super(component, root);
        list = root.findViewById(R.id.list);
    }
}
