/*
 * Registration screen that starts sign-up by mobile number. A valid number enables the code
 * button, which, once the agreement box is ticked, asks the base class for a login-type
 * verification code. When the view model's validateCodeMessage reports success, the screen opens
 * the code entry screen with that number. Third-party buttons appear only for platforms with a
 * configured app id and hand off to TransparentLoginActivity. A ModifyMemberSuccessEvent on
 * EventBus closes the screen.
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
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.tools.TMAccountValidatorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.TransparentLoginActivity;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityRegisterBinding;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;
import com.pelnelix.ventures.usercenter.widget.UnCheckAgreementTipsPopup;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class NewUIRegisterActivity extends BaseLoginActivity {

    private NewUiActivityRegisterBinding binding;
    /**
     * Mirrors the agreement checkbox through its change listener; it starts false, so every
     * guarded action is blocked until the user ticks the box.
     */
    private boolean agreeAgreement = false;
    private UnCheckAgreementTipsPopup unCheckAgreementTipsPopup;
    /**
     * Runs on the main looper so the delayed dismiss touches the popup on the UI thread; any
     * message it gets dismisses the popup, and it is only fed message 0 from
     * autoDismissUnCheckAgreementTipsPopup.
     */
    private final Handler unCheckAgreementTipsPopupHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            unCheckAgreementTipsPopup.dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.new_ui_activity_register);
        // EventBus throws if the same subscriber registers twice, so registration is guarded; it
        // is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Closes this screen on the main thread once a ModifyMemberSuccessEvent is posted to the
     * default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(ModifyMemberSuccessEvent event) {
        finish();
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
                String mobile = s.toString();
                // The underline is light while the field is empty and dark once any text is
                // entered; the code button stays disabled until TMAccountValidatorUtil.isMobile
                // accepts the text.
                binding.vMobileLine.setBackgroundColor(
                        mContext.getResources()
                                .getColor(TextUtils.isEmpty(mobile) ? R.color.color_E5EAF0 : R.color.color_67718C));
                binding.btnValidateCode.setEnabled(TMAccountValidatorUtil.isMobile(mobile));
            }
        });
        binding.btnValidateCode.setOnClickListener(view -> {
            // A blocked tap shows the tips popup anchored at the checkbox and sends nothing;
            // otherwise the trimmed number and the login code type go to getValidateCode, whose
            // result comes back through validateCodeMessage.
            if (!checkAgreeAgreement(binding.rbAgreeAgreement)) return;
            String mobile = Objects.requireNonNull(binding.etMobile.getText()).toString().trim();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_LOGIN);
            getValidateCode(jsonObject);
        });
        binding.tvChangeLogin.setOnClickListener(view -> {
            startActivity(new Intent(mContext, NewUILoginByPasswordActivity.class));
        });
        binding.rbAgreeAgreement.setOnCheckedChangeListener((compoundButton, isChecked) -> agreeAgreement = isChecked);
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID)) {
            binding.icThirdLogin.llWxThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
            binding.icThirdLogin.llQqThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            binding.icThirdLogin.llWbThirdLogin.setVisibility(View.VISIBLE);
        }


        LinearLayout.LayoutParams layoutParamsQq = (LinearLayout.LayoutParams) binding.icThirdLogin.llQqThirdLogin.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsWb = (LinearLayout.LayoutParams) binding.icThirdLogin.llWbThirdLogin.getLayoutParams();
        // Margins only go between visible buttons: QQ gets a 40 dp left margin only when WX is
        // also shown, and WB gets one when either other button is shown; with only WX_APP_ID and
        // WB_APP_ID set, QQ stays hidden with no margin and WB sits 40 dp after WX.
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID) &&
                !TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
            //设置layout_marginLeft的值
            layoutParamsQq.leftMargin = TMDensity.dipToPx(this, 40);
        }
        if ((!TextUtils.isEmpty(LoginConstant.WX_APP_ID) ||
                !TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) &&
                !TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            layoutParamsWb.leftMargin = TMDensity.dipToPx(this, 40);
        }


        // Each platform button passes its own type to thirdLogin: 2 for WX, 1 for QQ, 3 for WB.
        binding.icThirdLogin.llWxThirdLogin.setOnClickListener(v -> {
            if (checkAgreeAgreement(binding.rbAgreeAgreement)) thirdLogin(2);
        });
        binding.icThirdLogin.llQqThirdLogin.setOnClickListener(v -> {
            if (checkAgreeAgreement(binding.rbAgreeAgreement)) thirdLogin(1);
        });
        binding.icThirdLogin.llWbThirdLogin.setOnClickListener(v -> {
            if (checkAgreeAgreement(binding.rbAgreeAgreement)) thirdLogin(3);
        });
        binding.tvUserAgreement.setOnClickListener(view -> goToUserAgreement("b"));
        binding.tvPrivacyAgreement.setOnClickListener(view -> goToUserAgreement("1"));
        unCheckAgreementTipsPopup = new UnCheckAgreementTipsPopup(this);
        unCheckAgreementTipsPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the pending message on any dismiss keeps a stale delayed dismiss from
                // closing a popup shown again within 1500 ms.
                unCheckAgreementTipsPopupHandler.removeMessages(0);
            }
        });
        ((LoginViewModel) viewModel).validateCodeMessage.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isGetSuccess) {
                // Only a true value navigates; the number is read from the field again at this
                // point and passed as the mobile extra.
                if(isGetSuccess){
                    String mobile = Objects.requireNonNull(binding.etMobile.getText()).toString().trim();
                    Intent intent=new Intent(mContext,NewUIInputValidateCodeActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("mobile",mobile);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns whether the box is ticked; when it is not, it also shows the tips popup at the given
     * view.
     */
    private boolean checkAgreeAgreement(View view) {
        if (!agreeAgreement) {
            showUnCheckAgreementTipsPopup(view);
            return false;
        }
        return true;
    }

    private void showUnCheckAgreementTipsPopup(View view) {
        // Returning while the popup is showing avoids queuing a second delayed dismiss for the
        // same showing.
        if (unCheckAgreementTipsPopup.isShowing()) return;
        unCheckAgreementTipsPopup.showPopupWindow(view);
        autoDismissUnCheckAgreementTipsPopup();
    }

    private void autoDismissUnCheckAgreementTipsPopup() {
        if (unCheckAgreementTipsPopup != null) {
            unCheckAgreementTipsPopupHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    /**
     * Hands the chosen type to TransparentLoginActivity in the thirdLoginType extra and finishes
     * this screen, so going back skips it.
     */
    private void thirdLogin(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("thirdLoginType", type);
        Intent intent = new Intent(this, TransparentLoginActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
