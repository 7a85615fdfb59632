/*
 * Keeps one eagerly created instance whose theme colour is fixed.
 */
package com.pelnelix.ventures.tools;

import android.graphics.Color;

/**
 * The app's theme colour.
 */
public class TMColorUtil {
    private static final TMColorUtil instance = new TMColorUtil();
    /**
     * Color.rgb sets the alpha to 255, giving the opaque ARGB value 0xFF1479D7.
     */
    private final int themeColor = Color.rgb(20, 121, 215);

    public static TMColorUtil getInstance() {
        return instance;
    }

    public int getThemeColor() {
        return themeColor;
    }
}
