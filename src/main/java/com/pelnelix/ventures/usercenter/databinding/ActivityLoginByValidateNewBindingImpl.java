package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_login_by_validate_new, which binds no view and no variable.
 */
public class ActivityLoginByValidateNewBindingImpl extends UnboundLayoutBinding {

    public ActivityLoginByValidateNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
