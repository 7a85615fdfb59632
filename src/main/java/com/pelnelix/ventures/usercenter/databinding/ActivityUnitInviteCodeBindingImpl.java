package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_unit_invite_code, which binds no view and no variable.
 */
public class ActivityUnitInviteCodeBindingImpl extends UnboundLayoutBinding {

    public ActivityUnitInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
