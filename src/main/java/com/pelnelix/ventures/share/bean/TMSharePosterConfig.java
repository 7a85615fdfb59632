/*
 * Read-only view of the poster settings, with getters only. Gson fills the fields from the stored
 * JSON, and a key absent from it leaves an int at 0 and a string at null.
 */
package com.pelnelix.ventures.share.bean;

/**
 * The poster config stored as JSON in prefs tm_sp / tm_share_config (read with Gson).
 */
public class TMSharePosterConfig {

    /**
     * 海报开关，1 为开启
     */
    private int enable;
    /**
     * The field names follow the snake_case keys of the stored JSON; renaming a field stops it
     * from being filled.
     */
    private String app_logo;
    private String app_name;
    private String app_slogan;
    private String bg_img;
    /**
     * Both an Android link and a general download link are kept; which one is used is decided by
     * the reader of this config.
     */
    private String android_url;
    private String download_url;
    /**
     * 二维码链接类型，1 为应用下载地址
     */
    private int link_type;
    /**
     * A picture reference, kept as a string.
     */
    private String slogan_pic;
    private String qr_right_color;
    private String time_color;
    /**
     * 默认分享图片类型，1 不使用图片，2 使用 default_pic
     */
    private int default_type;
    /**
     * Read only in the default_type 2 case described above; when the key is absent it stays null.
     */
    private String default_pic;

    /**
     * An absent enable key gives 0, which is treated as off since only 1 means on.
     */
    public int getEnable() {
        return enable;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_slogan() {
        return app_slogan;
    }

    public String getBg_img() {
        return bg_img;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getSlogan_pic() {
        return slogan_pic;
    }

    public String getQr_right_color() {
        return qr_right_color;
    }

    public String getTime_color() {
        return time_color;
    }

    public int getDefault_type() {
        return default_type;
    }

    public String getDefault_pic() {
        return default_pic;
    }
}
