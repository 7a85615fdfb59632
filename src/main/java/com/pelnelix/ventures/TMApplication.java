package com.pelnelix.ventures;

import android.app.Application;
import android.content.Intent;

import com.pelnelix.ventures.navigation.service.GetUserCenterConfigService;

/**
 * The app's Application: keeps the app context for the shared tools and starts the user-center
 * config fetch at launch.
 */
public class TMApplication extends Application {
    private static TMApplication instance;

    public static TMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        startService(new Intent(this, GetUserCenterConfigService.class));
    }
}
