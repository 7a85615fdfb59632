package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_personal_home_page, which binds no view and no variable.
 */
public class ActivityPersonalHomePageBindingImpl extends UnboundLayoutBinding {

    public ActivityPersonalHomePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
