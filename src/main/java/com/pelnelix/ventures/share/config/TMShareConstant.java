/*
 * Holds share-module constants: the bundle key for a share bean, the complaint page path, and the
 * new-UI switch.
 */
package com.pelnelix.ventures.share.config;

import com.pelnelix.ventures.config.TMConstant;

public class TMShareConstant {


    public static final class BundleParams {
        public static final String SHARE = "tm_share_bean";
    }

    //投诉举报地址路径
    public static String COMPLAIN = "/application/personal/html/complain.html?isnewjs=1&color=rgb(20,121,215)";

    //是否启用新的UI
    public static boolean IS_ENABLE_NEW_UI = TMConstant.IS_ENABLE_NEW_UI;

}
