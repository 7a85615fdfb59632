package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_login_more, which binds no view and no variable.
 */
public class DialogLoginMoreBindingImpl extends UnboundLayoutBinding {

    public DialogLoginMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
