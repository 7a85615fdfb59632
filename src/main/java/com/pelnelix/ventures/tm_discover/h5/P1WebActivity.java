/*
 * Hosts a web page in a fragment under a styled title bar. onCreate colours the back button and
 * title, builds the page address from getH5Url plus a host query parameter taken from the server
 * base URL without its scheme, and passes it to an H5Fragment under the "load_url" key. Subclasses
 * override getWebTitle and getH5Url to change the title and the page. Back presses go first to
 * FragmentBackHelper and close the activity only when it does not take them.
 */
package com.pelnelix.ventures.tm_discover.h5;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.web.BaseH5Fragment;
import com.pelnelix.ventures.tm_discover.web.FragmentBackHelper;
import com.pelnelix.ventures.tm_discover.web.H5Fragment;

public class P1WebActivity extends TMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_discover_activity_common_h5);
        TextView backView = findViewById(R.id.discover_tv_back);
        TextView titleView = findViewById(R.id.dc_title_tv);
        CommonUtils.setDrawableLeftColor(backView);
        CommonUtils.setTitleColor(titleView);
        CommonUtils.initTitleBar(this, findViewById(R.id.dc_base_header_rl));
        backView.setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.dc_title_tv)).setText(getWebTitle());

        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        String host;
        if (TMServerConfig.BASE_URL.contains("https")) {
            host = TMServerConfig.BASE_URL.replace("https://", "");
        } else {
            host = TMServerConfig.BASE_URL.replace("http://", "");
        }
        // The host is joined with "?", so getH5Url is expected to return an address without a
        // query string of its own, e.g. ".../p1.html" becomes ".../p1.html?host=<host>".
        String url = getH5Url() + "?host=" + host;
        Bundle bundle = new Bundle();
        bundle.putString("load_url", url);
        BaseH5Fragment baseH5Fragment = H5Fragment.newInstance(bundle);

        // The fragment fills common_content_ll; commit schedules the add rather than running it at
        // once.
        fragmentTransaction.add(R.id.common_content_ll, baseH5Fragment);
        fragmentTransaction.commit();
    }

    /**
     * The default is empty, so the title view stays blank unless a subclass overrides this.
     */
    protected String getWebTitle() {
        return "";
    }

    protected String getH5Url() {
        return "http://saas.example/application/fcpublic/web/p1.html";
    }

    @Override
    public void onBackPressed() {
        // A true result means a fragment of this activity took the press, so the activity stays
        // open.
        if (!FragmentBackHelper.handleBackPress(P1WebActivity.this)) {
            super.onBackPressed();
        }
    }
}
