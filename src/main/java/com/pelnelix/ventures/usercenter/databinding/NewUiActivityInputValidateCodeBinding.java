package com.pelnelix.ventures.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.widget.code.CodeEditText;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.pelnelix.ventures.widget.button.TMButton;
import com.pelnelix.ventures.widget.textview.TMTextView;

/**
 * Typed references to the views of layout new_ui_activity_input_validate_code. All fields are
 * final and set once in the constructor.
 */
public abstract class NewUiActivityInputValidateCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout basicsLl;

  @NonNull
  public final TMButton btnValidateCode;

  @NonNull
  public final CodeEditText etValidateCode;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TMTitleBar titleBar;

  @NonNull
  public final TMTextView tvCountDown;

  @NonNull
  public final TMTextView tvForgetPassword;

  @NonNull
  public final TMTextView tvMobile;

  /**
   * Parameter order must match the casts in the Impl constructor. The three TMTextView fields
   * share a type, so swapping them compiles but shows text in the wrong view.
   */
  protected NewUiActivityInputValidateCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout basicsLl, TMButton btnValidateCode,
      CodeEditText etValidateCode, LinearLayout llCountDown, TMTitleBar titleBar,
      TMTextView tvCountDown, TMTextView tvForgetPassword, TMTextView tvMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicsLl = basicsLl;
    this.btnValidateCode = btnValidateCode;
    this.etValidateCode = etValidateCode;
    this.llCountDown = llCountDown;
    this.titleBar = titleBar;
    this.tvCountDown = tvCountDown;
    this.tvForgetPassword = tvForgetPassword;
    this.tvMobile = tvMobile;
  }

  @NonNull
  public static NewUiActivityInputValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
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
  public static NewUiActivityInputValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only for layout parameters.
    return ViewDataBinding.<NewUiActivityInputValidateCodeBinding>inflateInternal(inflater, R.layout.new_ui_activity_input_validate_code, root, attachToRoot, component);
  }

  @NonNull
  public static NewUiActivityInputValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static NewUiActivityInputValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the view unattached, with no parent layout parameters.
    return ViewDataBinding.<NewUiActivityInputValidateCodeBinding>inflateInternal(inflater, R.layout.new_ui_activity_input_validate_code, null, false, component);
  }

  @NonNull
  public static NewUiActivityInputValidateCodeBinding bind(@NonNull View view) {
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
  public static NewUiActivityInputValidateCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid on the root view of new_ui_activity_input_validate_code; the cast assumes that
    // layout.
    return (NewUiActivityInputValidateCodeBinding)bind(component, view, R.layout.new_ui_activity_input_validate_code);
  }
}
