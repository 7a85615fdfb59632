/*
 * Builds a parcelable link-share bean and picks the image to use for a share. The Parcel
 * constructor and writeToParcel move the same six strings, after whatever the superclass writes,
 * so the two must stay in step. getUrl, getTitle and getDescription turn null into an empty
 * string, while the three image getters return their field as stored. getSharePicture combines
 * those image fields with a poster config stored as JSON in shared preferences, and falls back to
 * a locally stored logo.
 */
package com.pelnelix.ventures.share.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelnelix.ventures.share.config.TMShareConstant;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMSharedP;

/**
 * Passed between components as a Parcelable, and also extends TMBaseShare, whose parcel data comes
 * first.
 */
public class TMLinkShare extends TMBaseShare implements Parcelable {

    /**
     * 分享链接
     */
    private String url;

    /**
     * 分享标题
     */
    private String title;

    /**
     * 封面图或者logo
     */
    private String thumb;

    /**
     * 网站设置的logo
     */
    private String logo;

    /**
     * 当前客户端设置的app logo
     */
    private String appLogo;

    /**
     * 分享描述
     */
    private String description;


    /**
     * Reads the fields in exactly the order writeToParcel writes them: url, title, thumb, logo,
     * appLogo, description. Reordering either side would put values into the wrong fields.
     */
    public TMLinkShare(Parcel in) {
        super(in);
        url = in.readString();
        title = in.readString();
        thumb = in.readString();
        logo = in.readString();
        appLogo = in.readString();
        description = in.readString();

    }

    /**
     * Required by Parcelable to rebuild instances. It delegates to the Parcel constructor.
     */
    public static final Creator<TMLinkShare> CREATOR = new Creator<TMLinkShare>() {
        @Override
        public TMLinkShare createFromParcel(Parcel in) {
            return new TMLinkShare(in);
        }

        @Override
        public TMLinkShare[] newArray(int size) {
            return new TMLinkShare[size];
        }
    };

    public TMLinkShare() {
    }

    /**
     * A null or empty url both come back as "". This lets callers skip null checks; title and
     * description follow the same rule.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike url, title and description, this getter and the logo getters can return null.
     */
    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass fields are written first so that super(in) in the Parcel constructor reads them
     * back before this class's six strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(logo);
        dest.writeString(appLogo);
        dest.writeString(description);
    }

    /**
     * Uses the old-UI priority order.
     */
    public String getSharePicture(Context context) {
        return getSharePicture(context, false);
    }

    /**
     * Gson returns null for a missing or empty config string, so a default TMSharePosterConfig
     * keeps the default_type checks below from failing. Old UI: appLogo, then logo, then thumb,
     * then the local logo. New UI: logo (only while the global new-UI flag is off), then thumb,
     * then the configured default.
     */
    public String getSharePicture(Context context, boolean isNewUI) {
        String shareConfig = TMSharedP.getString(context, "tm_sp", "tm_share_config");
        TMSharePosterConfig mConfig = GsonUtil.gson.fromJson(shareConfig, TMSharePosterConfig.class);
        if (mConfig == null) {
            mConfig = new TMSharePosterConfig();
        }
        if (!isNewUI) {
            // 优先使用自定义应用logo
            if (!TextUtils.isEmpty(getAppLogo())) {
                return getAppLogo();
            }
            if (!TextUtils.isEmpty(getLogo())) {
                return getLogo();
            }
            if (!TextUtils.isEmpty(getThumb())) {
                return getThumb();
            }
        } else {
            // 未启用新UI时优先使用logo，其次使用封面
            if (!TextUtils.isEmpty(getLogo()) && !TMShareConstant.IS_ENABLE_NEW_UI) {
                return getLogo();
            }
            if (!TextUtils.isEmpty(getThumb())) {
                return getThumb();
            }
            //默认分享海报图片
            if (mConfig.getDefault_type() == 1) {
                return "";
            } else if (mConfig.getDefault_type() == 2) {
                return !TextUtils.isEmpty(mConfig.getDefault_pic()) ? mConfig.getDefault_pic() : "";
            }
        }
        // Last fallback for both branches. It gives "" when nothing was ever stored under
        // "local_logo".
        SharedPreferences localLogoPrefs = context.getSharedPreferences("local_logo", Context.MODE_PRIVATE);
        return localLogoPrefs.getString("local_logo", "");
    }
}
