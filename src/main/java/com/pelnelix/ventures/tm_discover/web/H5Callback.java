package com.pelnelix.ventures.tm_discover.web;

import com.pelnelix.ventures.tm_discover.pojo.NativeTopIcon;

/**
 * What a web fragment tells the Activity hosting it.
 */
public interface H5Callback {

    void updateJsInfo(JSInfo jsInfo);

    void upDateNativeTopIcon(NativeTopIcon topIcon);

    void getCacheUrlSize(int cacheUrlSize);
}
