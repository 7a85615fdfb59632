package com.pelnelix.ventures.share.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.share.R;
import com.pelnelix.ventures.share.bean.TMSharePlatform;

import java.util.List;

/**
 * The poster of the older UI: the new poster (its layout, content, saving and sharing) on the poster
 * config's background, with the config's app name and logo where it sets them.
 */
public class SharePosterDialog extends NewUISharePosterDialog {

    public SharePosterDialog(Context mContext, List<TMSharePlatform> tmSharePlatforms, ShareTypeSelectListener listener) {
        super(mContext, tmSharePlatforms, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (tmPosterShare == null) {
            return;
        }
        if (!TextUtils.isEmpty(tmPosterShare.getAppName())) {
            TextView tvAppName = findViewById(R.id.tv_app_name);
            tvAppName.setText(tmPosterShare.getAppName());
        }
        if (!TextUtils.isEmpty(tmPosterShare.getAppLogo())) {
            Glide.with(getContext()).load(tmPosterShare.getAppLogo()).into((ImageView) findViewById(R.id.iv_app_logo));
        }
        if (!TextUtils.isEmpty(tmPosterShare.getPosterBg())) {
            Glide.with(getContext()).load(tmPosterShare.getPosterBg()).into((ImageView) findViewById(R.id.iv_poster_bg));
        }
    }
}
