package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_login_v2, which binds no view and no variable.
 */
public class ActivityLoginV2BindingImpl extends UnboundLayoutBinding {

    public ActivityLoginV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
