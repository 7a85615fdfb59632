package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_my_message_list, which binds no view and no variable.
 */
public class ActivityMyMessageListBindingImpl extends UnboundLayoutBinding {

    public ActivityMyMessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
