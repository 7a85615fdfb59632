/*
 * Opens the system settings screen on the shared user-center page layout with its own title; it
 * does nothing beyond that setup.
 */
package com.pelnelix.ventures.usercenter.view.setting;

import android.os.Bundle;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.UCBaseActivity;

/**
 * The system settings page.
 */
public class SystemSettingsV2Activity extends UCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_page);
        setPageTitle("系统设置");
    }
}
