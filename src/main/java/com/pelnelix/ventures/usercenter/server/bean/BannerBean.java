package com.pelnelix.ventures.usercenter.server.bean;

/**
 * One advert of getAdvList. form 0 opens url, form 1 opens android_info in the web container with
 * param, a JSON array of {key, value}.
 */
public class BannerBean {
    private String image;
    private String url;
    private int form;
    private int is_login_skip;
    private String android_info;
    private String param;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getForm() {
        return form;
    }

    public int getIs_login_skip() {
        return is_login_skip;
    }

    public String getAndroid_info() {
        return android_info;
    }

    public String getParam() {
        return param;
    }
}
