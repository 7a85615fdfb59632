package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_search_unit, which binds no view and no variable.
 */
public class ActivitySearchUnitBindingImpl extends UnboundLayoutBinding {

    public ActivitySearchUnitBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
