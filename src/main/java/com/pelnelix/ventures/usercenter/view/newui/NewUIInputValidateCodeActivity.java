/*
 * Second step of code-based login. It reads the phone number from the "mobile" extra, shows it
 * masked, and starts the resend countdown as soon as the view is built by posting true to
 * validateCodeMessage itself. Tapping resend asks getValidateCode for a new login-type code.
 * Filling every box of the CodeEditText triggers loginByValidateCode, which sends the code-login
 * payload through the inherited doLogin.
 */
package com.pelnelix.ventures.usercenter.view.newui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityInputValidateCodeBinding;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;
import com.pelnelix.ventures.usercenter.widget.code.CodeEditText;

public class NewUIInputValidateCodeActivity extends BaseLoginActivity {


    private NewUiActivityInputValidateCodeBinding binding;

    private String mobile;

    /**
     * Mirrors whether the countdown is running: set on each tick and cleared when it reaches zero.
     */
    private boolean inCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.new_ui_activity_input_validate_code);
        initBundle();
        // initBundle may already have called finish(); stopping here keeps initView from calling
        // substring on a missing or short number.
        if (isFinishing()) return;
        initView();
    }


    private void initView() {
        // Masks the middle four digits, e.g. 12345678901 becomes 123****8901; this needs at least
        // 11 characters, which initBundle checks.
        binding.tvMobile.setText("已发送至手机 " + mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
        binding.btnValidateCode.setOnClickListener(v -> {

        });

        ((LoginViewModel) viewModel).validateCodeMessage.observe(this, isGetSuccess -> {
            if (!isGetSuccess) return;
            try {
                RxView.enabled(binding.btnValidateCode).accept(false);
                // Here the countdown shows only the remaining number in tvCountDown, inside
                // llCountDown; at zero llCountDown is hidden again and the button re-enabled.
                TMCountDown.interval(1L, number -> {
                    if ((TMUCConstant.MAX_COUNT_TIME - number) <= 0) {
                        RxView.enabled(binding.btnValidateCode).accept(true);
                        binding.llCountDown.setVisibility(View.INVISIBLE);
                        TMCountDown.cancel();
                        inCountDown = false;
                    } else {
                        binding.llCountDown.setVisibility(View.VISIBLE);
                        RxView.enabled(binding.btnValidateCode).accept(false);
                        RxTextView.text(binding.tvCountDown).accept(String.valueOf(TMUCConstant.MAX_COUNT_TIME - number));
                        inCountDown = true;
                    }
                });
            } catch (Exception e) {
            }

        });

        // Replaces the earlier listener on the same button, since a view keeps one click listener.
        binding.btnValidateCode.setOnClickListener(v -> {
            JsonObject data = new JsonObject();
            data.addProperty("mobile", mobile);
            data.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_LOGIN);
            getValidateCode(data);
        });

        binding.etValidateCode.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onInputCompleted(CharSequence text) {
                // Fires once all code boxes are filled, so login starts without a submit tap.
                loginByValidateCode();
            }

            @Override
            public void onCodeChanged(CharSequence changeText) {

            }
        });

        ((LoginViewModel) viewModel).validateCodeMessage.postValue(true);

    }

    /**
     * Missing extras or a "mobile" extra shorter than 11 characters finish the screen.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // Defaulting to "" means a missing key also fails the length check instead of yielding
        // null.
        mobile = bundle.getString("mobile", "");
        if (mobile.length() < 11) {
            finish();
        }
    }

    private void loginByValidateCode() {
        // Hides the keyboard before the request goes out.
        hideKeyboard(binding.btnValidateCode);
        String validateCode = binding.etValidateCode.getText().toString().trim();
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        data.addProperty("state", TMUCConstant.LoginType.TYPE_LOGIN_BY_VALIDATE_CODE);
        data.addProperty("site_code", TMSharedPUtil.getTMBaseConfig(this).getSiteCode());
        data.addProperty("code", validateCode);
        // The password is sent empty because this login type authenticates with the code.
        data.addProperty("password", "");
        data.addProperty("channel_sources", TMUCConstant.CHANNEL_SOURCE);
        doLogin(data);
    }
}
