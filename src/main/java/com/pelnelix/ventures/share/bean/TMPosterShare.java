/*
 * Plain holder for what a poster needs, filled setter by setter by the code that builds the
 * poster. Nothing is checked or defaulted, so any field not set stays null or 0.
 */
package com.pelnelix.ventures.share.bean;

/**
 * What a poster shows: the app's name, logo and background from the poster config, the cover,
 * the title (content), the time and the links its QR code can hold.
 */
public class TMPosterShare {

    /**
     * A logo reference, kept as a string.
     */
    private String appLogo;
    private String appName;
    private String appSlogan;
    private String posterBg;
    /**
     * One of the two links the QR code may hold; the other is contentLink.
     */
    private String appDownloadLink;
    private String cover;
    /**
     * The title text the poster shows.
     */
    private String content;
    private String contentLink;
    private String sloganPic;
    /**
     * Colours are kept as plain strings and are not parsed here.
     */
    private String qrRightColor;
    private String timeColor;
    /**
     * Shown as given; no date formatting is done here.
     */
    private String time;
    /**
     * 二维码类型，1 为应用下载地址优先
     */
    private int qrCodeType;
    /**
     * An int flag, unset means 0.
     */
    private int showPosterTitle;
    private int showPosterSloganPic;

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSlogan(String appSlogan) {
        this.appSlogan = appSlogan;
    }

    public String getPosterBg() {
        return posterBg;
    }

    public void setPosterBg(String posterBg) {
        this.posterBg = posterBg;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public void setSloganPic(String sloganPic) {
        this.sloganPic = sloganPic;
    }

    public void setQrRightColor(String qrRightColor) {
        this.qrRightColor = qrRightColor;
    }

    public void setTimeColor(String timeColor) {
        this.timeColor = timeColor;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(int qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public int getShowPosterTitle() {
        return showPosterTitle;
    }

    public void setShowPosterTitle(int showPosterTitle) {
        this.showPosterTitle = showPosterTitle;
    }

    public void setShowPosterSloganPic(int showPosterSloganPic) {
        this.showPosterSloganPic = showPosterSloganPic;
    }
}
