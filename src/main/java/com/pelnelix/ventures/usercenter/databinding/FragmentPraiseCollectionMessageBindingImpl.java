package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_praise_collection_message, which binds no view and no variable.
 */
public class FragmentPraiseCollectionMessageBindingImpl extends UnboundLayoutBinding {

    public FragmentPraiseCollectionMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
