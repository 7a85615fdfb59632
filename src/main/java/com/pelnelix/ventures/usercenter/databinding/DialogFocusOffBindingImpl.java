package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_focus_off, which binds no view and no variable.
 */
public class DialogFocusOffBindingImpl extends UnboundLayoutBinding {

    public DialogFocusOffBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
