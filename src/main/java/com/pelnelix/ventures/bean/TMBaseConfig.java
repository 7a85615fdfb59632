package com.pelnelix.ventures.bean;

/**
 * The app's base config: the server domain and the site code sent with logins.
 */
public class TMBaseConfig {
    private String domain;
    private String site_code;

    public String getDomain() {
        return domain;
    }

    public String getSiteCode() {
        return site_code;
    }
}
