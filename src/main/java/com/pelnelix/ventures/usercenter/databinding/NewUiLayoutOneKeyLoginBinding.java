/*
 * Holds typed references to the one-key login layout's views, including icThirdLogin, a nested
 * binding for the included third-login layout. A subclass locates the views and passes them to the
 * constructor, which sets each field once. The static inflate overloads create the layout and the
 * bind overloads wrap an existing root. All of them use the one-key login layout resource, and the
 * shorter forms supply the default binding component.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.pelnelix.ventures.widget.button.TMButton;
import com.pelnelix.ventures.widget.textview.TMTextView;

public abstract class NewUiLayoutOneKeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basicsLl;

  @NonNull
  public final TMButton btnLogin;

  /**
   * Binding of the included third-login layout, reached through its own fields rather than as a
   * single view.
   */
  @NonNull
  public final NewUiLayoutThirdLoginBinding icThirdLogin;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llUnCheckAgreement;

  @NonNull
  public final CheckBox rbAgreeAgreement;

  @NonNull
  public final TMTitleBar titleBar;

  @NonNull
  public final TMTextView tvLoginTips;

  @NonNull
  public final TMTextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TMTextView tvUserAgreement;

  /**
   * Views arrive in field declaration order; _localFieldCount is how many observable fields the
   * subclass watches.
   */
  protected NewUiLayoutOneKeyLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout basicsLl, TMButton btnLogin,
      NewUiLayoutThirdLoginBinding icThirdLogin, LinearLayout llAgreement,
      LinearLayout llUnCheckAgreement, CheckBox rbAgreeAgreement, TMTitleBar titleBar,
      TMTextView tvLoginTips, TMTextView tvPrivacyAgreement, TextView tvRegister,
      TMTextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicsLl = basicsLl;
    this.btnLogin = btnLogin;
    this.icThirdLogin = icThirdLogin;
    this.llAgreement = llAgreement;
    this.llUnCheckAgreement = llUnCheckAgreement;
    this.rbAgreeAgreement = rbAgreeAgreement;
    this.titleBar = titleBar;
    this.tvLoginTips = tvLoginTips;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * With attachToRoot true the new view is added to root; with false root only supplies layout
   * params.
   */
  @NonNull
  public static NewUiLayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewUiLayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource picks the concrete binding class that is returned under this type.
    return ViewDataBinding.<NewUiLayoutOneKeyLoginBinding>inflateInternal(inflater, R.layout.new_ui_layout_one_key_login, root, attachToRoot, component);
  }

  @NonNull
  public static NewUiLayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewUiLayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params until the caller adds
    // it.
    return ViewDataBinding.<NewUiLayoutOneKeyLoginBinding>inflateInternal(inflater, R.layout.new_ui_layout_one_key_login, null, false, component);
  }

  /**
   * Reuses a view already inflated from the one-key login layout instead of inflating it again.
   */
  public static NewUiLayoutOneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewUiLayoutOneKeyLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id selects this binding class.
    return (NewUiLayoutOneKeyLoginBinding)bind(component, view, R.layout.new_ui_layout_one_key_login);
  }
}
