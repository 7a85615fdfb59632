/*
 * Opens the system messages screen, reusing the shared user-center page layout and setting its
 * title; it adds no logic of its own.
 */
package com.pelnelix.ventures.usercenter.view.message;

import android.os.Bundle;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.UCBaseActivity;

/**
 * The system messages page.
 */
public class SystemMessageV2Activity extends UCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_page);
        setPageTitle("消息");
    }
}
