package com.quavovik.tm_new_time.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.smtt.sdk.WebSettings;

/**
 * Web view settings shared by the app's pages.
 */
public class SettingUtil {
    private static final SettingUtil INSTANCE = new SettingUtil();

    public static SettingUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Appends the app's marker and version to the user agent, so pages can tell they run in the app.
     */
    public void setUserAgent(Context context, WebSettings settings) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        settings.setUserAgentString(settings.getUserAgentString() + " TMApp/" + (version == null ? "" : version));
    }
}
