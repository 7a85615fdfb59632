/*
 * Each call looks up the preference file by name in private mode. Writes use apply, so the
 * in-memory value changes at once and reaches disk asynchronously.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in a named preference file.
 */
public class TMSharedP {

    private static SharedPreferences preferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when the key is missing.
     */
    public static int getInt(Context context, String name, String key) {
        // A stored 0 and a missing key read the same, and a key saved under another type throws
        // ClassCastException.
        return preferences(context, name).getInt(key, 0);
    }

    public static void putInt(Context context, String name, String key, int value) {
        preferences(context, name).edit().putInt(key, value).apply();
    }

    /**
     * Unlike getInt and getString, the caller chooses the fallback here.
     */
    public static long getLong(Context context, String name, String key, long defaultValue) {
        return preferences(context, name).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        preferences(context, name).edit().putLong(key, value).apply();
    }

    /**
     * Returns "" when the key is missing.
     */
    public static String getString(Context context, String name, String key) {
        // A stored empty string and a missing key cannot be told apart.
        return preferences(context, name).getString(key, "");
    }

    public static void putString(Context context, String name, String key, String value) {
        preferences(context, name).edit().putString(key, value).apply();
    }
}
