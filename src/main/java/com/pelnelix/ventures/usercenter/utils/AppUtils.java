/*
 * Converts between dp and px using the Context's display density, and reads the default display's
 * width and height in pixels through the window service. All methods are static and keep no state.
 */
package com.pelnelix.ventures.usercenter.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
    /**
     * 根据手机分辨率将dp转成为px
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest for positive input: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        try {
            // 获取当前手机的像素密度
            float scale = context.getResources().getDisplayMetrics().density;
            // 四舍五入取整
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            // If the density cannot be read (for example with a null context), the dp value is
            // returned truncated, as if density were 1.
            return (int) (dpValue);
        }

    }

    /**
     * 根据手机分辨率将px转成为dp
     */
    public static int px2dp(Context context, float pxValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Same rounding in reverse: 100px at density 3 gives 33.33 + 0.5 = 33.83, truncated to
            // 33dp.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) (pxValue);
        }
    }

    public static int getPhoneWidthPixels(Context context) {
        int mPhoneWidthPixels = 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Without a window service the width stays 0, so callers should treat 0 as unknown.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
            mPhoneWidthPixels = dm.widthPixels;
        }
        return mPhoneWidthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int mPhoneHeightPixels = 0;
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
            mPhoneHeightPixels = dm.heightPixels;
        }
        return mPhoneHeightPixels;
    }
}
