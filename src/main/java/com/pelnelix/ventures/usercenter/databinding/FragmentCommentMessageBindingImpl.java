package com.pelnelix.ventures.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_comment_message, which binds no view and no variable.
 */
public class FragmentCommentMessageBindingImpl extends UnboundLayoutBinding {

    public FragmentCommentMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
