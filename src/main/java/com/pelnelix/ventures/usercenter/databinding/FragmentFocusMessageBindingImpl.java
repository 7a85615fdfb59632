package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_focus_message, which binds no view and no variable.
 */
public class FragmentFocusMessageBindingImpl extends UnboundLayoutBinding {

    public FragmentFocusMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
