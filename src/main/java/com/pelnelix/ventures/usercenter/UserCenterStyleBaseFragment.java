/*
 * Subclasses supply the views and the showView and refreshNoticeNumber hooks. This base holds the
 * two function lists and the unread count, and offers the navigation helpers. Each outcome of the
 * config request (reply, error or cancel) leads to onFunctionConfig, and that method only proceeds
 * while the fragment still has a view.
 */
package com.pelnelix.ventures.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.tm_discover.ui.CommonActivity;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.server.impl.TMLoginedUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.utils.UCUtil;
import com.pelnelix.ventures.usercenter.view.PcUserHistoryActivity;
import com.pelnelix.ventures.usercenter.view.PersonalDataV2Activity;
import com.pelnelix.ventures.usercenter.view.UserCollectionFragment;
import com.pelnelix.ventures.usercenter.view.newui.NewUIOneKeyLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the user center styles: loads the function config (header groups and the others), calls
 * showView once the views exist, then loads the unread count and calls refreshNoticeNumber.
 */
public abstract class UserCenterStyleBaseFragment extends Fragment {
    /**
     * Takes the runtime subclass's name, not this base class's.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set in onAttach, which runs before onActivityCreated, so the requests below always have it.
     */
    protected Context context;
    /**
     * Filled by getFunctionConfig with the items whose style_type is "header"; every other item
     * goes to otherNewFunctionBeans.
     */
    protected List<NewFunctionBean> headerNewFunctionBeans = new ArrayList<>();
    protected List<NewFunctionBean> otherNewFunctionBeans = new ArrayList<>();
    /**
     * Set to true in onActivityCreated and never cleared in this class.
     */
    protected boolean isActivityCreated;
    //未读消息数
    private int noticeNumber;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Empty hook for subclasses that need to look up their views.
     */
    protected void initView(View view) {
    }

    /**
     * Runs with the lists just refilled, or left as they were when the request failed or returned
     * a non-200 code.
     */
    abstract void showView();

    /**
     * Runs after noticeNumber has been updated from a 200 reply; subclasses read the value through
     * getNoticeNumber.
     */
    abstract void refreshNoticeNumber();

    public abstract void collectionAndHistoryCallback(JsonObject data);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the subclass's onViewCreated, so its initView has found the views.
        isActivityCreated = true;
        getFunctionConfig();
    }

    private void getFunctionConfig() {
        TMUserAjaxModelImpl.getInstance(context).getMemberPageOne(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String s) {
                JsonObject jsonObject = GsonUtil.gson.fromJson(s, JsonObject.class);
                // Only a reply whose code is 200 replaces the lists; any other reply keeps the old
                // lists, and showView still runs.
                if (jsonObject != null && jsonObject.has("code") && jsonObject.get("code").getAsInt() == 200) {
                    List<NewFunctionBean> beans = GsonUtil.gson.fromJson(jsonObject.get("data"), new TypeToken<List<NewFunctionBean>>() {
                    }.getType());
                    // Clearing first keeps a repeated load from duplicating items.
                    headerNewFunctionBeans.clear();
                    otherNewFunctionBeans.clear();
                    // For example, items styled header, grid and header give two header beans and
                    // one other bean.
                    for (NewFunctionBean bean : beans) {
                        ("header".equals(bean.getStyle_type()) ? headerNewFunctionBeans : otherNewFunctionBeans).add(bean);
                    }
                }
                onFunctionConfig();
            }

            @Override
            public void onError(Object tag, Throwable e) {
                onFunctionConfig();
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                onFunctionConfig();
            }
        });
    }

    private void onFunctionConfig() {
        // The reply can arrive after the view has been destroyed, and returning here keeps
        // showView away from released views.
        if (getView() == null) {
            return;
        }
        showView();
        // The unread count is fetched only for a logged-in user, and only after showView has run.
        if (isLogin()) {
            requestNoticeNumber();
        }
    }

    private void requestNoticeNumber() {
        TMLoginedUserAjaxModelImpl.getInstance(context).getAllMessageCount(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String s) {
                JsonObject jsonObject = GsonUtil.gson.fromJson(s, JsonObject.class);
                // The view is checked again because this reply also arrives asynchronously. A
                // non-200 reply, an error or a cancel leaves the count unchanged.
                if (getView() != null && jsonObject != null && jsonObject.has("code") && jsonObject.get("code").getAsInt() == 200) {
                    // Reads the count from data.count in the reply.
                    noticeNumber = jsonObject.getAsJsonObject("data").get("count").getAsInt();
                    refreshNoticeNumber();
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }

    /**
     * Stays 0 until a count has arrived.
     */
    public int getNoticeNumber() {
        return noticeNumber;
    }

    public boolean isLogin() {
        return UCUtil.isLogin(context);
    }

    public void goToLogin() {
        UCUtil.goToLogin(context);
    }

    /**
     * @param loginType the one-key login page style: 0 bottom dialog, otherwise full page
     */
    public void goToLogin(int loginType) {
        Intent intent = new Intent(context, NewUIOneKeyLoginActivity.class);
        intent.putExtra("loginType", loginType);
        startActivity(intent);
    }

    public void goToPersonalData() {
        startActivity(new Intent(context, PersonalDataV2Activity.class));
    }

    public void goToUserCollectionActivity() {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra("android_src", UserCollectionFragment.class.getName());
        startActivity(intent);
    }

    public void goToPcUserHistoryActivity() {
        startActivity(new Intent(context, PcUserHistoryActivity.class));
    }
}
