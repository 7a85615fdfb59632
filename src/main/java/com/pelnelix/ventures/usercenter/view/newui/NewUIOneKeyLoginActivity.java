/*
 * Runs one-tap phone-number login: it sets up the shared PhoneNumberAuthHelper, shows its
 * authorization page as a bottom dialog (loginType 0) or a full page, and exchanges the returned
 * carrier token for a user session on the server. onCreate reads loginType, builds the tip popup,
 * configures the helper in initOneKeyLogin, and then calls getLoginToken, so the helper exists
 * before a token is requested. The SDK's token callbacks drive the rest: a token goes to
 * getResultWithToken, and a failure routes to NewUIRegisterActivity or closes the screen. The
 * agreement checkbox state reported by the SDK's click callback gates the third-party login
 * buttons, and updateScreenSize stores screen sizes that setAuthUIConfig reads.
 */
package com.pelnelix.ventures.usercenter.view.newui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.TransparentLoginActivity;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.utils.AppUtils;
import com.pelnelix.ventures.usercenter.view.BindMobileNewActivity;
import com.pelnelix.ventures.usercenter.widget.UnCheckAgreementTipsPopup;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.pelnelix.ventures.widget.toast.TMToast;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class NewUIOneKeyLoginActivity extends BaseLoginActivity {
    private final static String TAG = NewUIOneKeyLoginActivity.class.getSimpleName();

    /**
     * Assigned once in initOneKeyLogin. Methods reached only through callbacks registered on the
     * helper (token handling, custom-view clicks) use it without a null check, because those
     * callbacks can only fire once the helper exists.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Starts false and changes only when the SDK reports a checkbox click (code 700003), so the
     * third-party buttons stay blocked until the user ticks the box on the authorization page.
     */
    private boolean agreeAgreement = false;
    private UnCheckAgreementTipsPopup unCheckAgreementTipsPopup;
    /**
     * 0为底部弹窗样式，其他为全屏页面样式
     */
    private int loginType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ui_activity_one_key_login);
        // The screen needs the launching Intent's extras. With none it closes before any SDK
        // setup, and onDestroy then finds the helper still null.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // Must be read before initOneKeyLogin, because both the custom layout and the UI config
        // branch on it. A missing key gives 0, which selects the bottom dialog.
        loginType = extras.getInt("loginType", 0);
        // The popup must exist before the handler can dismiss it. Token fetching starts last so
        // that it runs against a fully configured helper.
        initPop();
        initOneKeyLogin();
        getLoginToken(5000);
    }

    private void initOneKeyLogin() {
        // 唤起授权页需要的回调
        TokenResultListener mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                // Both loading indicators are hidden on every success callback, whatever code
                // arrives, so neither stays on screen after the page appears.
                hideLoadingDialog();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    // A result that cannot be parsed is swallowed here and nothing further
                    // happens. The page stays as it is and no server call is made.
                    TokenRet ret = TokenRet.fromJson(result);
                    if ("600001".equals(ret.getCode())) {//唤起授权页成功
                        TMLog.i(TAG, "唤起授权页成功：" + result);
                    }
                    // Only this code carries a token worth sending on. The token then goes to the
                    // server in getResultWithToken, which decides between login, phone binding and
                    // an error toast.
                    if ("600000".equals(ret.getCode())) {
                        getResultWithToken(ret.getToken());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onTokenFailed(String result) {
                // Every failure tears the page down first: the loading views are hidden, the page
                // is quit, SDK logging is turned off and the listener is detached, so no later
                // callback reaches this closing activity.
                try {
                    TMLog.i(TAG, "获取Token失败：" + result);
                    hideLoadingDialog();
                    if (mPhoneNumberAuthHelper != null) {
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        mPhoneNumberAuthHelper.quitLoginPage();
                        // 关闭SDK日志
                        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                    // Code 700000 just closes this screen. Any other code, and any exception
                    // including a parse failure, opens NewUIRegisterActivity before finishing, so
                    // the user always lands on another login route.
                    TokenRet ret = TokenRet.fromJson(result);
                    if ("700000".equals(ret.getCode())) {
                        finish();
                    } else if ("700001".equals(ret.getCode())) {
                        //1、拉起短信验证码和密码登录或短信验证登录
                        Intent intent = new Intent(mContext, NewUIRegisterActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        //2、拉起短信验证码和密码登录或短信验证登录
                        Intent intent = new Intent(mContext, NewUIRegisterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(mContext, NewUIRegisterActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // 单例模式，获取授权页实例对象
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            // 检查当前终端是否支持认证
            mPhoneNumberAuthHelper.checkEnvAvailable(2);
            // 预取号，可加快授权页弹出速度
            mPhoneNumberAuthHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
                // Both pre-fetch results are ignored. getLoginToken runs whether or not the
                // pre-fetch has finished or succeeded.
                @Override
                public void onTokenSuccess(String vendor) {
                }

                @Override
                public void onTokenFailed(String vendor, String ret) {
                }
            });
            // 清除已经添加的自定义控件
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
            // Clears the custom XML and view configs left on the shared instance before this
            // screen adds its own click listener, layout and UI config. Without this, views from
            // an earlier launch or another loginType would remain registered.
            mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
            // 添加点击回调监听
            setAuthUIClick();
            // 加载授权页面所需的用户自定义控件，以及对应在自定义view中的回调方法
            addAuthRegisterXmlConfig();
            // 加载授权页面样式
            setAuthUIConfig();
            mPhoneNumberAuthHelper.userControlAuthPageCancel();
            // 禁用设备终端识别标识
            mPhoneNumberAuthHelper.prohibitUseUtdid();
            mPhoneNumberAuthHelper.setAuthPageUseDayLight(true);
            //竖屏App强制设置物理锁定横屏模式时，开启该开关，可保证以横屏展示授权页面
            mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        }
    }


    /**
     * 添加自定义点击回调
     *
     */
    private void setAuthUIClick() {
        // 添加自定义点击回调，并通过JSON对象返回触发方法回调时的手机状态
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, final Context context, String jsonStr) {
                // An empty or malformed payload becomes an empty object, so
                // optBoolean("isChecked") below reads false and the agreement counts as not
                // accepted.
                JSONObject jsonObj;
                try {
                    if (!TextUtils.isEmpty(jsonStr)) {
                        jsonObj = new JSONObject(jsonStr);
                    } else {
                        jsonObj = new JSONObject();
                    }
                } catch (JSONException e) {
                    // 如有异常，返回一个空JSON对象
                    jsonObj = new JSONObject();
                }
                switch (code) {
                    case "700002":
                        // 点击登录按钮时检查是否已同意协议
                        checkAgreeAgreement();
                        // Only shows the "must agree" toast when the box is unticked. It does not
                        // stop the SDK's own login-button handling.
                        break;
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));

                        // This is the only place agreeAgreement is written. The value mirrors the
                        // SDK checkbox, so unticking it blocks the third-party buttons again.
                        agreeAgreement = jsonObj.optBoolean("isChecked");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 配置自定义弹窗逻辑
     */
    private void setAuthUIConfig() {
        // loginType为0时使用底部弹窗样式
        boolean bottomDialog;
        // 配置授权页面方向
        int authPageOrientation;
        // loginType 0 sets bottomDialog, and that branch builds the bottom dialog through
        // setDialogBottom. Any other loginType gets the full-page config, which is the only one
        // that sets the screen orientation.
        bottomDialog = loginType == 0;
        // Android 8.0 (API 26) alone gets SCREEN_ORIENTATION_BEHIND, which updateScreenSize
        // resolves to this activity's requested orientation. Every other version forces sensor
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        updateScreenSize(authPageOrientation);
        // The sizes are in dp and come from updateScreenSize. For example, a 360 x 780 dp portrait
        // screen gives a dialog height of 390 and a width of 270. The bottom dialog uses only the
        // height, while the full page uses both for the privacy alert.
        int authPageWindowHeight = (int) (mScreenHeightDp / 2f);
        // 授权页面内弹窗宽度为屏幕宽度 * 3/4
        int authPageWindowWidth = (int) (mScreenWidthDp * 3 / 4f);

        AuthUIConfig uiConfig;
        if (bottomDialog) {
            // The bottom-dialog config sets no screen orientation. Tapping the mask outside the
            // dialog closes the page, and the login button and switch text are laid out by fixed Y
            // offsets inside a dialog half the screen tall.
            uiConfig = new AuthUIConfig.Builder().setLogBtnToastHidden(true)
                    .setNavHidden(true)
                    .setSwitchAccHidden(false)
                    .setNavColor(Color.TRANSPARENT)
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setNumFieldOffsetY(0)
                    .setSloganOffsetY(50)
                    .setLogBtnBackgroundPath("new_ui_shape_btn_common")
                    .setLogBtnHeight(52)
                    .setLogBtnTextSizeDp(15)
                    .setLogBtnTextColor(mContext.getResources().getColor(R.color.white))
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnOffsetY(110)
                    .setSwitchAccText("其他登录方式")
                    .setSwitchAccTextColor(mContext.getResources().getColor(R.color.color_0B0B2F))
                    .setSwitchOffsetY(180)
                    .setSwitchAccTextSizeDp(15)
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPrivacyTextSizeDp(12)
                    .setAppPrivacyOne("《用户使用协议》", TMServerConfig.BASE_URL + "/public/html/article/relief.html")
                    .setAppPrivacyTwo("《隐私协议》", TMServerConfig.BASE_URL + "/public/html/article/privacy.html")
                    .setAppPrivacyColor(mContext.getResources().getColor(R.color.color_0B0B2F), mContext.getResources().getColor(R.color.color_2A84FF))
                    .setProtocolAction(mContext.getPackageName() + ".user.agreement")
                    .setPageBackgroundPath("new_ui_shape_one_key_login_bottom_dialog_bg")
                    .setDialogBottom(true)
                    .setTapAuthPageMaskClosePage(true)
                    .setDialogHeight(authPageWindowHeight)
                    .create();
        } else {
            int color = Color.TRANSPARENT;
            // The full-page layout stacks the slogan, login button, switch text and privacy text
            // at Y offsets 260, 300, 380 and 440. Those must stay clear of the widgets in
            // new_ui_layout_one_key_login, such as the title bar and third-party row.
            uiConfig = new AuthUIConfig.Builder()
                    .setSwitchAccHidden(false)
                    .setLogBtnToastHidden(true)
                    .setNavColor(Color.TRANSPARENT)
                    .setStatusBarColor(Color.TRANSPARENT)
                    // WebView控制界面“loading”的标题、字体等样式
                    .setWebViewStatusBarColor(color)
                    .setLightColor(false)
                    .setBottomNavColor(color).setWebNavTextSizeDp(20)//授权协议详情界面标题尺寸
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    // 设置有隐藏导航栏的样式
                    .setNavHidden(true)
                    // 配置号码栏样式
                    .setNumberColor(mContext.getResources().getColor(R.color.color_0B0B2F))//号码文本颜色
                    .setNumberSizeDp(30)
                    // 配置slogan控件样式
                    .setSloganTextColor(mContext.getResources().getColor(R.color.color_0B0B2F))
                    .setSloganOffsetY(260)
                    // 配置登录按钮控件样式
                    .setLogBtnBackgroundPath("new_ui_shape_btn_common")
                    .setLogBtnHeight(52)

                    .setLogBtnMarginLeftAndRight(40)
                    .setLogBtnTextSizeDp(15)
                    .setLogBtnTextColor(mContext.getResources().getColor(R.color.white))
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnOffsetY(300)
                    // 配置切换按钮控件样式
                    .setSwitchAccText("短信验证码或密码登录")
                    .setSwitchAccTextColor(mContext.getResources().getColor(R.color.color_0B0B2F))
                    .setSwitchOffsetY(380)
                    .setSwitchAccTextSizeDp(15)
                    .setPrivacyOffsetY(440)
                    .setPrivacyTextSizeDp(12)
                    .setAppPrivacyOne("《用户使用协议》", TMServerConfig.BASE_URL + "/public/html/article/relief.html")
                    .setAppPrivacyTwo("《隐私协议》", TMServerConfig.BASE_URL + "/public/html/article/privacy.html")
                    // 配置协议文本颜色
                    .setAppPrivacyColor(mContext.getResources().getColor(R.color.color_0B0B2F), mContext.getResources().getColor(R.color.color_2A84FF))
                    .setProtocolAction(mContext.getPackageName() + ".user.agreement")
                    .setPrivacyAlertIsNeedShow(false)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertAlignment(Gravity.CENTER)
                    .setPrivacyAlertBackgroundColor(Color.WHITE)
                    .setPrivacyAlertOneColor(Color.BLUE)
                    .setPrivacyAlertTwoColor(Color.BLACK)
                    .setPrivacyAlertThreeColor(Color.GRAY)
                    .setPrivacyAlertOperatorColor(Color.RED)
                    .setPrivacyAlertWidth(authPageWindowWidth)
                    .setPrivacyAlertHeight(authPageWindowHeight)
                    .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                    .setPrivacyAlertTitleTextSize(15)
                    .setPrivacyAlertTitleColor(Color.BLACK)
                    .setPrivacyAlertContentTextSize(12)
                    .setPrivacyAlertContentColor(Color.GREEN)
                    .setPrivacyAlertContentBaseColor(Color.GRAY)
                    .setPrivacyAlertContentHorizontalMargin(40)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(30)
                    .setPrivacyAlertBtnTextColor(Color.WHITE)
                    .setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color")
                    .setPrivacyAlertEntryAnimation("in_activity")
                    .setPrivacyAlertExitAnimation("out_activity")
                    .setScreenOrientation(authPageOrientation)
                    .create();
        }
        // 加载自定义样式配置
        mPhoneNumberAuthHelper.setAuthUIConfig(uiConfig);
    }

    /**
     * 添加自定义xml布局
     */
    private void addAuthRegisterXmlConfig() {
        // Each loginType gets its own layout, matching the style chosen in setAuthUIConfig. Only
        // the full-page layout wires up behaviour, while the dialog layout's delegate does
        // nothing.
        if (loginType == 0) {
            // 底部弹窗样式的自定义布局
            mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.new_ui_layout_one_key_login_dialog, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View mRootView) {
                        }
                    }).build());

        } else {
            mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.new_ui_layout_one_key_login, new AbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View mRootView) {
                            TMTitleBar titleBar = mRootView.findViewById(R.id.title_bar);
                            // Back quits the SDK page as well as this activity. Finishing alone
                            // would leave the authorization page showing.
                            titleBar.getLeftImageButton().setOnClickListener(v -> {
                                mPhoneNumberAuthHelper.quitLoginPage();
                                finish();
                            });
                            TextView tvLoginTips = mRootView.findViewById(R.id.tv_login_tips);
                            tvLoginTips.setText("很高兴认识您，欢迎登录" + TMAndroid.getAppName(mContext) + "APP");
                            LinearLayout llThirdLogin = mRootView.findViewById(R.id.ll_third_login);
                            LinearLayout llWxThirdLogin = mRootView.findViewById(R.id.ll_wx_third_login);
                            LinearLayout llQqThirdLogin = mRootView.findViewById(R.id.ll_qq_third_login);
                            LinearLayout llWbThirdLogin = mRootView.findViewById(R.id.ll_wb_third_login);
                            // Each third-party entry is made visible only when its app id is
                            // non-empty, so a build without that platform's id never shows its
                            // button.
                            if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID)) {
                                llWxThirdLogin.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
                                llQqThirdLogin.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
                                llWbThirdLogin.setVisibility(View.VISIBLE);
                            }
                            // Spacing goes only between visible neighbours. With WX and QQ ids
                            // both set, QQ gets a 40 dp left margin. WB gets 40 dp when its id is
                            // set and at least one of WX or QQ is. For example, QQ and WB alone
                            // leave QQ at the edge and WB 40 dp to its right.
                            LinearLayout.LayoutParams llQqParams = (LinearLayout.LayoutParams) llQqThirdLogin.getLayoutParams();
                            LinearLayout.LayoutParams llWbParams = (LinearLayout.LayoutParams) llWbThirdLogin.getLayoutParams();
                            if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID) && !TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
                                llQqParams.leftMargin = TMDensity.dipToPx(mContext, 40);
                            }
                            if ((!TextUtils.isEmpty(LoginConstant.WX_APP_ID) || !TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) && !TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
                                llWbParams.leftMargin = TMDensity.dipToPx(mContext, 40);
                            }
                            // 2为微信登录
                            llWxThirdLogin.setOnClickListener(v -> {
                                // Each button checks agreeAgreement first. When the box is
                                // unticked, a toast is shown and no login starts.
                                if (checkAgreeAgreement()) {
                                    thirdLogin(2);
                                }
                            });
                            // 1为QQ登录
                            llQqThirdLogin.setOnClickListener(v -> {
                                if (checkAgreeAgreement()) {
                                    thirdLogin(1);
                                }
                            });
                            // 3为微博登录
                            llWbThirdLogin.setOnClickListener(v -> {
                                if (checkAgreeAgreement()) {
                                    thirdLogin(3);
                                }
                            });
                        }
                    }).build());
        }
    }


    public int mScreenHeightDp;// 屏幕高度
    public int mScreenWidthDp;// 屏幕宽度

    /**
     * Sets mScreenWidthDp and mScreenHeightDp as width and height in the orientation the page will
     * use. A landscape request swaps the measured values and a portrait request keeps them. With
     * no fixed orientation the current display rotation decides, so ROTATION_90 turns a measured
     * 360 x 800 into width 800 and height 360.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        int screenHeightDp = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int screenWidthDp = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int phoneDirection = 0;
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            // BEHIND is resolved to this activity's own requested orientation. If that is none of
            // the six landscape or portrait constants below, phoneDirection stays 0 and the
            // rotation switch decides.
            authPageScreenOrientation = getRequestedOrientation();
        }
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            phoneDirection = 1;
        } else if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            phoneDirection = 2;
        }

        if (phoneDirection == 0) {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    mScreenWidthDp = screenWidthDp;
                    mScreenHeightDp = screenHeightDp;
                    break;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    mScreenWidthDp = screenHeightDp;
                    mScreenHeightDp = screenWidthDp;
                    break;
                // An unknown rotation leaves both fields at their previous values, which are 0 on
                // the first call.
                default:
                    break;
            }
        } else {
            if (phoneDirection == 1) {
                mScreenWidthDp = screenHeightDp;
                mScreenHeightDp = screenWidthDp;
            } else {
                mScreenWidthDp = screenWidthDp;
                mScreenHeightDp = screenHeightDp;
            }
        }
    }

    /**
     * 获取登陆验证
     */
    public void getLoginToken(int timeOut) {
        // Shows the loading dialog only after the request is issued. The dialog is hidden by
        // either token callback. Without a helper, the screen moves straight to the register
        // screen.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.getLoginToken(mContext, timeOut);
            showLoadingDialog("正在唤起授权页");
        } else {
            startActivity(new Intent(mContext, NewUIRegisterActivity.class));
            finish();
        }
    }

    /**
     * 使用授权后返回的token进行一键登录
     *
     * @param token 拉起授权页成功后，返回的运营商token
     */
    public void getResultWithToken(final String token) {
        // Posts the carrier token, the number 5 as "state", and the site code to oneKeyLogin. A
        // 200 response saves the user and closes the page. A 510 response hands the same request
        // JSON to BindMobileNewActivity. Other codes toast the server's msg.
        TMEncryptBean tmEncryptBean = new TMEncryptBean();
        final JsonObject paramsJson = new JsonObject();
        paramsJson.addProperty("state", 5);
        paramsJson.addProperty("token", token);
        paramsJson.addProperty("site_code", TMSharedPUtil.getTMBaseConfig(mContext).getSiteCode());
        TMUserAjaxModelImpl.getInstance(mContext, tmEncryptBean.getEncryptHeader()).oneKeyLogin(paramsJson.toString(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                TMLog.d(TAG, "onNext: " + response);
                final Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                if (jsonObject != null && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    if (200 == code) {
                        // 登录成功
                        if (jsonObject.has("data")) {
                            final JsonObject data = jsonObject.getAsJsonObject("data");
                            // Login completes only when data holds both member_info and token. If
                            // either is missing after a 200 response, nothing happens and the SDK
                            // page stays open.
                            if (data != null && data.has("member_info")) {
                                TMUser user = gson.fromJson(data.getAsJsonObject("member_info").toString(), TMUser.class);
                                if (data.has("token") && user != null) {
                                    if (data.has("appname")) {
                                        user.setAppName(data.get("appname").getAsString());
                                    }
                                    // The token is set on the user before saveTMUser, so the saved
                                    // user already carries it. The appname is copied only when the
                                    // server sends one.
                                    user.setToken(data.get("token").getAsString());
                                    TMSharedPUtil.saveTMUser(mContext, user);
                                    showMemberInfo(null);
                                    mPhoneNumberAuthHelper.quitLoginPage();
                                    finish();
                                }
                            }
                        }
                    } else if (code == 510) {
                        //绑定手机号
                        Intent intent = new Intent(mContext, BindMobileNewActivity.class);
                        // The original request body, carrying the same carrier token and site
                        // code, is passed on under "data" for the binding screen.
                        intent.putExtra("data", paramsJson.toString());
                        startActivity(intent);
                        mPhoneNumberAuthHelper.quitLoginPage();
                        finish();
                    } else {
                        //获取失败
                        showToast(jsonObject.get("msg").getAsString());
                    }
                } else {
                    // Covers an empty or unparseable body and any reply without a code field.
                    showToast("网络错误");
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                showToast("网络错误");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                showToast("请求取消");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The helper is one per process: it lets go of this screen's listeners and views.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
            mPhoneNumberAuthHelper.setUIClickListener(null);
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns the current checkbox state. When it is false, it also shows a toast. Callers start a
     * third-party login only on true.
     */
    private boolean checkAgreeAgreement() {
        if (!agreeAgreement) {
            TMToast.show("同意服务条款才可以登录");
            return false;
        }
        return true;
    }

    /**
     * 显示未勾选协议的弹窗
     */
    private void showUnCheckAgreementTipsPopup() {
        if (unCheckAgreementTipsPopup.isShowing()) return;
        unCheckAgreementTipsPopup.showPopupWindow();
        unCheckAgreementTipsPopup.showPopupWindow(TMDensity.dipToPx(mContext, 20),
                TMDensity.dipToPx(mContext, 400));
        autoDismissUnCheckAgreementTipsPopup();
    }


    /**
     * Whenever the popup is dismissed, any pending auto-dismiss message is dropped, so a delayed
     * message does not fire later on an already closed popup.
     */
    private void initPop() {
        unCheckAgreementTipsPopup = new UnCheckAgreementTipsPopup(this);
        unCheckAgreementTipsPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unCheckAgreementTipsPopupHandler.removeMessages(0);
            }
        });
    }

    /**
     * Hands the chosen type (1 QQ, 2 WeChat, 3 Weibo) to TransparentLoginActivity under
     * "thirdLoginType", then quits the SDK page and this screen so neither remains behind.
     */
    private void thirdLogin(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("thirdLoginType", type);
        Intent intent = new Intent(mContext, TransparentLoginActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        mPhoneNumberAuthHelper.quitLoginPage();
        finish();
    }

    /**
     * 定时关闭弹框
     */
    private void autoDismissUnCheckAgreementTipsPopup() {
        if (unCheckAgreementTipsPopup != null) {
            // Message 0 is posted with a 1500 ms delay, and the handler below dismisses the popup
            // when it arrives.
            unCheckAgreementTipsPopupHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    // 收到消息时关闭未勾选协议提示弹窗
    private final Handler unCheckAgreementTipsPopupHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler runs on the main looper, so dismissal happens on the UI thread whatever
            // thread posted the message.
            unCheckAgreementTipsPopup.dismiss();
        }
    };
}
