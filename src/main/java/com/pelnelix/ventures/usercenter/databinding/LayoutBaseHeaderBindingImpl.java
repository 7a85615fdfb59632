package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_base_header, which binds no view and no variable.
 */
public class LayoutBaseHeaderBindingImpl extends UnboundLayoutBinding {

    public LayoutBaseHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
