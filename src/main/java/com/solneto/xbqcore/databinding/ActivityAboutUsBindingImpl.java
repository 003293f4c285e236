/*
 * Core binding for a layout with no looked-up views; the base class only tags and holds the root.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solneto.xbqcore.base.BaseBinding;

public class ActivityAboutUsBindingImpl extends BaseBinding {

    public ActivityAboutUsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
