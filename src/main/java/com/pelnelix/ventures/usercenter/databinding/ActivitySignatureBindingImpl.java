package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_signature, which binds no view and no variable.
 */
public class ActivitySignatureBindingImpl extends UnboundLayoutBinding {

    public ActivitySignatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
