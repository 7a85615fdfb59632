/*
 * Shows the account cancellation notice in a WebView: onCreate inflates the layout, finds the
 * WebView, sets the page title, then loads the address HtmlUtil.getCancellation builds for this
 * activity.
 */
package com.pelnelix.ventures.usercenter.cancellation;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.UCBaseActivity;
import com.pelnelix.ventures.usercenter.utils.HtmlUtil;

public class AccountCancellationAgreementActivity extends UCBaseActivity implements View.OnClickListener {

    private WebView wvAboutUsContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_agreement);

        // This lookup has to follow setContentView, or it returns null and loading the notice
        // throws.
        wvAboutUsContent = findViewById(R.id.wv_about_us_content);

        setPageTitle("账号注销须知");

        loadCancellationNotice();
    }

    private void loadCancellationNotice() {
        wvAboutUsContent.loadUrl(HtmlUtil.getCancellation(this));
    }
}
