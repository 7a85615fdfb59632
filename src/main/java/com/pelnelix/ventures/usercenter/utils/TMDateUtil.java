/*
 * Picks a greeting from the hour of the device's local clock, read once per call.
 */
package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;

import java.util.Calendar;

public class TMDateUtil {

    /**
     * The greeting for the hour of day now.
     */
    public static String getGreetings(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The limits rise, so the first one the hour is below wins: hour 13 is not below 6 or 12
        // but is below 14, so it gets the third greeting.
        if (hour < 6) {
            return "夜深了";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 14) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
