/*
 * Binding for the main location layout; it holds no views of its own beyond the root.
 */
package com.brivinor.location.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solneto.xbqcore.base.BaseBinding;

public class ActivityMainLocationBinding extends BaseBinding {

    public ActivityMainLocationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
