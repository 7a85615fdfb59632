/*
 * Binds the one-key login dialog layout, whose only bound view is its root LinearLayout; it has no
 * variables, so every binding hook returns false or does nothing.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The dialog layout binds only its root, slot 0.
 */
public class NewUiLayoutOneKeyLoginDialogBindingImpl extends NewUiLayoutOneKeyLoginDialogBinding {

    public NewUiLayoutOneKeyLoginDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no id table, mapBindings fills only slot 0, with the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NewUiLayoutOneKeyLoginDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.basicsLl.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so executePendingBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
