package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_login_by_password_new, which binds no view and no variable.
 */
public class ActivityLoginByPasswordNewBindingImpl extends UnboundLayoutBinding {

    public ActivityLoginByPasswordNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
