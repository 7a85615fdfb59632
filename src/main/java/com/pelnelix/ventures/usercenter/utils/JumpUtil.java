package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;
import android.content.Intent;

import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;

public class JumpUtil {

    /**
     * Opens a page of the new H5 front end in the web page screen.
     */
    public static void gotoNewJS(Context context, String url) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        intent.putExtra("load_url", url);
        context.startActivity(intent);
    }
}
