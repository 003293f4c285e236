/*
 * Base for the view-only bindings, where every data-binding hook is a no-op.
 */
package com.solneto.xbqcore.base;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the data-binding generator writes for a layout with no variables or expressions: the
 * bindings only hold views.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(DataBindingComponent component, View root) {
        // 0 observable local fields, so no change listeners are set up.
        super(component, root, 0);
        // Tags the root with this binding so that the runtime can map the view back to it.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
