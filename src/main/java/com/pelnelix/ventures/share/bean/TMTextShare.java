/*
 * Carries the text of a share through a Parcel. The base fields are written and read first and
 * content comes after them, so writeToParcel and the Parcel constructor must keep that same order
 * for CREATOR to rebuild the object.
 */
package com.pelnelix.ventures.share.bean;

import android.os.Parcel;

/**
 * A text share; its content is what is shared, copied or put on the poster.
 */
public class TMTextShare extends TMBaseShare {

    /**
     * 分享文本
     */
    private String content;

    public TMTextShare() {
    }

    public TMTextShare(Parcel in) {
        super(in);
        // Read after the base fields, in the order writeToParcel writes them, so content is the
        // last string in the parcel.
        content = in.readString();
    }

    public static final Creator<TMTextShare> CREATOR = new Creator<TMTextShare>() {
        @Override
        public TMTextShare createFromParcel(Parcel in) {
            return new TMTextShare(in);
        }

        @Override
        public TMTextShare[] newArray(int size) {
            return new TMTextShare[size];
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
        super.writeToParcel(dest, flags);
        dest.writeString(content);
    }
}
