/*
 * Forwards info and debug messages to android.util.Log under the caller's tag.
 */
package com.pelnelix.ventures.log;

import android.util.Log;

public class TMLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
