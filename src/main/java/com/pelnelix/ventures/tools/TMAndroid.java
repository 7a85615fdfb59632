/*
 * Reads app facts from a Context: the application's label as a String and the current resources'
 * display metrics.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class TMAndroid {

    /**
     * The application's label.
     */
    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence, so toString turns it into a String.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
