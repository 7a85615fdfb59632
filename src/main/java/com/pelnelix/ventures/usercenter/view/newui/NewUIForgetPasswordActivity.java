/*
 * Lets a user reset a forgotten password by phone. Three text watchers copy the mobile, code and
 * new-password fields into the activity's members and gate the buttons. The code button hands a
 * request to the inherited getValidateCode, and the validateCodeMessage observer runs a countdown
 * on that button. The confirm button calls forgetPassword, which posts the three values plus the
 * site code through TMLoginedUserAjaxModelImpl and closes the screen only when the reply carries
 * code 200. The countdown runs on the shared TMCountDown timer, so onDestroy cancels it.
 */
package com.pelnelix.ventures.usercenter.view.newui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.TMAccountValidatorUtil;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityForgetPasswordBinding;
import com.pelnelix.ventures.usercenter.server.impl.TMLoginedUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;

public class NewUIForgetPasswordActivity extends BaseLoginActivity {

    private NewUiActivityForgetPasswordBinding binding;

    /**
     * Latest text of each input, copied by the watchers; each stays null until its first edit, and
     * TextUtils.isEmpty treats null as empty.
     */
    private String mobile;
    private String validateCode;
    private String password;
    /**
     * True while the password field shows plain text; it starts false, so the first click on the
     * eye icon switches to plain text.
     */
    private boolean showPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.new_ui_activity_forget_password);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared countdown before the activity goes away, so later ticks don't write to
        // this screen's button.
        TMCountDown.cancel();
        super.onDestroy();
    }

    private void initView() {
        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile = s.toString();
                // checkForm runs on every edit of any of the three fields, so the confirm button
                // always tracks all three values.
                checkForm();
                // The underline takes the empty-state colour when the field is blank and the
                // filled-state colour otherwise.
                binding.vMobileLine.setBackgroundColor(mContext.getResources().getColor(TextUtils.isEmpty(mobile) ? R.color.color_E5EAF0 : R.color.color_67718C));
                // The code button is enabled only for input that TMAccountValidatorUtil accepts as
                // a mobile number; while a countdown runs, the next tick disables it again.
                binding.btnValidateCode.setEnabled(TMAccountValidatorUtil.isMobile(mobile));
            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                checkForm();
                binding.vPasswordLine.setBackgroundColor(mContext.getResources().getColor(TextUtils.isEmpty(password) ? R.color.color_E5EAF0 : R.color.color_67718C));
            }
        });

        binding.etValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateCode = s.toString();
                checkForm();
                binding.vValidateCodeLine.setBackgroundColor(mContext.getResources().getColor(TextUtils.isEmpty(validateCode) ? R.color.color_E5EAF0 : R.color.color_67718C));
            }
        });

        binding.ivShowPwd.setOnClickListener(v -> {
            if (showPwd) {
                binding.ivShowPwd.setImageResource(R.drawable.new_ui_ic_user_center_password_hide);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.ivShowPwd.setImageResource(R.drawable.new_ui_ic_user_center_password_show);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text, or at 0 when the field is empty.
            binding.etPassword.setSelection(TextUtils.isEmpty(binding.etPassword.getText()) ? 0 : binding.etPassword.getText().length());
            showPwd = !showPwd;
        });

        binding.btnValidateCode.setOnClickListener(v -> {
            JsonObject data = new JsonObject();
            // The payload is the typed mobile plus the forget-password code type; the countdown
            // starts only when validateCodeMessage later reports true.
            data.addProperty("mobile", mobile);
            data.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_FORGET_PASSWORD);
            getValidateCode(data);
        });

        ((LoginViewModel) viewModel).validateCodeMessage.observe(this, isGetSuccess -> {
            // A false value leaves the button untouched, so the user can ask again at once.
            if (!isGetSuccess) return;
            try {
                RxView.enabled(binding.btnValidateCode).accept(false);
                // Ticks with period 1L and an increasing number, and the label shows
                // MAX_COUNT_TIME - number; at number = MAX_COUNT_TIME - 1 it shows 1, and at
                // number = MAX_COUNT_TIME the button is re-enabled, relabelled and the timer
                // cancelled.
                TMCountDown.interval(1L, number -> {
                    if ((TMUCConstant.MAX_COUNT_TIME - number) <= 0) {
                        RxView.enabled(binding.btnValidateCode).accept(true);
                        RxTextView.text(binding.btnValidateCode).accept("获取验证码");
                        TMCountDown.cancel();
                    } else {
                        // The button is disabled again on every tick, so if the mobile watcher
                        // enables it mid-countdown, that lasts at most until the next tick.
                        RxView.enabled(binding.btnValidateCode).accept(false);
                        RxTextView.text(binding.btnValidateCode).accept(getString(R.string.common_validate_code_count_down, TMUCConstant.MAX_COUNT_TIME - number));
                    }
                });
            } catch (Exception e) {
            }

        });

        binding.btnSure.setOnClickListener(v -> {
            forgetPassword();
        });
    }

    /**
     * Shows the loading dialog first; each of the three callback paths hides it again.
     */
    private void forgetPassword() {
        showLoadingDialog();

        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        // The site code comes from the stored base config, not from user input.
        data.addProperty("site_code", TMSharedPUtil.getTMBaseConfig(this).getSiteCode());
        data.addProperty("code", validateCode);
        data.addProperty("password", password);

        // The model is obtained with headers from a freshly built TMEncryptBean.
        TMLoginedUserAjaxModelImpl userAjaxModel = TMLoginedUserAjaxModelImpl.getInstance(this, new TMEncryptBean().getEncryptHeader());
        RxStringCallback callback = new RxStringCallback() {
            @Override
            public void onNext(Object tag, String result) {
                hideLoadingDialog();
                JsonObject jsonObject = new Gson().fromJson(result, JsonObject.class);
                // A JSON object with "code" 200 shows its msg and finishes; any other code shows
                // msg and keeps the form; a null reply or one without "code" shows a fixed error
                // toast.
                if (jsonObject != null && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    String msg = jsonObject.get("msg").getAsString();
                    if (code != 200) {
                        showToast(msg);
                        return;
                    }
                    showToast(msg);
                    finish();
                } else {
                    showToast("网络错误");
                }
            }

            @Override
            public void onError(Object tag, Throwable throwable) {
                // Errors and cancellations only close the dialog, and no message is shown.
                hideLoadingDialog();
            }

            @Override
            public void onCancel(Object tag, Throwable throwable) {
                hideLoadingDialog();
            }
        };
        userAjaxModel.updatePassword(data.toString(), callback);
    }

    /**
     * The confirm button is enabled only when mobile, code and password are all non-empty; formats
     * are not checked here.
     */
    private void checkForm() {
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(validateCode) || TextUtils.isEmpty(password)) {
            binding.btnSure.setEnabled(false);
        } else {
            binding.btnSure.setEnabled(true);
        }
    }
}
