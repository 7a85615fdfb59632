package com.pelnelix.ventures.share.event;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * Posted on the EventBus just before a share goes to ShareActivity: the chosen platform code and
 * the caller's listener.
 */
public class WeixinShareEvent {

    private PlatformActionListener platformActionListener;
    private int mSelectType;

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void setmSelectType(int mSelectType) {
        this.mSelectType = mSelectType;
    }
}
