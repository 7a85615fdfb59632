/*
 * Lists the server endpoint paths the user center requests as relative string constants with no
 * host; the class holds no logic. As static final String literals they are compile-time constants
 * that javac copies into each class reading them, so changing a value means recompiling those
 * callers too. Most paths begin with a slash, but MESSAGE_LIST and GET_REGION_LIST do not, and
 * GET_REGION_LIST names a static JSON file rather than an action. Whatever joins them to a base
 * must accept both forms.
 */
package com.pelnelix.ventures.usercenter.config;

/**
 * Letter case differs between entries, such as /Member against /member and /Api/Popup against
 * /api, so keep each exactly as written. Several names look alike but hit different routes.
 * GET_VERIFY_PWD and GET_VERIFY_CODE differ only in the login versus member segment.
 * IS_NEED_MEMBER_CHECK and GET_MEMBER_CHECK both end in getMemberCheck, under /api/system and
 * /member/Member. SET_MESSAGE_READ and MARK_READING_STATUS sit under Msgcenter and
 * Membermessagepush. THIRD_LOGIN adds a V2 suffix to the THIRD_LOGIN_NOT_REQUEST_PHONE action.
 * ADD_LOCATION_INFO and SET_REMIND_MESSAGE are the only paths starting with /system.
 */
public class TMUrlConfig {

    //-------------用户中心所有接口地址---------------

    /**
     * 一键登录、验证码登录接口
     */
    public static final String ONE_KEY_LOGIN = "/member/login/memberLogin";

    /**
     * 获取会员:密码登陆的验证码
     */
    public static final String GET_VERIFY_PWD = "/member/login/getVerify";

    /**
     * 获取短信验证码接口
     */
    public static final String GET_VERIFY_CODE = "/member/member/getVerify";

    /**
     * 获取第三方登录的地址
     */
    public static final String THIRD_LOGIN_NOT_REQUEST_PHONE = "/Member/login/anotherLogin";

    /**
     * 获取第三方登录的地址
     */
    public static final String THIRD_LOGIN = "/Member/login/anotherLoginV2";

    /**
     * 获取广告列表
     */
    public static final String GET_ADV_LIST = "/member/adv/getAdvList";

    /**
     * 取消第三方绑定
     */
    public static final String CANCEL_BIND_INFO = "/Member/Login/cancelBindInfo";

    /**
     * 重置密码
     */
    public static final String UPDATE_PASSWORD = "/member/Member/updatePass";

    /**
     * 提交认证资料
     */
    public static final String PUT_AUTH = "/member/member/putCertificationdata";

    /**
     * 更换手机
     */
    public static final String CHANGE_MOBILE = "/Member/member/changeMobile";

    /**
     * 获取完整身份信息
     */
    public static final String GET_MEMBER_INFO_NEW = "/member/Member/getMemberInfo";

    /**
     * 添加常用地址
     */
    public static final String ADD_EDIT_ADDRESS = "/member/member/addEditaddress";

    /**
     * 删除常用地址
     */
    public static final String DELETE_ADDRESS = "/member/member/addressStatus";

    /**
     * 查询常用地址列表
     */
    public static final String GET_ADDRESS_LIST = "/member/member/getShippingaddresslist";

    /**
     * 增加下载量
     */
    public static final String ADD_DOWNLOAD = "/api/Downloads/plus";

    /**
     * 获取邀请配置
     */
    public static final String GET_INVITE_CONFIGS = "/api/Invite/getConfigs";

    /**
     * 发送消息（V2）
     */
    public static final String SEND_MSG_V2 = "/member/member/sendMsgV2";

    /**
     * 获取消息列表（新）
     */
    public static final String GET_MSG_LIST = "/member/Msgcenter/getMsgsList";

    /**
     * 设置消息为已读（新）
     */
    public static final String SET_MESSAGE_READ = "/member/Msgcenter/readMsgsList";

    /**
     * 获取所有未读消息的总数
     */
    public static final String GET_ALL_MESSAGE_COUNT = "/member/Msgcenter/getAllCount";

    /**
     * 获取推送消息列表
     */
    public static final String MESSAGE_LIST = "member/membermessagepush/messageList";

    /**
     * 设置消息为已读
     */
    public static final String MARK_READING_STATUS = "/member/Membermessagepush/MarkReadingStatus";

    /**
     * 获取隐私政策文章
     */
    public static final String GET_PRIVACY_ARTICLE = "/Member/Article/getPrivacyArticle";

    /**
     * 获取免责声明文章
     */
    public static final String GET_RELIEF_ARTICLE = "/Member/Article/getReliefArticle";

    /**
     * 验证是否需要验证登陆密码
     */
    public static final String IS_NEED_MEMBER_CHECK = "/api/system/getMemberCheck";

    /**
     * 更新密码验证状态
     */
    public static final String UPDATE_MEMBER_CHECK_STATUS = "/member/Member/updateMemberCheckStatus";

    /**
     * 获取上传目录
     */
    public static final String GET_UPLOAD_CONFIG = "/api/Upload/getUploadConfig";

    /**
     * 图片上传
     */
    public static final String IMG_UPLOAD = "/api/Upload/imgUpload";

    /**
     * 返回邀请人的信息
     */
    public static final String GET_MY_INVITE_INFO = "/api/Invite/getMyinviteInfo";

    /**
     * 绑定邀请码
     */
    public static final String ADD_INVITE = "/api/Invite/addInvite";

    /**
     * 绑定手机号
     */
    public static final String BIND_MOBILE = "/member/member/bindMobile";

    /**
     * 获取地区列表
     */
    public static final String GET_REGION_LIST = "public/jsonData/region.json";

    /**
     * 获取第三方绑定手机链接
     */
    public static final String BIND_OTHER_LOGIN_INFO = "/Member/login/bindOtherLoginInfo";

    /**
     * 获取关注列表
     */
    public static final String GET_FOCUS_LIST = "/member/Focus/getFocusList";

    /**
     * 取消关注
     */
    public static final String FOCUS_OFF = "/member/Focus/focusOff";

    /**
     * 关注
     */
    public static final String FOCUS_ON = "/member/Focus/focusOn";

    /**
     * 获取关于我们下面的文章信息
     */
    public static final String GET_ABOUT_US_ARTICLE = "/Member/Article/getAboutUsArticle";

    /**
     * 获取收藏和浏览足迹的数量
     */
    public static final String GET_COUNT_STAR_AND_FOOTPRINT = "/member/memberstar/countStarAndFootprint";

    /**
     * 获取收藏列表信息
     */
    public static final String GET_STAR_LIST = "/Member/Memberstar/getStarList";

    /**
     * 清空收藏列表信息
     */
    public static final String CLEAR_COLLECTION = "/member/Memberstar/clearStar";

    /**
     * 删除收藏列表信息
     */
    public static final String DELETE_STAR_LIST = "/member/Memberstar/deleteStar";

    /**
     * 获取足迹列表
     */
    public static final String GET_FOOT_PRINT_LIST = "/Member/Memberfootprint/getFootprintList";

    /**
     * 清空足迹列表
     */
    public static final String CLEAR_HISTORY = "/member/Memberfootprint/clearFootprint";

    /**
     * 删除足迹列表
     */
    public static final String DELETE_HISTORY = "/member/Memberfootprint/deleteFootprint";

    /**
     * 获取个配列表数据
     */
    public static final String GET_PERSONAL_HOME_PAGE_CONFIG = "/member/Personal/getConfigList";

    /**
     * 获取首页背景图片
     */
    public static final String GET_BACKGROUND_PIC = "/api/system/getBackGroupPic";

    /**
     * 获取自定义配置
     */
    public static final String GET_CONFIGS = "/api/Configs/getConfigs";

    /**
     * 获取单位邀请码v1(加强登录的单位版本下)
     */
    public static final String GET_UNIT_INVITE_CODE = "/api/Invite/getUnitInviteCode";

    /**
     * 获取单位邀请码v2(加强登录的单位版本下)
     */
    public static final String GET_UNIT_INVITE_CODE_V2 = "/api/Invite/cCodes";

    /**
     * 提交意见反馈
     */
    public static final String ADD_OPINION_INFO = "/Member/Memberopinion/addOpinionInfo";

    /**
     * 检查客户端更新
     */
    public static final String CHECK_UPDATE_CLIENT = "/api/system/checkUpdateClient";

    /**
     * 获取弹窗列表
     */
    public static final String GET_POPUP_LIST = "/Api/Popup/getPopupList";

    /**
     * 获取会员中心容器列表
     */
    public static final String GET_MEMBER_PAGE_ONE = "/api/Memberpage/getMemberpageOne";

    /**
     * 获取消息数量
     */
    public static final String GET_MESSAGE_COUNT = "/member/Membermessagepush/MessageCount";

    /**
     * 获取消息样式
     */
    public static final String GET_MESSAGE_STYLE = "/member/Msgcenter/getStyle";
    /**
     * 设置消息样式
     */
    public static final String SET_MESSAGE_STYLE = "/member/Msgcenter/setStyle";

    /**
     * 获取他人信息
     */
    public static final String GET_OTHER_MEMBER_INFO = "/member/Member/getOtherMemberInfo";

    /**
     * 会员签到
     */
    public static final String MEMBER_POINT_SIGN = "/member/Member/memberPointSign";
    /**
     * 获取会员签到状态
     */
    public static final String GET_MEMBER_POINT_SIGN = "/member/Member/getMemberPointSign";

    /**
     * 获取提醒列表
     */
    public static final String GET_REMIND_LIST = "/member/Membermessagepush/getRemindList";

    /**
     * 获取通知公告列表
     */
    public static final String GET_NOTICE_LIST = "/member/Membermessagepush/GetNoticeList";

    /**
     * 阅读提醒
     */
    public static final String REMIND_READING = "/member/Membermessagepush/remindReading";

    /**
     * 阅读通知公告
     */
    public static final String SET_NOTICE_READ = "/member/Membermessagepush/readNoticeList";

    /**
     * 获取会员信息检测状态
     */
    public static final String GET_MEMBER_CHECK = "/member/Member/getMemberCheck";

    /**
     * 提交定位信息
     */
    public static final String ADD_LOCATION_INFO = "/system/Member/addLocationInfo";

    /**
     * 设置提醒消息
     */
    public static final String SET_REMIND_MESSAGE = "/system/Membermessagepush/setRemindMessage";

}
