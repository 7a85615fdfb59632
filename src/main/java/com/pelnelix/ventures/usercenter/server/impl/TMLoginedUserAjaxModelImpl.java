/*
 * Extends the user-center request model with article, favourites, message count and password
 * calls; instances come only from the static factories because the constructor is private, and
 * each factory call builds a new instance.
 */
package com.pelnelix.ventures.usercenter.server.impl;

import android.content.Context;

import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.devkit.network.TmOkClient;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.config.TMUrlConfig;

import java.util.Map;

/**
 * Member requests that carry the logged-in user's header (token); same transport as
 * TMUserAjaxModelImpl.
 */
public class TMLoginedUserAjaxModelImpl extends TMUserAjaxModelImpl {

    private TMLoginedUserAjaxModelImpl(Map<String, String> header) {
        super(header, TmOkClient.getInstance().internalEngine());
    }

    /**
     * Hides the parent's static getInstance, so calling it through this class yields the subclass,
     * with a fresh header from TMEncryptBean.
     */
    public static TMLoginedUserAjaxModelImpl getInstance(Context context) {
        return new TMLoginedUserAjaxModelImpl(new TMEncryptBean().getEncryptHeader());
    }

    public static TMLoginedUserAjaxModelImpl getInstance(Context context, Map<String, String> header) {
        return new TMLoginedUserAjaxModelImpl(header);
    }

    public void getPrivacyArticle(RxStringCallback callback) {
        post(TMUrlConfig.GET_PRIVACY_ARTICLE, params(), callback);
    }

    public void getAboutUsArticle(RxStringCallback callback) {
        post(TMUrlConfig.GET_ABOUT_US_ARTICLE, params(), callback);
    }

    public void getStarList(int page, String memberCode, int pageSize, int type, RxStringCallback callback) {
        // Example: page 1, member code M1, size 20, type 0 sends
        // {"page":1,"member_code":"M1","size":20,"type":0}; the numbers stay JSON numbers.
        post(TMUrlConfig.GET_STAR_LIST, params("page", page, "member_code", memberCode, "size", pageSize, "type", type), callback);
    }

    public void getAllMessageCount(RxStringCallback callback) {
        post(TMUrlConfig.GET_ALL_MESSAGE_COUNT, params(), callback);
    }

    /**
     * The argument is the whole JSON request body (mobile, site_code, code, password).
     */
    public void updatePassword(String json, RxStringCallback callback) {
        // The string is sent unchanged, so the caller must build valid JSON.
        post(TMUrlConfig.UPDATE_PASSWORD, json, callback);
    }
}
