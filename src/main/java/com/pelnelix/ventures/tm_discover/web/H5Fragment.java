package com.pelnelix.ventures.tm_discover.web;

import android.os.Bundle;

/**
 * The plain H5 page (arg load_url): TMNewsH5Fragment.
 */
public class H5Fragment {

    public static BaseH5Fragment newInstance(Bundle args) {
        return TMNewsH5Fragment.newInstance(args);
    }
}
