package com.pelnelix.ventures.usercenter.base;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * Base of the user-center screens: the title in the layout's title_bar.
 */
public class UCBaseActivity extends TMActivity {

    public void setPageTitle(String title) {
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(title);
    }
}
