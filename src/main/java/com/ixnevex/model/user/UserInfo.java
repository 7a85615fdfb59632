/*
 * Wraps the stored login user for the news module. Every getUserInfo call reads the user from
 * preferences again, so the result reflects the latest login or logout.
 */
package com.ixnevex.model.user;

import android.content.Context;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

/**
 * 新闻模块的用户信息, 取自应用保存的登录用户
 */
public class UserInfo {
    private final TMUser user;

    private UserInfo(TMUser user) {
        this.user = user;
    }

    public static UserInfo getUserInfo(Context context) {
        return new UserInfo(TMSharedPUtil.getTMUser(context));
    }

    public static boolean isLogin(Context context) {
        return getUserInfo(context).isLogin();
    }

    public boolean isLogin() {
        // A null user means nothing is stored, that is, logged out.
        return user != null;
    }

    /**
     * 未登录时为空串
     */
    public String getUserid() {
        // The int id is turned into text by string concatenation, so member_id 1024 gives "1024".
        return user == null ? "" : "" + user.getMember_id();
    }
}
