package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_pc_user_history, which binds no view and no variable.
 */
public class ActivityPcUserHistoryBindingImpl extends UnboundLayoutBinding {

    public ActivityPcUserHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
