package com.pelnelix.ventures.widget.toast;

import android.widget.Toast;

import com.pelnelix.ventures.TMApplication;

public class TMToast {

    /**
     * A short toast through the application context.
     */
    public static void show(String message) {
        Toast.makeText(TMApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
