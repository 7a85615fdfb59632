package com.pelnelix.ventures.share.login;

/**
 * App ids of the third-party logins. An empty id hides that platform's login and share entries;
 * none is configured in this build.
 */
public class LoginConstant {
    public static String WX_APP_ID = "";
    public static String QQ_APP_ID = "";
    public static String WB_APP_ID = "";
}
