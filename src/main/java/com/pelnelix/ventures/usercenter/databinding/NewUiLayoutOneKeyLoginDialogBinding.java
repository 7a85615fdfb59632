/*
 * Declares the typed binding for the one-key login dialog layout, exposing only the root
 * LinearLayout as basicsLl. Every inflate and bind overload ends in inflateInternal or
 * ViewDataBinding.bind with the dialog's layout resource. Overloads without a component argument
 * fill in DataBindingUtil's default component. Subclasses pass the found views in through the
 * protected constructor.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;

public abstract class NewUiLayoutOneKeyLoginDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout basicsLl;

    protected NewUiLayoutOneKeyLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout basicsLl
        ) {
        // _localFieldCount sizes the table of observed fields in the ViewDataBinding base.
        super(_bindingComponent, _root, _localFieldCount);
        this.basicsLl = basicsLl;
    }

    @NonNull
    public static NewUiLayoutOneKeyLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewUiLayoutOneKeyLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.<NewUiLayoutOneKeyLoginDialogBinding>inflateInternal(inflater, R.layout.new_ui_layout_one_key_login_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static NewUiLayoutOneKeyLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewUiLayoutOneKeyLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return ViewDataBinding.<NewUiLayoutOneKeyLoginDialogBinding>inflateInternal(inflater, R.layout.new_ui_layout_one_key_login_dialog, null, false, component);
    }

    public static NewUiLayoutOneKeyLoginDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewUiLayoutOneKeyLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated
        // new_ui_layout_one_key_login_dialog.
        return (NewUiLayoutOneKeyLoginDialogBinding)bind(component, view, R.layout.new_ui_layout_one_key_login_dialog);
    }
}
