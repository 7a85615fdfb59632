/*
 * Declares the typed binding for the third-party login layout: the outer container llThirdLogin,
 * three option rows and two plain View fields. The one-key login binding holds an instance of it
 * as its included icThirdLogin. The static inflate and bind overloads all resolve to
 * new_ui_layout_third_login. The forms without a component use DataBindingUtil's default
 * component.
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

public abstract class NewUiLayoutThirdLoginBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llQqThirdLogin;

    @NonNull
    public final LinearLayout llThirdLogin;

    @NonNull
    public final LinearLayout llWbThirdLogin;

    @NonNull
    public final LinearLayout llWxThirdLogin;

    /**
     * vQqThirdLogin and vWxThirdLogin are typed only as View, so callers get no widget-specific
     * methods through them.
     */
    @NonNull
    public final View vQqThirdLogin;

    @NonNull
    public final View vWxThirdLogin;

    protected NewUiLayoutThirdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llQqThirdLogin, LinearLayout llThirdLogin, LinearLayout llWbThirdLogin,
        LinearLayout llWxThirdLogin, View vQqThirdLogin, View vWxThirdLogin) {
        // The local field count goes to the base class unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llQqThirdLogin = llQqThirdLogin;
        this.llThirdLogin = llThirdLogin;
        this.llWbThirdLogin = llWbThirdLogin;
        this.llWxThirdLogin = llWxThirdLogin;
        this.vQqThirdLogin = vQqThirdLogin;
        this.vWxThirdLogin = vWxThirdLogin;
    }

    @NonNull
    public static NewUiLayoutThirdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and then follows the component overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewUiLayoutThirdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<NewUiLayoutThirdLoginBinding>inflateInternal(inflater, R.layout.new_ui_layout_third_login, root, attachToRoot, component);
    }

    @NonNull
    public static NewUiLayoutThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewUiLayoutThirdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the returned root is not attached anywhere.
        return ViewDataBinding.<NewUiLayoutThirdLoginBinding>inflateInternal(inflater, R.layout.new_ui_layout_third_login, null, false, component);
    }

    public static NewUiLayoutThirdLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewUiLayoutThirdLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated new_ui_layout_third_login for the cast to hold.
        return (NewUiLayoutThirdLoginBinding)bind(component, view, R.layout.new_ui_layout_third_login);
    }
}
