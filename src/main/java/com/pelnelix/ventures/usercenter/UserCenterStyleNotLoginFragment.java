/*
 * Shows the personal centre when no user is logged in. It offers WeChat, QQ, Weibo and phone login
 * entries, and each click is gated by an agreement checkbox. An unchecked box shows a tips popup
 * that a main-looper Handler dismisses after 1500 ms. initView decides which third-party buttons
 * appear and their spacing from the configured app IDs. onStart reads the last login type from
 * shared preferences and, after layout, shifts a "recently logged in" row under the matching
 * button. showView binds a header grid and a function list, and refreshNoticeNumber redraws them.
 * The fragment registers on EventBus in onViewCreated and unregisters in onDestroyView.
 */
package com.pelnelix.ventures.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.utils.TMDateUtil;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.view.UserAgreementActivity;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionAdapter;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionChildAdapter;
import com.pelnelix.ventures.usercenter.view.newui.NewUIRegisterActivity;
import com.pelnelix.ventures.usercenter.view.setting.SystemSettingsV2Activity;
import com.pelnelix.ventures.usercenter.widget.UnCheckAgreementTipsPopup;
import com.pelnelix.ventures.widget.textview.TMTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 未登录状态个人中心
 */
public class UserCenterStyleNotLoginFragment extends UserCenterStyleBaseFragment {

    private RecyclerView rvFunction;
    private RecyclerView rvHeaderFunction;
    /**
     * This is the only view passed to setListener in this fragment.
     */
    private ImageView btnSettings;
    //最近登录
    private LinearLayout llRecentlyLogin;
    //最近登录&登录方式布局
    private LinearLayout llThirdLogin;
    //微信登录
    private LinearLayout llWxThirdLogin;
    //QQ登录
    private LinearLayout llQqThirdLogin;
    //微博登录
    private LinearLayout llWbThirdLogin;
    //手机登录
    private LinearLayout llPhoneThirdLogin;
    /**
     * Every login button checks this box through checkAgreeAgreement before doing anything.
     */
    private CheckBox rbAgreeAgreement;

    private UnCheckAgreementTipsPopup unCheckAgreementTipsPopup;
    /**
     * Handles message what 0, sent 1500 ms after the popup is shown, by dismissing the popup on
     * the main thread. The popup is created in initView before any message can be sent.
     */
    private final Handler unCheckAgreementTipsPopupHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            unCheckAgreementTipsPopup.dismiss();
        }
    };
    /**
     * Created in showView. refreshNoticeNumber calls it without a null check, so showView must run
     * first.
     */
    private NewFunctionAdapter functionAdapter;
    private NewFunctionChildAdapter headerFunctionChildAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_style_not_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView(view);

        // The settings button needs no login. Other entries get their own listeners in initView.
        setListener(btnSettings, false);
    }

    @Override
    void showView() {
        if (headerNewFunctionBeans == null) {
            headerNewFunctionBeans = new ArrayList<>();
        }

        if (!headerNewFunctionBeans.isEmpty()) {
            NewFunctionBean newFunctionBean = headerNewFunctionBeans.get(0);
            // Only the first header bean's data is used, in a 4-column grid. The header adapter
            // stays null when the list is empty.
            headerFunctionChildAdapter = new NewFunctionChildAdapter(context, this, newFunctionBean.getData(), 21);
            rvHeaderFunction.setLayoutManager(new GridLayoutManager(context, 4));
            rvHeaderFunction.setNestedScrollingEnabled(false);
            rvHeaderFunction.setAdapter(headerFunctionChildAdapter);
        }

        functionAdapter = new NewFunctionAdapter(this, otherNewFunctionBeans, 1);
        rvFunction.setLayoutManager(new LinearLayoutManager(context));
        rvFunction.setNestedScrollingEnabled(false);
        rvFunction.setAdapter(functionAdapter);
    }

    @Override
    void refreshNoticeNumber() {
        if (headerFunctionChildAdapter != null) {
            headerFunctionChildAdapter.notifyDataSetChanged();
        }
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void collectionAndHistoryCallback(JsonObject data) {

    }

    /**
     * The event is received but nothing is refreshed, since no member info is shown in this state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberInfo(ModifyMemberSuccessEvent event) {
    }

    @Override
    protected void initView(View view) {
        rvFunction = view.findViewById(R.id.rv_function);
        rvHeaderFunction = view.findViewById(R.id.rv_header_function);
        btnSettings = view.findViewById(R.id.btn_settings);
        llRecentlyLogin = view.findViewById(R.id.ll_recently_login);
        llThirdLogin = view.findViewById(R.id.ll_third_login);
        llWxThirdLogin = view.findViewById(R.id.ll_wx_third_login);
        llQqThirdLogin = view.findViewById(R.id.ll_qq_third_login);
        llWbThirdLogin = view.findViewById(R.id.ll_wb_third_login);
        llPhoneThirdLogin = view.findViewById(R.id.ll_phone_third_login);
        TMTextView tvLoginTips = view.findViewById(R.id.tv_login_tips);

        // Each third-party button is made visible only when its app ID is non-empty. Otherwise it
        // keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID)) {
            llWxThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
            llQqThirdLogin.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            llWbThirdLogin.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams qqLayoutParams = (LinearLayout.LayoutParams) llQqThirdLogin.getLayoutParams();
        LinearLayout.LayoutParams wbLayoutParams = (LinearLayout.LayoutParams) llWbThirdLogin.getLayoutParams();
        LinearLayout.LayoutParams phoneLayoutParams = (LinearLayout.LayoutParams) llPhoneThirdLogin.getLayoutParams();

        // A 16 dp left margin separates a button from a visible button before it. QQ gets it only
        // when WeChat is present, and Weibo gets it when WeChat or QQ is present. The phone button
        // gets 0 dp when none of the three is configured, otherwise 16 dp. For example, with only
        // QQ configured, QQ keeps its layout margin and the phone button gets 16 dp.
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID) && !TextUtils.isEmpty(LoginConstant.QQ_APP_ID)) {
            qqLayoutParams.leftMargin = TMDensity.dipToPx(context, 16);
        }

        if ((!TextUtils.isEmpty(LoginConstant.WX_APP_ID) || !TextUtils.isEmpty(LoginConstant.QQ_APP_ID))
                && !TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            wbLayoutParams.leftMargin = TMDensity.dipToPx(context, 16);
        }

        if (TextUtils.isEmpty(LoginConstant.WX_APP_ID) && TextUtils.isEmpty(LoginConstant.QQ_APP_ID)
                && TextUtils.isEmpty(LoginConstant.WB_APP_ID)) {
            phoneLayoutParams.leftMargin = TMDensity.dipToPx(context, 0);
        } else {
            phoneLayoutParams.leftMargin = TMDensity.dipToPx(context, 16);
        }

        // The login type code passed to thirdLogin is 2 for WeChat, 1 for QQ and 3 for Weibo.
        llWxThirdLogin.setOnClickListener(v -> {
            if (checkAgreeAgreement()) thirdLogin(2);
        });
        llQqThirdLogin.setOnClickListener(v -> {
            if (checkAgreeAgreement()) thirdLogin(1);
        });
        llWbThirdLogin.setOnClickListener(v -> {
            if (checkAgreeAgreement()) thirdLogin(3);
        });
        // The phone entry opens registration with agreeAgreement set to true, because the checkbox
        // has just been verified.
        llPhoneThirdLogin.setOnClickListener(v -> {
            if (checkAgreeAgreement()) {
                Intent intent = new Intent(context, NewUIRegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("agreeAgreement", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        TextView tvUserAgreement = view.findViewById(R.id.tv_user_agreement);
        TextView tvPrivacyAgreement = view.findViewById(R.id.tv_privacy_agreement);

        rbAgreeAgreement = view.findViewById(R.id.rb_agree_agreement);

        btnSettings.setColorFilter(context.getResources().getColor(R.color.color_595959));
        tvUserAgreement.setTextColor(TMColorUtil.getInstance().getThemeColor());
        tvPrivacyAgreement.setTextColor(TMColorUtil.getInstance().getThemeColor());
        // Both links are throttled to one click per second. They pass "b" or "1" as the type extra
        // to the agreement screen.
        RxView.clicks(tvUserAgreement).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> goToUserAgreement("b"));
        RxView.clicks(tvPrivacyAgreement).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> goToUserAgreement("1"));

        tvLoginTips.setText(TMDateUtil.getGreetings(context));

        // The popup is built once per view and reused by each show.
        unCheckAgreementTipsPopup = new UnCheckAgreementTipsPopup(getContext());
        unCheckAgreementTipsPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears any pending dismiss message when the popup closes. Suppose the popup is
                // shown at 0 ms, closed early at 500 ms and shown again at 1000 ms. Without this,
                // the first message would close the second popup at 1500 ms.
                unCheckAgreementTipsPopupHandler.removeMessages(0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A stored value of 0 or below means no recent login type.
        int recentlyLoginType = TMSharedP.getInt(context, TMUCConstant.SpKey.SP_NAME, TMUCConstant.SpKey.SP_KEY_RECENTLY_LOGIN);

        if (recentlyLoginType <= 0) {
            // With the recent-login row hidden, the third-login row gets a 12 dp top margin
            // instead.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llThirdLogin.getLayoutParams();
            layoutParams.topMargin = TMDensity.dipToPx(requireContext(), 12);
            llRecentlyLogin.setVisibility(View.GONE);
        } else {
            llRecentlyLogin.setVisibility(View.VISIBLE);
            //最近登录的间距尺寸
            int llRecentlyLoginMargin = TMDensity.dipToPx(context, 64);
            //最近登录图片宽度
            int llRecentlyLoginImgWidth = TMDensity.dipToPx(context, 46);
            //根据margin的尺寸做出适应性
            int llRecentlyLoginTranslationX = (llRecentlyLoginMargin - llRecentlyLoginImgWidth) / 2;
            //最近登录类型为微信
            if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_WX) {
                // post defers the work until the button has been laid out, so getLeft returns its
                // real position. A type that matches none of the four constants leaves the row
                // visible with its existing padding.
                llWxThirdLogin.post(() -> llRecentlyLogin.setPadding(llWxThirdLogin.getLeft() - llRecentlyLoginTranslationX, 0, 0, 0));
            } else if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_QQ) {
                llQqThirdLogin.post(() -> llRecentlyLogin.setPadding(llQqThirdLogin.getLeft() - llRecentlyLoginTranslationX, 0, 0, 0));
            } else if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_WB) {
                llWbThirdLogin.post(() -> llRecentlyLogin.setPadding(llWbThirdLogin.getLeft() - llRecentlyLoginTranslationX, 0, 0, 0));
            } else if (recentlyLoginType == TMUCConstant.LoginType.TYPE_RECENTLY_PHONE) {
                llPhoneThirdLogin.post(() -> llRecentlyLogin.setPadding(llPhoneThirdLogin.getLeft() - llRecentlyLoginTranslationX, 0, 0, 0));
            }
        }
    }

    /**
     * TransparentLoginActivity 中会拉起第三方登录
     */
    private void thirdLogin(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("thirdLoginType", type);
        Intent intent = new Intent(context, TransparentLoginActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Opens UserAgreementActivity with the given string as the type extra.
     */
    protected void goToUserAgreement(String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, UserAgreementActivity.class);
        startActivity(intent);
    }

    /**
     * 登录是否同意协议
     */
    private boolean checkAgreeAgreement() {
        // An unchecked box shows the tips popup and returns false, so the caller skips the login
        // action.
        if (!rbAgreeAgreement.isChecked()) {
            showUnCheckAgreementTipsPopup();
            return false;
        } else {
            return true;
        }
    }

    private void showUnCheckAgreementTipsPopup() {
        // Returning early while the popup is showing avoids queueing a second delayed dismiss.
        if (unCheckAgreementTipsPopup.isShowing()) return;
        unCheckAgreementTipsPopup.showPopupWindow(rbAgreeAgreement);
        autoDismissUnCheckAgreementTipsPopup();
    }

    private void autoDismissUnCheckAgreementTipsPopup() {
        if (unCheckAgreementTipsPopup != null) {
            // Queues message 0, which unCheckAgreementTipsPopupHandler handles by dismissing the
            // popup 1500 ms later.
            unCheckAgreementTipsPopupHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    /**
     * This fragment calls it only for btnSettings with isNeedLogin false, so a click takes the
     * settings branch. Clicks are throttled to one per second.
     */
    private void setListener(View view, boolean isNeedLogin) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (isNeedLogin && !isLogin()) {
                goToLogin();
                return;
            }

            if (view.getId() == R.id.btn_login || view.getId() == R.id.iv_avatar) {//个人资料
                if (isLogin()) {
                    goToPersonalData();
                } else {
                    goToLogin();
                }
            } else if (view.getId() == R.id.btn_sign) {//签到
                startActivity(new Intent(context, MemberSignInActivity.class));
            } else if (view.getId() == R.id.ll_collection) {//收藏
                goToUserCollectionActivity();
            } else if (view.getId() == R.id.llFocus) {//关注
                UrlUtil.goOuterChain(context, TMUCConstant.OuterChain.FOCUS + TMSharedPUtil.getTMUser(context).getMember_id(), "关注");
            } else if (view.getId() == R.id.llFans) {//粉丝
                UrlUtil.goOuterChain(context, TMUCConstant.OuterChain.FANS + TMSharedPUtil.getTMUser(context).getMember_id(), "粉丝");
            } else if (view.getId() == R.id.ll_history) {//历史
                goToPcUserHistoryActivity();
            } else if (view.getId() == R.id.btn_settings) {//系统设置
                startActivity(new Intent(context, SystemSettingsV2Activity.class));
            }
        });
    }
}
