/*
 * Adds a local image path to the base share fields and writes itself to and from a Parcel. The
 * base fields come first and content comes last, in the same order on both sides.
 */
package com.pelnelix.ventures.share.bean;

import android.os.Parcel;

/**
 * A picture share; its content is the path of a local image file.
 */
public class TMPictureShare extends TMBaseShare {

    /**
     * 本地图片路径
     */
    private String content;

    public TMPictureShare() {
    }

    public TMPictureShare(Parcel in) {
        // The base fields must be read first, matching writeToParcel; reading content first would
        // shift every value.
        super(in);
        content = in.readString();
    }

    /**
     * Android rebuilds a TMPictureShare from a Parcel through this static CREATOR, so it must stay
     * public and keep this name.
     */
    public static final Creator<TMPictureShare> CREATOR = new Creator<TMPictureShare>() {
        @Override
        public TMPictureShare createFromParcel(Parcel in) {
            return new TMPictureShare(in);
        }

        @Override
        public TMPictureShare[] newArray(int size) {
            return new TMPictureShare[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields before content, the order the Parcel constructor reads them back
        // in.
        super.writeToParcel(dest, flags);
        dest.writeString(content);
    }
}
