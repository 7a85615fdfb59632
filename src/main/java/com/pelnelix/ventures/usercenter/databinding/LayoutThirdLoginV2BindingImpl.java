package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_third_login_v2, which binds no view and no variable.
 */
public class LayoutThirdLoginV2BindingImpl extends UnboundLayoutBinding {

    public LayoutThirdLoginV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
