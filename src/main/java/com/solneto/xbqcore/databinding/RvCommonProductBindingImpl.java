/*
 * Core binding for a layout with no looked-up views; the base class only tags and holds the root.
 */
package com.solneto.xbqcore.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solneto.xbqcore.base.BaseBinding;

public class RvCommonProductBindingImpl extends BaseBinding {

    public RvCommonProductBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
