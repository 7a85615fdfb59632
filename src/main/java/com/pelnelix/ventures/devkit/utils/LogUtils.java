/*
 * Forwards info and error messages to android.util.Log under the caller's tag.
 */
package com.pelnelix.ventures.devkit.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
