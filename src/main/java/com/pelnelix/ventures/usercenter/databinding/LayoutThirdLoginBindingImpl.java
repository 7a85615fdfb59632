package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_third_login, which binds no view and no variable.
 */
public class LayoutThirdLoginBindingImpl extends UnboundLayoutBinding {

    public LayoutThirdLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
