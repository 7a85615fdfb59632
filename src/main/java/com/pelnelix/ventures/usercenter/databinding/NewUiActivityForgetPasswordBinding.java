package com.pelnelix.ventures.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.pelnelix.ventures.widget.button.TMButton;
import com.pelnelix.ventures.widget.edittext.TMEditText;

/**
 * Typed references to the views of layout new_ui_activity_forget_password. Every field is final
 * and assigned once in the constructor, so a view replaced later is not reflected here.
 */
public abstract class NewUiActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basicsLl;

  @NonNull
  public final TMButton btnSure;

  @NonNull
  public final TextView btnValidateCode;

  @NonNull
  public final TMEditText etMobile;

  @NonNull
  public final TMEditText etPassword;

  @NonNull
  public final TMEditText etValidateCode;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llValidateCode;

  @NonNull
  public final TMTitleBar titleBar;

  @NonNull
  public final View vMobileLine;

  @NonNull
  public final View vPasswordLine;

  @NonNull
  public final View vValidateCodeLine;

  /**
   * Parameter order must match the casts in the Impl constructor. Three TMEditText fields, three
   * LinearLayout rows and three View lines share types, so swapping two of them still compiles but
   * wires the wrong view.
   */
  protected NewUiActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout basicsLl, TMButton btnSure, TextView btnValidateCode,
      TMEditText etMobile, TMEditText etPassword, TMEditText etValidateCode, ImageView ivShowPwd,
      LinearLayout llMobile, LinearLayout llPassword, LinearLayout llValidateCode,
      TMTitleBar titleBar, View vMobileLine, View vPasswordLine, View vValidateCodeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicsLl = basicsLl;
    this.btnSure = btnSure;
    this.btnValidateCode = btnValidateCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etValidateCode = etValidateCode;
    this.ivShowPwd = ivShowPwd;
    this.llMobile = llMobile;
    this.llPassword = llPassword;
    this.llValidateCode = llValidateCode;
    this.titleBar = titleBar;
    this.vMobileLine = vMobileLine;
    this.vPasswordLine = vPasswordLine;
    this.vValidateCodeLine = vValidateCodeLine;
  }

  @NonNull
  public static NewUiActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static NewUiActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; the view is not
    // added to it.
    return ViewDataBinding.<NewUiActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.new_ui_activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static NewUiActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static NewUiActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached and without parent
    // layout parameters.
    return ViewDataBinding.<NewUiActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.new_ui_activity_forget_password, null, false, component);
  }

  @NonNull
  public static NewUiActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static NewUiActivityForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of new_ui_activity_forget_password; the cast assumes that layout
    // produced it.
    return (NewUiActivityForgetPasswordBinding)bind(component, view, R.layout.new_ui_activity_forget_password);
  }
}
