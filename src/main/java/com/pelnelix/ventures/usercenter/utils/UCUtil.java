package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.usercenter.view.newui.NewUIOneKeyLoginActivity;

public class UCUtil {

    /**
     * Logged in means a stored user with a member code.
     */
    public static boolean isLogin(Context context) {
        TMUser tmUser = TMSharedPUtil.getTMUser(context);
        return tmUser != null && !TextUtils.isEmpty(tmUser.getMember_code());
    }

    /**
     * Opens the login screen (one-key login, which falls back to the code login).
     */
    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, NewUIOneKeyLoginActivity.class);
        intent.putExtra("loginType", 0);
        context.startActivity(intent);
    }
}
