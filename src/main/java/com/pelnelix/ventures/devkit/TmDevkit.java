/*
 * Holds one process-wide instance whose user-agent text is built once, from the app's version
 * name, when init is first called. Code must call init before getInstance, which returns null
 * until then. The accessors are synchronized so that init and reads from different threads see the
 * same instance.
 */
package com.pelnelix.ventures.devkit;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Set up once from a context; holds the user-agent suffix web pages see.
 */
public class TmDevkit {
    private static TmDevkit instance;
    private final String userAgent;

    /**
     * The context is used only here to read package info and is not kept.
     */
    private TmDevkit(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // A missing package or a null versionName gives "TmDevkit/1.0"; version 2.3 gives
        // "TmDevkit/2.3".
        userAgent = "TmDevkit/" + (version == null ? "1.0" : version);
    }

    public static synchronized void init(Context context) {
        // Later calls, and calls with a null context, do nothing, so the first successful init
        // fixes the user agent.
        if (instance == null && context != null) {
            // The application context is used so that an Activity passed in is not referenced.
            instance = new TmDevkit(context.getApplicationContext());
        }
    }

    public static synchronized boolean isInit() {
        return instance != null;
    }

    public static synchronized TmDevkit getInstance() {
        return instance;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
