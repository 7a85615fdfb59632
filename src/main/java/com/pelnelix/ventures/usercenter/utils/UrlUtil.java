package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;

public class UrlUtil {

    /**
     * Makes a server path absolute on TMServerConfig.BASE_URL; full URLs and empty paths stay.
     */
    public static String formatUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return TMServerConfig.BASE_URL + (path.startsWith("/") ? "" : "/") + path;
    }

    /**
     * Whether the address is a page of the new H5 front end, served under /application/.
     */
    public static boolean isNewJS(String url) {
        return url != null && url.contains("/application/");
    }

    /**
     * Opens a server H5 page (path on BASE_URL) in the web page screen under the given title.
     */
    public static void goOuterChain(Context context, String path, String title) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        intent.putExtra("load_url", formatUrl(path));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
