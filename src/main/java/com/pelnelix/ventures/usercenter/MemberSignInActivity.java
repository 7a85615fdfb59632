/*
 * Shows the shared user-center page layout, titled for sign-in; the rest of the screen's behaviour
 * comes from UCBaseActivity.
 */
package com.pelnelix.ventures.usercenter;

import android.os.Bundle;

import com.pelnelix.ventures.usercenter.base.UCBaseActivity;

/**
 * The member sign-in page.
 */
public class MemberSignInActivity extends UCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_page);
        setPageTitle("签到");
    }
}
