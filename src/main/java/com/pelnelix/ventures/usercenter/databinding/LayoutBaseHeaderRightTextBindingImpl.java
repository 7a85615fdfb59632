package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_base_header_right_text, which binds no view and no variable.
 */
public class LayoutBaseHeaderRightTextBindingImpl extends UnboundLayoutBinding {

    public LayoutBaseHeaderRightTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
