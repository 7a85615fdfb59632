/*
 * Holds user-center settings and keys as nested static groups: H5 page paths, SharedPreferences
 * key names, verification-code purposes, login-type codes and Bundle extra keys. Most fields are
 * non-final statics, so other code can reassign them at runtime. IS_ENABLE_NEW_UI copies the
 * TMConstant flag once, when this class is initialized, and later changes to that flag do not
 * reach it.
 */
package com.pelnelix.ventures.usercenter.config;

import com.pelnelix.ventures.config.TMConstant;

public class TMUCConstant {
    //是否启用新的UI
    public static boolean IS_ENABLE_NEW_UI = TMConstant.IS_ENABLE_NEW_UI;

    //用户渠道
    public static String CHANNEL_SOURCE = "Default";

    //列表第一页
    public static final int LIST_FIRST_PAGE = 1;
    //每页条数
    public static final int PAGE_SIZE = 10;
    //验证码倒计时
    public static final long MAX_COUNT_TIME = 60;

    //存放key
    public static String WEB_CONTAINER = ".web.container";

    //会员中心容器标题集合
    public static String MEMBER_PAGE_ONE = "";

    /**
     * These are relative H5 route paths. FOCUS and FANS end in "member_id=", so the caller appends
     * the member id, e.g. FANS plus "42".
     */
    public static class OuterChain {
        //关注和取消关注后跳转到的页面，需要拼接会员id
        public static String FOCUS = "/application/member/view/h5/#/pages/focus/index?member_id=";
        //粉丝列表
        public static String FANS = "/application/member/view/h5/#/pages/fans/index?member_id=";

        //点赞列表
        public static String MESSAGE_LIKE = "/application/member/view/h5/#/pages/message/like/index";
        //关注列表
        public static String MESSAGE_FOLLOW = "/application/member/view/h5/#/pages/message/focus/index";
        //评论列表
        public static String MESSAGE_COMMENT = "/application/member/view/h5/#/pages/message/comment/index";
    }

    /**
     * Holds the preference file name and the key names stored in that file.
     */
    public static class SpKey {
        //保存最后登录手机号
        public static String SP_KEY_MOBILE = "SP_KEY_MOBILE";

        //保存最近一次的登录方式
        public static String SP_KEY_RECENTLY_LOGIN = "SP_KEY_RECENTLY_LOGIN";

        //保存登录类型key
        public static String SP_KEY_LOGIN_TYPE = "SP_KEY_LOGIN_TYPE";

        //保存用户头像key
        public static String SP_KEY_AVATAR = "SP_KEY_AVATAR";

        public static String SP_KEY_MEMBER_PAGE = "SP_KEY_MEMBER_PAGE";

        //SP存储数据的文件名
        public static String SP_NAME = "UC_SP_NAME";
    }

    /**
     * Purpose codes 1 to 5 for requesting a verification code; each value is distinct.
     */
    public static class ValidateCodeType {
        //登录
        public static int TYPE_LOGIN = 1;
        //忘记密码
        public static int TYPE_FORGET_PASSWORD = 2;
        //修改密码
        public static int TYPE_MODIFY_PASSWORD = 3;
        //修改绑定手机号——验证原手机号
        public static int TYPE_VALIDATE_ORIGINAL_MOBILE = 4;
        //修改绑定手机号——验证新手机号
        public static int TYPE_VALIDATE_NEW_MOBILE = 5;
    }

    /**
     * Two code sets here share numbers. 1 means WeChat among the TYPE_RECENTLY values but
     * verification-code login among the TYPE_LOGIN_BY values, so read a stored value against the
     * set it was saved with.
     */
    public static class LoginType {
        //保存最近一次登录方式——手机号验证码登录
        public static int TYPE_RECENTLY_PHONE = 4;
        //保存最近一次登录方式——微信
        public static int TYPE_RECENTLY_WX = 1;
        //保存最近一次登录方式——QQ
        public static int TYPE_RECENTLY_QQ = 2;
        //保存最近一次登录方式—— 微博
        public static int TYPE_RECENTLY_WB = 3;

        //验证码登录
        public static int TYPE_LOGIN_BY_VALIDATE_CODE = 1;
        //密码登录
        public static int TYPE_LOGIN_BY_PASSWORD = 2;
        //双重验证登录
        public static int TYPE_LOGIN_BY_DOUBLE = 4;
    }

    /**
     * Keys for values passed in a Bundle; both carry the tm_ prefix.
     */
    public static class BundleParam {

        public static String SHOW_BACK_BUTTON = "tm_show_back_button";

        public static String USER_CENTER_FUNCTION_LIST = "tm_user_center_function_list";
    }

    //强制绑定手机号
    public static final int REQ_FORCE_BIND_PHONE = 0x0800;
}
