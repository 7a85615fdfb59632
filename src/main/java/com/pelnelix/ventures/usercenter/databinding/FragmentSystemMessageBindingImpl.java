package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_system_message, which binds no view and no variable.
 */
public class FragmentSystemMessageBindingImpl extends UnboundLayoutBinding {

    public FragmentSystemMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
