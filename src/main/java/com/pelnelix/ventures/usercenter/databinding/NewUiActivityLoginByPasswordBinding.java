/*
 * Holds typed references to the views of the password login layout, and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. A concrete subclass
 * locates the views and passes them to the constructor, which assigns each field once. Callers
 * then read etMobile, etPassword, btnLogin and the other fields instead of looking views up by id.
 * Every inflate overload ends in inflateInternal, and every bind overload in the base bind, with
 * the same layout resource; the shorter forms only fill in the default binding component.
 */
package com.pelnelix.ventures.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * Abstract, so instances come from NewUiActivityLoginByPasswordBindingImpl, which maps the views
 * and passes them up.
 */
public abstract class NewUiActivityLoginByPasswordBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass passes binding slot 0 here.
   */
  @NonNull
  public final LinearLayout basicsLl;

  @NonNull
  public final TMButton btnLogin;

  @NonNull
  public final TMEditText etMobile;

  @NonNull
  public final TMEditText etPassword;

  @NonNull
  public final ImageView ivForgetPassword;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llUnCheckAgreement;

  @NonNull
  public final CheckBox rbAgreeAgreement;

  @NonNull
  public final TMTitleBar titleBar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TMTextView tvPrivacyAgreement;

  @NonNull
  public final TMTextView tvUserAgreement;

  @NonNull
  public final View vMobileLine;

  @NonNull
  public final View vPasswordLine;

  /**
   * Views arrive in the order the fields are declared, not in layout order. _localFieldCount is
   * the number of observable fields the subclass watches, and the subclass shown passes 0.
   */
  protected NewUiActivityLoginByPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout basicsLl, TMButton btnLogin, TMEditText etMobile,
      TMEditText etPassword, ImageView ivForgetPassword, ImageView ivShowPwd,
      LinearLayout llAgreement, LinearLayout llMobile, LinearLayout llPassword,
      LinearLayout llUnCheckAgreement, CheckBox rbAgreeAgreement, TMTitleBar titleBar,
      TextView tvForgetPassword, TMTextView tvPrivacyAgreement, TMTextView tvUserAgreement,
      View vMobileLine, View vPasswordLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicsLl = basicsLl;
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivForgetPassword = ivForgetPassword;
    this.ivShowPwd = ivShowPwd;
    this.llAgreement = llAgreement;
    this.llMobile = llMobile;
    this.llPassword = llPassword;
    this.llUnCheckAgreement = llUnCheckAgreement;
    this.rbAgreeAgreement = rbAgreeAgreement;
    this.titleBar = titleBar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.vMobileLine = vMobileLine;
    this.vPasswordLine = vPasswordLine;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself; with true, the view is added to root.
   */
  @NonNull
  public static NewUiActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewUiActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which concrete binding is created, and the result is returned
    // typed as this class.
    return ViewDataBinding.<NewUiActivityLoginByPasswordBinding>inflateInternal(inflater, R.layout.new_ui_activity_login_by_password, root, attachToRoot, component);
  }

  @NonNull
  public static NewUiActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewUiActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root has no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<NewUiActivityLoginByPasswordBinding>inflateInternal(inflater, R.layout.new_ui_activity_login_by_password, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout instead of inflating it again.
   */
  public static NewUiActivityLoginByPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewUiActivityLoginByPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id selects this binding class.
    return (NewUiActivityLoginByPasswordBinding)bind(component, view, R.layout.new_ui_activity_login_by_password);
  }
}
