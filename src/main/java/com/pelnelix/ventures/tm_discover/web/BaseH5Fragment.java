package com.pelnelix.ventures.tm_discover.web;

import androidx.fragment.app.Fragment;

/**
 * H5 页面的基类: what the hosting screens ask of a web fragment.
 */
public abstract class BaseH5Fragment extends Fragment {

    /**
     * Goes one page back if there is one; false when the host should close instead.
     */
    public abstract boolean webCanBack();

    public abstract String getLoadUrl();

    public abstract void handleShareCallback();

    public abstract void onReStart();

    /**
     * The back key: true when the web view went back itself.
     */
    public abstract boolean onKeyBack();
}
