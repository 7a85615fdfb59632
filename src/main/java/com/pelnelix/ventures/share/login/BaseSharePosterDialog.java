/*
 * Adds poster data and a platform result listener to ShareDialog, for subclasses to read while
 * building and sharing a poster.
 */
package com.pelnelix.ventures.share.login;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

import com.pelnelix.ventures.share.bean.TMPosterShare;
import com.pelnelix.ventures.share.bean.TMSharePlatform;

import java.util.List;

public class BaseSharePosterDialog extends ShareDialog {

    /**
     * Must be set through setPosterShare before the dialog is first shown. A subclass's onCreate
     * reads it and dismisses the dialog when it is null.
     */
    protected TMPosterShare tmPosterShare;
    /**
     * Optional. Subclasses check it for null before forwarding share results.
     */
    protected PlatformActionListener platformActionListener;


    public BaseSharePosterDialog(Context mContext, List<TMSharePlatform> tmSharePlatforms, ShareTypeSelectListener listener) {
        super(mContext, tmSharePlatforms, listener);
    }

    public void setPosterShare(TMPosterShare tmPosterShare) {
        this.tmPosterShare = tmPosterShare;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }
}
