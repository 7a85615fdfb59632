package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_my_message, which binds no view and no variable.
 */
public class ActivityMyMessageBindingImpl extends UnboundLayoutBinding {

    public ActivityMyMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
