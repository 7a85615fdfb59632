package com.pelnelix.ventures.tm_discover.web;

import android.os.Bundle;

/**
 * 广播电视 H5 页面 (application/tvradio/h5 URLs), shown like any news page.
 */
public class TVH5Fragment extends TMNewsH5Fragment {

    public static BaseH5Fragment newInstance(String loadUrl) {
        Bundle args = new Bundle();
        args.putString("load_url", loadUrl);
        TVH5Fragment fragment = new TVH5Fragment();
        fragment.setArguments(args);
        return fragment;
    }
}
