/*
 * Gson fills the member fields by name from the login reply, so a key that is absent leaves
 * member_id at 0 and the strings null.
 */
package com.pelnelix.ventures.bean;

/**
 * The logged-in member, filled by Gson from the login reply's member_info.
 */
public class TMUser {
    private int member_id;
    private String member_code;
    private String member_name;
    private String member_nickname;
    private String member_real_name;
    private String mobile;
    private String head_pic;
    private String token;
    private String appName;

    public int getMember_id() {
        return member_id;
    }

    public String getMember_code() {
        return member_code;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_real_name() {
        return member_real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getToken() {
        return token;
    }

    /**
     * Together with setAppName, this is the only way to change a loaded user; a change stays in
     * memory until the user is saved again.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
