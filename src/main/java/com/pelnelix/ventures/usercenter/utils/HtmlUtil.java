package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;

import com.pelnelix.ventures.config.TMServerConfig;

public class HtmlUtil {

    /**
     * Address of the account cancellation notice page on the server.
     */
    public static String getCancellation(Context context) {
        return TMServerConfig.BASE_URL + "/public/html/article/cancellation.html";
    }

    /**
     * Wraps an article's HTML body in a page fitted to the screen width.
     */
    public static String getResultHtml(Context context, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>body{margin:12px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
