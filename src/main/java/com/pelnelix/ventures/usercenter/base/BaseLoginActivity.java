package com.pelnelix.ventures.usercenter.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.view.BindMobileNewActivity;
import com.pelnelix.ventures.usercenter.view.UserAgreementActivity;
import com.pelnelix.ventures.usercenter.viewModel.LoginViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the login screens: each screen has its own LoginViewModel, and this class sends the SMS
 * code, login and login-config requests and saves the member who logged in.
 */
public class BaseLoginActivity extends TMActivity {

    protected ViewModel viewModel;
    /**
     * Set by the login config: type the password on the app's own keyboard.
     */
    protected boolean needAppKeyboardRecord;
    /**
     * Set by the login config: SMS login is on.
     */
    protected boolean appSms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    protected TMUserAjaxModelImpl userAjaxModel() {
        return TMUserAjaxModelImpl.getInstance(mContext, new TMEncryptBean().getEncryptHeader());
    }

    private static JsonObject parse(String response) {
        try {
            return new Gson().fromJson(response, JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String msg(JsonObject jsonObject) {
        return jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull() ? jsonObject.get("msg").getAsString() : "";
    }

    /**
     * Requests an SMS code ({mobile, state}); validateCodeMessage then gets whether it was sent, and
     * the server's message shows.
     */
    protected void getValidateCode(JsonObject data) {
        LoginViewModel loginViewModel = (LoginViewModel) viewModel;
        showLoadingDialog();
        userAjaxModel().getVerifyCode(data.toString(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();
                JsonObject jsonObject = parse(response);
                if (jsonObject == null || !jsonObject.has("code")) {
                    showToast("网络错误");
                    loginViewModel.validateCodeMessage.postValue(false);
                    return;
                }
                showToast(msg(jsonObject));
                loginViewModel.validateCodeMessage.postValue(jsonObject.get("code").getAsInt() == 200);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("网络错误");
                loginViewModel.validateCodeMessage.postValue(false);
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
                loginViewModel.validateCodeMessage.postValue(false);
            }
        });
    }

    /**
     * Logs in by code or password. On 200 the member is saved, the login announced and the screen
     * closed; 510 goes on to binding a mobile; any other code shows the server's message.
     */
    protected void doLogin(JsonObject data) {
        showLoadingDialog();
        userAjaxModel().oneKeyLogin(data.toString(), loginCallback(data));
    }

    /**
     * Handles a login reply (see doLogin); data is the request, handed on to binding a mobile.
     */
    protected RxStringCallback loginCallback(JsonObject data) {
        return new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();
                JsonObject jsonObject = parse(response);
                if (jsonObject == null || !jsonObject.has("code")) {
                    showToast("网络错误");
                    onLoginFailed();
                    return;
                }
                int code = jsonObject.get("code").getAsInt();
                if (code == 200 && jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                    JsonObject result = jsonObject.getAsJsonObject("data");
                    if (result.has("member_info") && result.has("token")) {
                        TMUser user = new Gson().fromJson(result.getAsJsonObject("member_info"), TMUser.class);
                        if (result.has("appname")) {
                            user.setAppName(result.get("appname").getAsString());
                        }
                        user.setToken(result.get("token").getAsString());
                        TMSharedPUtil.saveTMUser(mContext, user);
                        TMSharedP.putInt(mContext, TMUCConstant.SpKey.SP_NAME, TMUCConstant.SpKey.SP_KEY_RECENTLY_LOGIN,
                                recentlyLoginType());
                        showMemberInfo(null);
                        finish();
                        return;
                    }
                }
                if (code == 510) {
                    Intent intent = new Intent(mContext, BindMobileNewActivity.class);
                    intent.putExtra("data", data.toString());
                    startActivity(intent);
                    finish();
                    return;
                }
                showToast(msg(jsonObject));
                onLoginFailed();
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("网络错误");
                onLoginFailed();
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("请求取消");
                onLoginFailed();
            }
        };
    }

    /**
     * The recent-login type saved after a login: a phone login here.
     */
    protected int recentlyLoginType() {
        return TMUCConstant.LoginType.TYPE_RECENTLY_PHONE;
    }

    /**
     * Called after a refused login, an error or a cancel has been told; the screen stays here.
     */
    protected void onLoginFailed() {
    }

    /**
     * Fetches the login config, sets needAppKeyboardRecord and appSms from it, and tells
     * getConfigCallback whether that worked.
     */
    protected void getConfig() {
        LoginViewModel loginViewModel = (LoginViewModel) viewModel;
        userAjaxModel().getMemberCheck(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                JsonObject jsonObject = parse(response);
                boolean success = jsonObject != null && jsonObject.has("code") && jsonObject.get("code").getAsInt() == 200
                        && jsonObject.has("data") && jsonObject.get("data").isJsonObject();
                if (success) {
                    JsonObject config = jsonObject.getAsJsonObject("data");
                    needAppKeyboardRecord = config.has("need_app_keyboard_record") && config.get("need_app_keyboard_record").getAsInt() == 1;
                    appSms = config.has("app_sms") && config.get("app_sms").getAsInt() == 1;
                }
                loginViewModel.getConfigCallback.postValue(success);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                loginViewModel.getConfigCallback.postValue(false);
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                loginViewModel.getConfigCallback.postValue(false);
            }
        });
    }

    /**
     * Opens the user agreement ("b") or the privacy policy ("1").
     */
    protected void goToUserAgreement(String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(mContext, UserAgreementActivity.class);
        startActivity(intent);
    }

    /**
     * Announces a login: the member shown elsewhere refreshes and the login screens close.
     */
    protected void showMemberInfo(Object memberInfo) {
        showToast("登录成功");
        EventBus.getDefault().post(new ModifyMemberSuccessEvent());
    }

    protected void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
