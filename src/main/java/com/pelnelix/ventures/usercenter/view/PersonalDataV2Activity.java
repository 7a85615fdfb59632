/*
 * Opens the personal data screen with the same shared user-center page layout as the other simple
 * pages and its own title, and nothing more.
 */
package com.pelnelix.ventures.usercenter.view;

import android.os.Bundle;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.UCBaseActivity;

/**
 * The member's personal data page.
 */
public class PersonalDataV2Activity extends UCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_page);
        setPageTitle("个人资料");
    }
}
