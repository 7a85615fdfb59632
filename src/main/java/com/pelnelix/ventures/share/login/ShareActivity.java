/*
 * Reuses LoginActivity's flow and changes only what is sent. The platform comes from TMShareUtil,
 * chosen by the inherited type. The parameters are built from the parcelled share in
 * "share_param", read as the class that "share_type" names. Completion, error and cancel are still
 * reported by the parent's callbacks.
 */
package com.pelnelix.ventures.share.login;

import android.content.Intent;

import cn.sharesdk.framework.Platform;

import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.bean.TMPictureShare;
import com.pelnelix.ventures.share.bean.TMTextShare;
import com.pelnelix.ventures.share.util.TMShareUtil;

/**
 * Shares "share_param" on the platform of "type" (11 WeChat, 12 Moments, 13 QQ, 14 QZone,
 * 15 Weibo) as a link, text or picture ("share_type" 1, 2, 3), then reports to the listener set
 * through setLoginListener and finishes.
 */
public class ShareActivity extends LoginActivity {

    @Override
    protected Platform getPlatform() {
        return TMShareUtil.getPlatform(type);
    }

    @Override
    protected Platform.ShareParams getShareParams() {
        Intent intent = getIntent();
        Platform.ShareParams params = new Platform.ShareParams();
        // Any other share_type, including a missing one (0), leaves params with nothing set, and
        // they are still passed to share.
        switch (intent.getIntExtra("share_type", 0)) {
            case 1:
                // share_param must hold a TMLinkShare here, because the getters below are called
                // on it without a null check.
                TMLinkShare linkShare = intent.getParcelableExtra("share_param");
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setTitle(linkShare.getTitle());
                params.setText(linkShare.getDescription());
                params.setUrl(linkShare.getUrl());
                params.setImageUrl(linkShare.getSharePicture(this));
                break;
            case 2:
                TMTextShare textShare = intent.getParcelableExtra("share_param");
                params.setShareType(Platform.SHARE_TEXT);
                params.setText(textShare.getContent());
                break;
            case 3:
                TMPictureShare pictureShare = intent.getParcelableExtra("share_param");
                params.setShareType(Platform.SHARE_IMAGE);
                // The picture share's content goes in as a local image path, not as an image URL.
                params.setImagePath(pictureShare.getContent());
                break;
        }
        return params;
    }
}
