package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_address_setting, which binds no view and no variable.
 */
public class ActivityAddressSettingBindingImpl extends UnboundLayoutBinding {

    public ActivityAddressSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
