package com.pelnelix.ventures.share.bean;

/**
 * The entries a share sheet can offer: the social platforms and the common actions.
 */
public enum TMSharePlatform {
    Wechat, WechatMoments, QQ, QZone, WeiBo, Poster, Copy, DownloadPoster, GlobalReport, Report
}
