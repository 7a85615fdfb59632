package com.pelnelix.ventures.bean.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelnelix.ventures.bean.TMBaseConfig;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.tools.TMSharedP;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's stored state in the preference file "tm_sp": the logged-in user, the base config (the
 * shipped default in assets/tm_base_config.json when none is stored), the user-center config and
 * the share report switch.
 */
public class TMSharedPUtil {
    public static final String SP_NAME = "tm_sp";
    private static final String KEY_TM_USER = "tm_user";
    private static final String KEY_TM_BASE_CONFIG = "tm_base_config";
    public static final String KEY_TM_USER_CENTER_CONFIG = "tm_user_center_config";
    private static final String KEY_REPORT_SWITCH = "report_switch";
    private static final String BASE_CONFIG_ASSET = "tm_base_config.json";

    /**
     * Returns null when no user is logged in.
     */
    public static TMUser getTMUser(Context context) {
        return GsonUtil.gson.fromJson(TMSharedP.getString(context, SP_NAME, KEY_TM_USER), TMUser.class);
    }

    public static void saveTMUser(Context context, TMUser user) {
        TMSharedP.putString(context, SP_NAME, KEY_TM_USER, GsonUtil.gson.toJson(user));
        TMLoginManager.dispatchLogin();
    }

    public static void clearTMUser(Context context) {
        TMSharedP.putString(context, SP_NAME, KEY_TM_USER, "");
        TMLoginManager.dispatchLogout();
    }

    /**
     * The logged-in user's token, or "" when logged out.
     */
    public static String getTMToken(Context context) {
        TMUser user = getTMUser(context);
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public static TMBaseConfig getTMBaseConfig(Context context) {
        return GsonUtil.gson.fromJson(getTMBaseConfigString(context), TMBaseConfig.class);
    }

    /**
     * The stored base config JSON, or the default shipped in the assets.
     */
    public static String getTMBaseConfigString(Context context) {
        String stored = TMSharedP.getString(context, SP_NAME, KEY_TM_BASE_CONFIG);
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        try (InputStream in = context.getAssets().open(BASE_CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static void saveTMUserCenterConfig(Context context, String config) {
        TMSharedP.putString(context, SP_NAME, KEY_TM_USER_CENTER_CONFIG, config);
    }

    public static void saveShareReportSwitch(Context context, int reportSwitch) {
        TMSharedP.putInt(context, SP_NAME, KEY_REPORT_SWITCH, reportSwitch);
    }

    public static int getShareReportSwitch(Context context) {
        return TMSharedP.getInt(context, SP_NAME, KEY_REPORT_SWITCH);
    }
}
