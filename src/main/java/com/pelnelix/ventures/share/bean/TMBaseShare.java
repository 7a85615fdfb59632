package com.pelnelix.ventures.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields common to every share. Subclasses write their own fields after these, so the base
 * fields always come first in the Parcel.
 */
public class TMBaseShare implements Parcelable {

    /**
     * 海报是否显示标题，2 为不显示
     */
    private int showPosterTitle;

    /**
     * 海报是否显示标语图片
     */
    private int showPosterSloganPic;

    /**
     * 海报上显示的时间
     */
    private String time;

    public TMBaseShare() {
    }

    public TMBaseShare(Parcel in) {
        showPosterTitle = in.readInt();
        showPosterSloganPic = in.readInt();
        time = in.readString();
    }

    public int getShowPosterTitle() {
        return showPosterTitle;
    }

    public int getShowPosterSloganPic() {
        return showPosterSloganPic;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showPosterTitle);
        dest.writeInt(showPosterSloganPic);
        dest.writeString(time);
    }
}
