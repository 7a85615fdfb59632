package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_personal_data_v2, which binds no view and no variable.
 */
public class ActivityPersonalDataV2BindingImpl extends UnboundLayoutBinding {

    public ActivityPersonalDataV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
