/*
 * Exposes typed references to the register layout's views. One of them, icThirdLogin, is a nested
 * binding for an included layout rather than a plain view. A concrete subclass locates the views
 * and passes them to the constructor, which assigns each field once. The static inflate and bind
 * overloads all resolve to the register layout resource, and the shorter forms fill in the default
 * binding component.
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
import com.pelnelix.ventures.widget.edittext.TMEditText;
import com.pelnelix.ventures.widget.textview.TMTextView;

/**
 * Concrete instances come from NewUiActivityRegisterBindingImpl, which maps the views and passes
 * them up.
 */
public abstract class NewUiActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basicsLl;

  @NonNull
  public final TMButton btnValidateCode;

  @NonNull
  public final TMEditText etMobile;

  /**
   * Binding of the included third-login layout; its own fields reach that layout's views, and the
   * subclass rebinds it together with this one.
   */
  @NonNull
  public final NewUiLayoutThirdLoginBinding icThirdLogin;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llUnCheckAgreement;

  @NonNull
  public final CheckBox rbAgreeAgreement;

  @NonNull
  public final TMTitleBar titleBar;

  @NonNull
  public final TextView tvChangeLogin;

  @NonNull
  public final TMTextView tvPrivacyAgreement;

  @NonNull
  public final TMTextView tvUserAgreement;

  @NonNull
  public final View vMobileLine;

  /**
   * _localFieldCount counts the observable fields; the subclass passes 1, and that field is
   * icThirdLogin.
   */
  protected NewUiActivityRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout basicsLl, TMButton btnValidateCode, TMEditText etMobile,
      NewUiLayoutThirdLoginBinding icThirdLogin, LinearLayout llAgreement, LinearLayout llMobile,
      LinearLayout llUnCheckAgreement, CheckBox rbAgreeAgreement, TMTitleBar titleBar,
      TextView tvChangeLogin, TMTextView tvPrivacyAgreement, TMTextView tvUserAgreement,
      View vMobileLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicsLl = basicsLl;
    this.btnValidateCode = btnValidateCode;
    this.etMobile = etMobile;
    this.icThirdLogin = icThirdLogin;
    this.llAgreement = llAgreement;
    this.llMobile = llMobile;
    this.llUnCheckAgreement = llUnCheckAgreement;
    this.rbAgreeAgreement = rbAgreeAgreement;
    this.titleBar = titleBar;
    this.tvChangeLogin = tvChangeLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.vMobileLine = vMobileLine;
  }

  @NonNull
  public static NewUiActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewUiActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The register layout resource decides the concrete binding class that is returned.
    return ViewDataBinding.<NewUiActivityRegisterBinding>inflateInternal(inflater, R.layout.new_ui_activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static NewUiActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewUiActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<NewUiActivityRegisterBinding>inflateInternal(inflater, R.layout.new_ui_activity_register, null, false, component);
  }

  /**
   * Wraps a view already inflated from the register layout instead of inflating it again.
   */
  public static NewUiActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewUiActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id selects this binding class.
    return (NewUiActivityRegisterBinding)bind(component, view, R.layout.new_ui_activity_register);
  }
}
