/*
 * Static helpers for the discover screens. They tint title text, icons and the back arrow with
 * ServerConfig's theme colour, give the status bar the header's colour, convert dp to px and hash
 * strings to MD5 hex.
 */
package com.pelnelix.ventures.tm_discover.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelix.ventures.tm_discover.config.ServerConfig;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通用工具: title bar colours, sizes, MD5.
 */
public class CommonUtils {

    /**
     * Tints the left drawable (the back arrow) with the theme colour.
     */
    public static void setDrawableLeftColor(TextView textView) {
        // The start slot is checked first; the plain left slot is used only when the start slot is
        // empty.
        Drawable left = textView.getCompoundDrawablesRelative()[0];
        if (left == null) {
            left = textView.getCompoundDrawables()[0];
        }
        if (left != null) {
            // mutate stops the tint from spreading to other views that share this drawable's
            // state.
            left.mutate().setColorFilter(ServerConfig.getThemeColor(textView.getContext()), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setTitleColor(TextView textView) {
        textView.setTextColor(ServerConfig.getThemeColor(textView.getContext()));
    }

    public static void setImageColor(ImageView imageView) {
        imageView.setColorFilter(ServerConfig.getThemeColor(imageView.getContext()), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Gives the status bar the colour of the title bar.
     */
    public static void initTitleBar(Activity activity, View header) {
        // Only a plain colour background can be read. A gradient or image background leaves the
        // status bar as it is.
        if (header != null && header.getBackground() instanceof ColorDrawable) {
            activity.getWindow().setStatusBarColor(((ColorDrawable) header.getBackground()).getColor());
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 32 lower-case hex digits of the MD5 of the UTF-8 bytes.
     */
    public static String parseStrToMd5L32(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number. %032x pads with leading zeros, so a
            // digest that starts with zero bytes still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected. The checked
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
