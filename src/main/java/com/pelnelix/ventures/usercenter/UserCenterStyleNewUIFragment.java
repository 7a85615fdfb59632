/*
 * Shows the personal centre for a logged-in or logged-out user in the new UI style. onViewCreated
 * registers the fragment on the default EventBus, binds views and wires throttled click routing.
 * It also pre-warms the one-key login page. showView fills a four-column header grid and a
 * vertical function list from the header and other bean lists. showMemberInfo reads the stored
 * user to set the avatar and name, and runs from showView, onResume, setUserVisibleHint and
 * ModifyMemberSuccessEvent. onDestroyView unregisters from EventBus.
 */
package com.pelnelix.ventures.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionAdapter;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionChildAdapter;
import com.pelnelix.ventures.usercenter.view.message.SystemMessageV2Activity;
import com.pelnelix.ventures.usercenter.view.setting.SystemSettingsV2Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新前端样式个人中心fragment
 **/
public class UserCenterStyleNewUIFragment extends UserCenterStyleBaseFragment {

    /**
     * These are bound in initView. showMemberInfo dereferences ivAvatar and btnLogin, so it must
     * not run before initView.
     */
    private ImageView ivMessage, ivAvatar;
    private TextView btnLogin;
    private RecyclerView rvFunction;
    private RecyclerView rvHeaderFunction;

    /**
     * Created in showView. refreshNoticeNumber calls it without a null check, so showView must run
     * first.
     */
    private NewFunctionAdapter functionAdapter;
    /**
     * Stays null when the header list is empty; refreshNoticeNumber checks for that.
     */
    private NewFunctionChildAdapter headerFunctionChildAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_style_new_ui, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The check avoids registering twice, because EventBus throws when a subscriber that is
        // already registered is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView(view);

        // Only the message icon requires login before dispatch. The avatar and login text handle
        // the logged-out case inside their own branch instead.
        setListener(ivMessage, true);
        setListener(ivAvatar, false);
        setListener(btnLogin, false);

        initOneKeyLogin();
    }

    private void initOneKeyLogin() {
        // Both token callbacks are empty, so token results from this helper instance are ignored
        // here.
        TokenResultListener mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
            }

            @Override
            public void onTokenFailed(String s) {
            }
        };
        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenResultListener);
        if (mPhoneNumberAuthHelper != null) {
            //应用自定义的鉴权信息必须调用此函数设置
            mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            int timeOut = 5000;
            // Pre-loads the login page with a 5000 ms timeout. Success and failure are only
            // logged.
            mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
                @Override
                public void onTokenSuccess(String vendor) {
                    TMLog.i(TAG, "PreLoginResultListener：onTokenSuccess -> " + vendor);
                }

                @Override
                public void onTokenFailed(String vendor, String msg) {
                    TMLog.i(TAG, "PreLoginResultListener：onTokenSuccess -> " + vendor + "，" + msg);
                }
            });
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ivMessage = view.findViewById(R.id.iv_message);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        btnLogin = view.findViewById(R.id.btn_login);
        rvFunction = view.findViewById(R.id.rv_function);
        rvHeaderFunction = view.findViewById(R.id.rv_header_function);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isActivityCreated keeps showMemberInfo from touching views that do not exist yet when
        // the hint arrives early.
        if (isVisibleToUser && isActivityCreated) {
            showMemberInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showMemberInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because showMemberInfo updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberInfo(ModifyMemberSuccessEvent event) {
        showMemberInfo();
    }

    @Override
    void showView() {
        // A null list is replaced so isEmpty can be called. Only the first header bean's data is
        // shown, in a 4-column grid.
        if (headerNewFunctionBeans == null) {
            headerNewFunctionBeans = new ArrayList<>();
        }

        if (!headerNewFunctionBeans.isEmpty()) {
            NewFunctionBean newFunctionBean = headerNewFunctionBeans.get(0);
            headerFunctionChildAdapter = new NewFunctionChildAdapter(context, this, newFunctionBean.getData(), 21, 50);
            rvHeaderFunction.setLayoutManager(new GridLayoutManager(context, 4));
            rvHeaderFunction.setNestedScrollingEnabled(false);
            rvHeaderFunction.setAdapter(headerFunctionChildAdapter);
        }

        //新前端模板样式下加一个占位项
        if (TMUCConstant.IS_ENABLE_NEW_UI) {
            NewFunctionBean placeholder = new NewFunctionBean();
            placeholder.setStyle_type("new_ui_placeholder");
            placeholder.setType("new_ui_placeholder");
            otherNewFunctionBeans.add(placeholder);
        }

        // A new adapter is built on each showView call over the current otherNewFunctionBeans
        // list.
        functionAdapter = new NewFunctionAdapter(this, otherNewFunctionBeans, 1);
        rvFunction.setLayoutManager(new LinearLayoutManager(context));
        rvFunction.setNestedScrollingEnabled(false);
        rvFunction.setAdapter(functionAdapter);

        showMemberInfo();
    }

    @Override
    void refreshNoticeNumber() {
        if (headerFunctionChildAdapter != null) {
            headerFunctionChildAdapter.notifyDataSetChanged();
        }
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectionAndHistoryCallback(JsonObject data) {
    }

    /**
     * 展示用户数据
     */
    private void showMemberInfo() {
        // Fails fast with a NullPointerException if context is null, before any view or preference
        // access.
        Objects.requireNonNull(context);
        TMUser tmUser = TMSharedPUtil.getTMUser(context);
        // The user counts as logged out when no user is stored or member_code is empty. Both cases
        // show the default avatar and "未登录" and return before Glide is called.
        if (tmUser == null || TextUtils.isEmpty(tmUser.getMember_code())) {
            ivAvatar.setImageResource(R.drawable.new_ui_ic_user_center_default_avatar);
            btnLogin.setText("未登录");
            return;
        }

        // The nickname is shown when it is non-empty. Otherwise the code falls back to
        // member_name.
        btnLogin.setText(TextUtils.isEmpty(tmUser.getMember_nickname()) ? tmUser.getMember_name() : tmUser.getMember_nickname());

        // The placeholder and error image are both the default avatar, so an empty or failing
        // head_pic URL leaves the default showing.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.new_ui_ic_user_center_default_avatar)
                .error(R.drawable.new_ui_ic_user_center_default_avatar);

        Glide.with(context)
                .load(UrlUtil.formatUrl(tmUser.getHead_pic()))
                .apply(requestOptions)
                .into(ivAvatar);
    }

    /**
     * throttleFirst passes the first click and drops any others within one second. For example,
     * taps at 0 ms and 400 ms open one screen, and a tap at 1100 ms opens another. Dispatch is by
     * view id, after an optional login gate.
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
                    // The avatar or login text opens personal data when logged in. Otherwise it
                    // calls goToLogin with argument 1, unlike the gate above, which calls it with
                    // no argument.
                    goToLogin(1);
                }
            } else if (view.getId() == R.id.btn_sign) {//签到
                startActivity(new Intent(context, MemberSignInActivity.class));
            } else if (view.getId() == R.id.ll_collection) {//收藏
                goToUserCollectionActivity();
            } else if (view.getId() == R.id.llFocus) {//关注
                // member_id is appended to the FOCUS prefix. This assumes a stored user exists,
                // since getTMUser's result is dereferenced directly.
                UrlUtil.goOuterChain(context, TMUCConstant.OuterChain.FOCUS + TMSharedPUtil.getTMUser(context).getMember_id(), "关注");
            } else if (view.getId() == R.id.llFans) {//粉丝
                UrlUtil.goOuterChain(context, TMUCConstant.OuterChain.FANS + TMSharedPUtil.getTMUser(context).getMember_id(), "粉丝");
            } else if (view.getId() == R.id.ll_history) {//历史
                goToPcUserHistoryActivity();
            } else if (view.getId() == R.id.btn_settings) {//系统设置
                startActivity(new Intent(context, SystemSettingsV2Activity.class));
            } else if (view.getId() == R.id.iv_message) {//消息
                startActivity(new Intent(context, SystemMessageV2Activity.class));
            }
        });
    }
}
