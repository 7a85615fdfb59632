/*
 * Password login screen. Watchers track mobile and password to enable the login button. A login
 * click first requires the agreement checkbox; if it is unchecked, a tip popup appears and closes
 * itself after 1500 ms, and otherwise loginByPassword sends a password-login payload through the
 * inherited doLogin. onCreate marks the window secure, registers on the default EventBus so a
 * ModifyMemberSuccessEvent closes the screen, sets up the config observer and only then calls
 * getConfig. The config result decides whether tapping the password field opens the
 * KeyBoardDialogUtils keyboard dialog.
 */
package com.pelnelix.ventures.usercenter.view.newui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.kh.keyboard.KeyBoardDialogUtils;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityLoginByPasswordBinding;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;
import com.pelnelix.ventures.usercenter.widget.UnCheckAgreementTipsPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class NewUILoginByPasswordActivity extends BaseLoginActivity {

    protected NewUiActivityLoginByPasswordBinding binding;

    private String mobile;
    private String password;
    /**
     * Mirrors the agreement checkbox; stays false until the user checks it.
     */
    private boolean agreeAgreement = false;
    private boolean showPwd;
    private boolean isUseHistory = true;

    private UnCheckAgreementTipsPopup unCheckAgreementTipsPopup;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window, including the password field, out of screenshots and
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.new_ui_activity_login_by_password);
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroy
        // unregisters with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViewModelObserve();
        initView();
        getConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(ModifyMemberSuccessEvent event) {
        finish();
    }

    private void initViewModelObserve() {
        // Without a view model no observer is attached, so the keyboard mode is whatever the base
        // class holds.
        if(viewModel == null) return;
        ((LoginViewModel) viewModel).getConfigCallback.observe(this, isGetSuccess -> {
            // A failed config fetch forces both flags off, which falls back to the system
            // keyboard.
            if (!isGetSuccess) {
                needAppKeyboardRecord = false;
                appSms = false;
            }
            if(needAppKeyboardRecord) {
                // Each tap on the password field builds a new keyboard dialog bound to that field.
                binding.etPassword.setOnClickListener(v -> {
                    KeyBoardDialogUtils dialog = new KeyBoardDialogUtils(this, binding.etPassword);
                    dialog.show(binding.etPassword);
                });
            }
            checkNeedAppKeyboardRecord();
        });
    }

    /**
     * Any message on this main-looper handler closes the tip popup; only
     * autoDismissUnCheckAgreementTipsPopup sends one.
     */
    private final Handler unCheckAgreementTipsPopupHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            unCheckAgreementTipsPopup.dismiss();
        }
    };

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
                // Both watchers apply the same rule: login is enabled only when mobile and
                // password are both non-empty.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }

                binding.vMobileLine.setBackgroundColor(mContext.getResources().getColor(TextUtils.isEmpty(mobile) ? R.color.color_E5EAF0 : R.color.color_67718C));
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
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
                binding.vPasswordLine.setBackgroundColor(mContext.getResources().getColor(TextUtils.isEmpty(password) ? R.color.color_E5EAF0 : R.color.color_67718C));
            }
        });


        binding.tvForgetPassword.setOnClickListener(v -> {
            startActivity(new Intent(mContext, NewUIForgetPasswordActivity.class));
        });

        binding.ivForgetPassword.setOnClickListener(v -> {
            startActivity(new Intent(mContext, NewUIForgetPasswordActivity.class));
        });

        binding.tvUserAgreement.setOnClickListener(v -> {
            goToUserAgreement("b");
        });

        binding.tvPrivacyAgreement.setOnClickListener(v -> {
            goToUserAgreement("1");
        });

        binding.ivShowPwd.setOnClickListener(v -> {
            if (showPwd) {
                binding.ivShowPwd.setImageResource(R.drawable.new_ui_ic_user_center_password_hide);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.ivShowPwd.setImageResource(R.drawable.new_ui_ic_user_center_password_show);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.etPassword.setSelection(TextUtils.isEmpty(binding.etPassword.getText()) ? 0 : binding.etPassword.getText().length());
            showPwd = !showPwd;
        });

        binding.btnLogin.setOnClickListener(v -> {
            // The agreement check comes first; without it the tip popup appears anchored to the
            // checkbox and nothing is sent.
            if (!checkAgreeAgreement(binding.rbAgreeAgreement)) return;
            hideKeyboard(binding.btnLogin);
            loginByPassword();
        });


        binding.rbAgreeAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agreeAgreement = isChecked;
        });

        unCheckAgreementTipsPopup = new UnCheckAgreementTipsPopup(this);
        // Dismissing the popup by hand removes the pending auto-dismiss message, so it cannot
        // close a popup shown later before its 1500 ms are up.
        unCheckAgreementTipsPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unCheckAgreementTipsPopupHandler.removeMessages(0);
            }
        });

    }


    private void loginByPassword() {
        // Reads the text straight from the fields rather than the cached members, and re-checks
        // emptiness with a toast for each case.
        String mobile = binding.etMobile.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入账户/手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.common_password_is_null));
            return;
        }

        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("state", TMUCConstant.LoginType.TYPE_LOGIN_BY_PASSWORD);
        data.addProperty("site_code", TMSharedPUtil.getTMBaseConfig(this).getSiteCode());
        // The code is sent empty because this login type authenticates with the password.
        data.addProperty("code", "");
        data.addProperty("password", password);
        data.addProperty("channel_sources", TMUCConstant.CHANNEL_SOURCE);
        doLogin(data);
    }

    private boolean checkAgreeAgreement(View view) {
        if (!agreeAgreement) {
            showUnCheckAgreementTipsPopup(view);
            return false;
        }
        return true;
    }

    private void showUnCheckAgreementTipsPopup(View view) {
        // Returning early while the popup is showing avoids queuing a second auto-dismiss message.
        if (unCheckAgreementTipsPopup.isShowing()) return;
        unCheckAgreementTipsPopup.showPopupWindow(view);
        autoDismissUnCheckAgreementTipsPopup();
    }

    private void autoDismissUnCheckAgreementTipsPopup() {
        if (unCheckAgreementTipsPopup != null) {
            // Sends message what 0 after 1500 ms; the dismiss listener removes that same what.
            unCheckAgreementTipsPopupHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    private void checkNeedAppKeyboardRecord() {
        // In system-keyboard mode the field is made unclickable and focusable in touch mode, so a
        // tap focuses it for the normal keyboard instead of opening a dialog.
        if(!needAppKeyboardRecord) {
            binding.etPassword.setClickable(false);
            binding.etPassword.setFocusableInTouchMode(true);
        }
    }
}
