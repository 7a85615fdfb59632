/*
 * Opens the browsing history screen: after the base activity's setup it sets the shared
 * user-center page layout and its own title, and holds no other logic.
 */
package com.pelnelix.ventures.usercenter.view;

import android.os.Bundle;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.UCBaseActivity;

/**
 * The browsing history page.
 */
public class PcUserHistoryActivity extends UCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_page);
        setPageTitle("浏览历史");
    }
}
