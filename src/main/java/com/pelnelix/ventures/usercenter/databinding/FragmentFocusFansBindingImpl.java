package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_focus_fans, which binds no view and no variable.
 */
public class FragmentFocusFansBindingImpl extends UnboundLayoutBinding {

    public FragmentFocusFansBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
