package com.pelnelix.ventures.tm_discover.config;

import android.content.Context;

import com.pelnelix.ventures.TMApplication;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.TMColorUtil;

/**
 * 发现页配置: the server address and the theme colour.
 */
public class ServerConfig {

    /**
     * The base config's domain, ending in "/": the Retrofit base and the prefix of relative images.
     */
    public static final String VERSION_URL = versionUrl(TMApplication.getInstance());

    private static String versionUrl(Context context) {
        String domain = TMSharedPUtil.getTMBaseConfig(context).getDomain();
        return domain.endsWith("/") ? domain : domain + "/";
    }

    public static int getThemeColor(Context context) {
        return TMColorUtil.getInstance().getThemeColor();
    }
}
