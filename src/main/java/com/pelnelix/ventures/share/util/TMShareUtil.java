/*
 * Shows a share-target dialog for text, link or local-picture content and routes the chosen target
 * to a share page, the clipboard, a poster dialog or a complaint web page. Every public share call
 * stores its content, listener and restriction flags in fields of one shared instance.
 * showShareDialog then rebuilds the entry list with createTmSharePlatform and opens ShareDialog
 * with the listener for that kind of content. The selection listeners switch on integer codes: 11
 * to 15 start ShareActivity, 21 copies, 24 opens a poster dialog that reuses the same listener,
 * and 22 and 26 open complaint pages. Results reach the caller's PlatformActionListener, which is
 * read from the shared field when they arrive.
 */
package com.pelnelix.ventures.share.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.ErrorPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.QQ;
import cn.sharesdk.framework.QZone;
import cn.sharesdk.framework.ShareContentCustomizeCallback;
import cn.sharesdk.framework.ShortMessage;
import cn.sharesdk.framework.WeChat;
import cn.sharesdk.framework.WechatMoments;
import cn.sharesdk.framework.Weibo;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.share.bean.TMBaseShare;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.bean.TMPictureShare;
import com.pelnelix.ventures.share.bean.TMPosterShare;
import com.pelnelix.ventures.share.bean.TMSharePlatform;
import com.pelnelix.ventures.share.bean.TMSharePosterConfig;
import com.pelnelix.ventures.share.bean.TMTextShare;
import com.pelnelix.ventures.share.config.TMShareConstant;
import com.pelnelix.ventures.share.event.WeixinShareEvent;
import com.pelnelix.ventures.share.login.BaseSharePosterDialog;
import com.pelnelix.ventures.share.login.LoginActivity;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.share.login.LoginUtil;
import com.pelnelix.ventures.share.login.NewUISharePosterDialog;
import com.pelnelix.ventures.share.login.ShareActivity;
import com.pelnelix.ventures.share.login.ShareDialog;
import com.pelnelix.ventures.share.login.SharePosterDialog;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TMShareUtil {

    /**
     * Caller's result listener. Each share call overwrites it, and the callbacks made in goShare
     * read it only when a result arrives, so the listener of the most recent share receives it.
     */
    private PlatformActionListener mPlatformActionListener;
    /**
     * Entries of the dialog being built. createTmSharePlatform replaces this list every time a
     * dialog opens, so the dialog shows the rebuilt list rather than one passed in by a caller.
     */
    private List<TMSharePlatform> mTmSharePlatforms;
    /**
     * Content of the most recent share of each kind. The selection listeners read these fields
     * when a target is tapped, after the dialog is already showing.
     */
    private TMTextShare mTmTextShare;
    private TMLinkShare mTmLinkShare;
    private TMPictureShare mTmPictureShare;
    /**
     * Static, and replaced on every getInstance call. It is used for dialogs, activity starts,
     * preference reads and the clipboard.
     */
    private static Context mContext;
    /**
     * Set to the tapped code on every selection in any dialog and read back through
     * getmIntentType.
     */
    private int mIntentType; //分享再跳转类型，跟微信分享类型保持一致
    /**
     * These two flags restrict createTmSharePlatform to WeChat or to QQ targets. The general share
     * methods clear both flags, and each only-link method sets one of them.
     */
    private boolean mWxOnly = false;
    private boolean mQQOnly = false;
    /**
     * The flag adds the Report entry to the first dialog. goToComplain loads mReportUrl for every
     * report code except 22.
     */
    private boolean mEnableReport = false;
    private String mReportUrl = "";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    static TMShareUtil instance;

    /**
     * Each call replaces the shared static context, so later dialogs, intents and preference reads
     * use the context of the most recent caller. The instance itself is created once and reused;
     * another caller's page starts without the report settings of the last one.
     */
    public static TMShareUtil getInstance(Context context) {
        // The comparison is by reference. Asking with a different context clears the report flag
        // and URL of the previous page before the context is swapped, while asking with the same
        // context keeps them.
        if (instance != null && mContext != context) instance.setEnableReport(false).setReportUrl("");
        mContext = context;
        if (instance == null) {
            instance = new TMShareUtil();
        }
        return instance;
    }

    public TMShareUtil() {
    }

    /**
     * 设置是否打开举报功能
     * @param enableReport 是否打开举报功能
     * */
    public TMShareUtil setEnableReport(boolean enableReport) {
        // Enables the per-page Report entry in the first dialog. The flag persists on the shared
        // instance until set again or another page asks for the instance.
        this.mEnableReport = enableReport;
        return this;
    }

    /**
     * 设置举报url
     * @param reportUrl 举报url
     * */
    public TMShareUtil setReportUrl(String reportUrl) {
        // goToComplain loads this address for any report code other than 22. An empty string is
        // passed on as the load URL unchanged.
        this.mReportUrl = reportUrl;
        return this;
    }

    /**
     * 分享文本
     * @param textShare 分享文本实例
     */
    public void shareText(TMTextShare textShare) {
        // With a null listener, goShare and copyToClipboard skip their result callbacks.
        shareText(textShare, null);
    }

    /**
     * 分享文本
     * @param textShare 分享文本实例
     * @param listener 分享回调
     */
    public void shareText(TMTextShare textShare, PlatformActionListener listener) {
        shareText(textShare, listener, new ArrayList<TMSharePlatform>());
    }

    /**
     * 分享文本
     * @param textShare 分享文本实例
     * @param listener 分享回调
     * @param platforms 平台列表
     */
    public void shareText(TMTextShare textShare, PlatformActionListener listener, List<TMSharePlatform> platforms) {
        // Clears any WeChat-only or QQ-only restriction that an earlier only-link share left on
        // the shared instance.
        mWxOnly = mQQOnly = false;
        this.mPlatformActionListener = listener;
        this.mTmTextShare = textShare;
        // Stored here, but overwritten when showShareDialog calls createTmSharePlatform before the
        // dialog is built.
        this.mTmSharePlatforms = platforms;
        // Each tap resolves against mTmTextShare through the text listener.
        showShareDialog(textShareTypeSelectListener);
    }

    /**
     * 分享本地图片
     * @param pictureShare 分享图片实例
     */
    public void shareImagePath(TMPictureShare pictureShare) {
        shareImagePath(pictureShare, null);
    }

    /**
     * 分享本地图片
     * @param pictureShare 分享图片实例
     * @param listener 分享回调
     */
    public void shareImagePath(TMPictureShare pictureShare, PlatformActionListener listener) {
        shareImagePath(pictureShare, listener, new ArrayList<TMSharePlatform>());
    }

    /**
     * 分享本地图片
     * @param pictureShare 分享图片实例
     * @param listener 分享回调
     * @param platforms 平台列表
     */
    public void shareImagePath(TMPictureShare pictureShare, PlatformActionListener listener, List<TMSharePlatform> platforms) {
        // Clears restrictions left by an earlier only-link share.
        mWxOnly = mQQOnly = false;
        this.mPlatformActionListener = listener;
        this.mTmPictureShare = pictureShare;
        this.mTmSharePlatforms = platforms;
        // The picture listener acts only on the five platform codes.
        showShareDialog(pictureShareTypeSelectListener);
    }

    /**
     * 分享链接
     * @param linkShare 分享链接实例
     */
    public void shareLink(TMLinkShare linkShare) {
        // Delegates with an empty image list and no listener.
        shareLink(linkShare, new ArrayList<String>());
    }

    /**
     * 分享链接
     * @param linkShare 分享链接实例
     * @param image_paths 分享图片地址列表
     */
    public void shareLink(TMLinkShare linkShare, List<String> image_paths) {
        shareLink(linkShare, image_paths, null);
    }

    /**
     * 分享链接
     * @param linkShare 分享链接实例
     * @param listener 分享回调
     */
    public void shareLink(TMLinkShare linkShare, PlatformActionListener listener) {
        // The typed listener argument makes this resolve to the link, image list, listener
        // overload, and the null list is passed along.
        shareLink(linkShare, null, listener);
    }

    /**
     * 分享链接
     * @param linkShare 分享链接实例
     * @param listener 分享回调
     * @param platforms 平台列表
     */
    public void shareLink(TMLinkShare linkShare, PlatformActionListener listener, List<TMSharePlatform> platforms) {
        shareLink(linkShare, new ArrayList<String>(), listener, platforms);
    }

    /**
     * 分享链接
     * @param linkShare 分享链接实例
     * @param image_paths 分享图片地址列表
     * @param listener 分享回调
     */
    public void shareLink(TMLinkShare linkShare, List<String> image_paths, PlatformActionListener listener) {
        shareLink(linkShare, image_paths, listener, new ArrayList<TMSharePlatform>());
    }

    /**
     * 分享链接
     * @param linkShare 分享链接实例
     * @param listener 分享回调
     * @param customizeCallback 分享内容自定义回调
     */
    public void shareLink(TMLinkShare linkShare, PlatformActionListener listener, ShareContentCustomizeCallback customizeCallback) {
        shareLink(linkShare, new ArrayList<String>(), listener);
    }

    /**
     * 分享链接
     * @param linkShare 分享链接实例
     * @param image_paths 分享图片地址列表
     * @param listener 分享回调
     * @param platforms 平台列表
     */
    public void shareLink(TMLinkShare linkShare, List<String> image_paths, PlatformActionListener listener, List<TMSharePlatform> platforms) {
        // Clears restrictions left by an earlier only-link share, so every configured platform can
        // appear.
        mWxOnly = mQQOnly = false;
        this.mPlatformActionListener = listener;
        this.mTmLinkShare = linkShare;
        this.mTmSharePlatforms = platforms;
        // A tap resolves against mTmLinkShare through the link listener.
        showShareDialog(linkShareTypeSelectListener);
    }

    /**
     * 仅微信分享
     * @param linkShare 分享链接实例
     * @param image_paths 分享图片地址列表
     * @param listener 分享回调
     */
    public void shareWechatOnlyLink(TMLinkShare linkShare, List<String> image_paths, PlatformActionListener listener) {
        this.mPlatformActionListener = listener;
        this.mTmLinkShare = linkShare;
        // Only the two WeChat entries and the common copy, poster and report entries are shown.
        // mWxOnly stays set on the shared instance until the next share.
        this.mTmSharePlatforms = new ArrayList<>();
        mTmSharePlatforms.add(TMSharePlatform.Wechat);
        mTmSharePlatforms.add(TMSharePlatform.WechatMoments);
        // With these flags createTmSharePlatform keeps only the WeChat group and drops QQ and
        // Weibo.
        mWxOnly = true;
        mQQOnly = false;
        showShareDialog(linkShareTypeSelectListener);
    }

    /**
     * 仅QQ分享
     * @param linkShare 分享链接实例
     * @param listener 分享回调
     */
    public void shareQQOnlyLink(TMLinkShare linkShare, PlatformActionListener listener) {
        this.mPlatformActionListener = listener;
        this.mTmLinkShare = linkShare;
        // Only QQ and QZone plus the common entries are shown. mQQOnly stays set on the shared
        // instance until the next share.
        this.mTmSharePlatforms = new ArrayList<>();
        mTmSharePlatforms.add(TMSharePlatform.QQ);
        mTmSharePlatforms.add(TMSharePlatform.QZone);
        mWxOnly = false;
        // With these flags createTmSharePlatform keeps only the QQ group and drops WeChat and
        // Weibo.
        mQQOnly = true;
        showShareDialog(linkShareTypeSelectListener);
    }

    /**
     * 生成分享平台列表
     * @param hasPoster 是否生成了海报
     */
    private void createTmSharePlatform(boolean hasPoster){
        // The list starts empty on each call, so no entries carry over from an earlier dialog.
        // Example: WeChat and QQ ids set, no flags, hasPoster false, poster enabled, report switch
        // 1 and mEnableReport false give Wechat, WechatMoments, QQ, QZone, Poster, Copy and
        // GlobalReport, with WeiBo after QZone if its id is set.
        mTmSharePlatforms = new ArrayList<>();
        // A platform group appears only when its app id is non-empty. The QQ-only flag hides the
        // WeChat group.
        if (!TextUtils.isEmpty(LoginConstant.WX_APP_ID) && !mQQOnly) {
            mTmSharePlatforms.add(TMSharePlatform.Wechat);
            mTmSharePlatforms.add(TMSharePlatform.WechatMoments);
        }
        if (!TextUtils.isEmpty(LoginConstant.QQ_APP_ID) && !mWxOnly) {
            mTmSharePlatforms.add(TMSharePlatform.QQ);
            mTmSharePlatforms.add(TMSharePlatform.QZone);
        }
        // Either restriction flag hides Weibo.
        if (!TextUtils.isEmpty(LoginConstant.WB_APP_ID) && !mWxOnly && !mQQOnly) {
            mTmSharePlatforms.add(TMSharePlatform.WeiBo);
        }
        //举报
        int isReportOpen = TMSharedPUtil.getShareReportSwitch(mContext);
        boolean has_report = isReportOpen == 1;
        boolean isPoster = false;

        //海报
        try {
            // The poster config is JSON under key tm_share_config in the tm_sp preferences. A
            // missing value, a null parse result, an enable other than 1 or any parse exception
            // leaves isPoster false.
            String posterConfigJson = TMSharedP.getString(mContext, "tm_sp", "tm_share_config");
            if (!TextUtils.isEmpty(posterConfigJson)) {
                TMSharePosterConfig sharePosterConfig = GsonUtil.gson.fromJson(posterConfigJson, TMSharePosterConfig.class);
                if (sharePosterConfig != null) {
                    int posterEnable = sharePosterConfig.getEnable();
                    if (posterEnable == 1) {
                        isPoster = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        //海报开启则添加海报
        if (!hasPoster && isPoster) {
            mTmSharePlatforms.add(TMSharePlatform.Poster);
        }
        //非海报详情添加复制
        if (!hasPoster) {
            mTmSharePlatforms.add(TMSharePlatform.Copy);
        }
        //海报详情添加保存按钮
        if (hasPoster) {
            mTmSharePlatforms.add(TMSharePlatform.DownloadPoster);
        }
        // Needs both the global preference switch and the first dialog.
        if(has_report && !hasPoster){
            mTmSharePlatforms.add(TMSharePlatform.GlobalReport);
        }
        //进页面初始化的举报参数和地址
        if(mEnableReport && !hasPoster){
            mTmSharePlatforms.add(TMSharePlatform.Report);
        }
    }

    /**
     * 分享平台选择弹框
     * @param typeSelectListener 分享平台选择监听事件
     */
    private void showShareDialog(ShareDialog.ShareTypeSelectListener typeSelectListener){
        // false marks the first dialog rather than the poster dialog, so the Copy, Poster and
        // report entries are allowed.
        createTmSharePlatform(false);
        ShareDialog shareDialog = new ShareDialog(mContext, mTmSharePlatforms, typeSelectListener);
        shareDialog.show();
    }

    /**
     * 文本分享选择事件
     */
    ShareDialog.ShareTypeSelectListener textShareTypeSelectListener = new ShareDialog.ShareTypeSelectListener() {
        @Override
        public void onTypeSelect(int selectType) {
            // Recorded before the switch, so getmIntentType reports the last tapped code even for
            // copy or report taps.
            mIntentType = selectType;
            switch (selectType) {
                case 11://微信
                case 12://朋友圈
                case 13://QQ
                case 14://QQ空间
                case 15://微博
                // The event carries the listener and the tapped code, and it is posted on the
                // default EventBus before ShareActivity is started.
                WeixinShareEvent wxEvent = new WeixinShareEvent();
                wxEvent.setPlatformActionListener(mPlatformActionListener);
                wxEvent.setmSelectType(selectType);
                EventBus.getDefault().post(wxEvent);
                    // 2 is the share type for text that is passed to ShareActivity.
                    goShare(selectType, 2, mTmTextShare);
                    break;
                case 21://复制
                    // Copies the text body; the link listener copies the URL instead.
                    copyToClipboard(selectType, mTmTextShare.getContent());
                    break;
                case 24://生成海报
                    // A text poster has no cover and no QR link; the content serves as its title.
                    goSharePoster(mTmTextShare, "", mTmTextShare.getContent(), "");
                    break;
                case 22://举报跳转
                // Codes 22 and 26 differ only in the URL that goToComplain loads.
                case 26:
                    goToComplain(selectType);
                    break;
            }
        }
    };

    /**
     * 链接分享选择事件
     */
    ShareDialog.ShareTypeSelectListener linkShareTypeSelectListener = new ShareDialog.ShareTypeSelectListener() {
        @Override
        public void onTypeSelect(int selectType) {
            mIntentType = selectType;
            switch (selectType) {
                case 11://微信
                case 12://朋友圈
                case 13://QQ
                case 14://QQ空间
                case 15://微博
                    WeixinShareEvent wxEvent = new WeixinShareEvent();
                    wxEvent.setPlatformActionListener(mPlatformActionListener);
                    wxEvent.setmSelectType(selectType);
                    EventBus.getDefault().post(wxEvent);
                    // 1 is the share type for links.
                    goShare(selectType, 1, mTmLinkShare);
                    break;
                case 21://复制
                    copyToClipboard(selectType, mTmLinkShare.getUrl());
                    break;
                case 24://生成海报
                    // The cover comes from getSharePicture with true, the title becomes the poster
                    // text, and the URL feeds the QR code.
                    goSharePoster(mTmLinkShare,
                            mTmLinkShare.getSharePicture(mContext, true),
                            mTmLinkShare.getTitle(),
                            mTmLinkShare.getUrl());
                    break;
                case 22://举报跳转
                case 26:
                    goToComplain(selectType);
                    break;
            }
        }
    };

    /**
     * 图片分享选择事件
     */
    ShareDialog.ShareTypeSelectListener pictureShareTypeSelectListener = new ShareDialog.ShareTypeSelectListener() {
        @Override
        public void onTypeSelect(int selectType) {
            mIntentType = selectType;
            // Only codes 11 to 15 are handled here. Any other tap only updates mIntentType.
            switch (selectType) {
                case 11://微信
                case 12://朋友圈
                case 13://QQ
                case 14://QQ空间
                case 15://微博
                    WeixinShareEvent wxEvent = new WeixinShareEvent();
                    wxEvent.setPlatformActionListener(mPlatformActionListener);
                    wxEvent.setmSelectType(selectType);
                    EventBus.getDefault().post(wxEvent);
                    // 3 is the share type for pictures.
                    goShare(selectType, 3, mTmPictureShare);
                    break;
            }
        }
    };

    /**
     * 跳转分享页面
     * @param selectType 分享平台
     * @param shareType 分享类型
     * @param baseShare 分享参数实例
     */
    private void goShare(int selectType, int shareType, TMBaseShare baseShare) {
        // Registers the result listener statically on ShareActivity before starting it, so a later
        // goShare or goWXApp replaces it. Each callback maps the code back to a Platform through
        // getPlatform and passes the code as the action value, dropping userInfo and the error
        // message.
        ShareActivity.setLoginListener(new LoginUtil.LoginListener() {
            @Override
            public void onComplete(int type, HashMap<String, Object> userInfo) {
                // Reads the field at callback time, so the listener of whichever share ran last
                // receives the result.
                if (mPlatformActionListener != null) {
                    mPlatformActionListener.onComplete(getPlatform(selectType), selectType, null);
                }
            }

            @Override
            public void onError(int type, String errorMsg) {
                if (mPlatformActionListener != null) {
                    mPlatformActionListener.onError(getPlatform(selectType), selectType, null);
                }
            }

            @Override
            public void onCancel(int type) {
                if (mPlatformActionListener != null) {
                    mPlatformActionListener.onCancel(getPlatform(selectType), selectType);
                }
            }

        });
        Intent intent = new Intent(mContext, ShareActivity.class);
        intent.putExtra("type", selectType);
        intent.putExtra("share_type", shareType);
        // putExtra accepts this object only because TMBaseShare is Parcelable or Serializable.
        intent.putExtra("share_param", baseShare);
        mContext.startActivity(intent);
    }

    /**
     * 跳转海报分享页面
     * @param baseShare 分享参数实例
     * @param cover 海报封面图
     * @param content 海报分享标题
     * @param content_link 海报二维码代表的链接
     */
    private void goSharePoster(TMBaseShare baseShare, String cover, String content, String content_link) {
        // Reads the same preference JSON that createTmSharePlatform checked for the poster switch.
        String posterConfigJson = TMSharedP.getString(mContext, "tm_sp", "tm_share_config");
        TMSharePosterConfig sharePosterConfig = GsonUtil.gson.fromJson(posterConfigJson, TMSharePosterConfig.class);
        TMPosterShare posterShare = new TMPosterShare();
        posterShare.setAppLogo(sharePosterConfig.getApp_logo());
        posterShare.setAppName(sharePosterConfig.getApp_name());
        posterShare.setAppSlogan(sharePosterConfig.getApp_slogan());
        posterShare.setPosterBg(sharePosterConfig.getBg_img());
        // The Android-specific download link takes priority. The generic download_url is the
        // fallback when it is null or empty.
        if (!TextUtils.isEmpty(sharePosterConfig.getAndroid_url())) {
            posterShare.setAppDownloadLink(sharePosterConfig.getAndroid_url());
        } else {
            posterShare.setAppDownloadLink(sharePosterConfig.getDownload_url());
        }
        posterShare.setQrCodeType(sharePosterConfig.getLink_type());
        posterShare.setCover(cover);
        posterShare.setContent(content);
        posterShare.setContentLink(content_link);
        posterShare.setSloganPic(sharePosterConfig.getSlogan_pic());
        posterShare.setQrRightColor(sharePosterConfig.getQr_right_color());
        posterShare.setTimeColor(sharePosterConfig.getTime_color());
        // The display switches and the time come from the share content, not from the global
        // poster config.
        posterShare.setShowPosterTitle(baseShare.getShowPosterTitle());
        posterShare.setShowPosterSloganPic(baseShare.getShowPosterSloganPic());
        posterShare.setTime(baseShare.getTime());
        // Rebuilds the entry list in poster mode before the dialog reads it, giving the platforms
        // plus DownloadPoster with no Poster, Copy or report entries.
        createTmSharePlatform(true);
        BaseSharePosterDialog shareDialog = getBaseSharePosterDialog(baseShare, posterShare);
        shareDialog.show();
    }

    /**
     * 返回海报分享实例
     * @param baseShare  分享信息实例
     * @param posterShare  海报信息实例
     */
    private BaseSharePosterDialog getBaseSharePosterDialog(TMBaseShare baseShare, TMPosterShare posterShare) {
        BaseSharePosterDialog sharePosterDialog;
        // The constant picks one of two poster dialog layouts. Both receive the same entries, and
        // a link share gets the link listener while any other share gets the text listener.
        if (TMShareConstant.IS_ENABLE_NEW_UI)
            sharePosterDialog = new NewUISharePosterDialog(mContext, mTmSharePlatforms, (baseShare instanceof TMLinkShare) ? linkShareTypeSelectListener : textShareTypeSelectListener);
        else
            sharePosterDialog = new SharePosterDialog(mContext, mTmSharePlatforms, (baseShare instanceof TMLinkShare) ? linkShareTypeSelectListener : textShareTypeSelectListener);
        sharePosterDialog.setPosterShare(posterShare);
        // The poster dialog is handed the caller's listener directly as well.
        sharePosterDialog.setPlatformActionListener(mPlatformActionListener);
        return sharePosterDialog;
    }

    /**
     * 跳转举报页面
     * @param selectType 分享平台
     */
    private void goToComplain(int selectType){
        try{
            // An implicit intent whose action is this app's package name plus .web.container. The
            // catch swallows any failure, such as no matching activity, so the tap then does
            // nothing.
            Intent intent = new Intent(mContext.getPackageName() + ".web.container");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            String url = "";
            // Example: a COMPLAIN of /report becomes BASE_URL followed by /report, while a value
            // starting with http is used unchanged.
            if(TMShareConstant.COMPLAIN.startsWith("http")){
                url = TMShareConstant.COMPLAIN;
            }else{
                url = TMServerConfig.BASE_URL + TMShareConstant.COMPLAIN;
            }
            // Code 22 keeps the configured complaint URL. Any other code, in practice 26, loads
            // the page-level mReportUrl set through setReportUrl.
            if(selectType != 22){
                url = mReportUrl;
            }
            bundle.putString("load_url", url);
            // Title text that the web container receives together with the URL.
            bundle.putString("model_name", "举报");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * 复制到剪贴板
     * @param selectType 分享平台
     * @param content 复制的内容
     */
    private void copyToClipboard(int selectType, String content) {
        ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clip);
        // The toast always follows setPrimaryClip; no failure case is checked before it.
        TMToast.show("复制成功");
        if (mPlatformActionListener != null) {
            // Reports success with a ShortMessage platform and the copy code as the action, so a
            // caller can tell a copy from a platform share by that value.
            mPlatformActionListener.onComplete(new ShortMessage(), selectType, null);
        }
    }

    /**
     * 跳转微信小程序
     * @param userName 用户名
     * @param path 跳转路径
     * @param type 跳转类型
     * @param platformActionListener 分享回调
     */
    public void goWXApp(String userName, String path, int type, PlatformActionListener platformActionListener) {
        // Also stored in the field, but the callbacks below use the captured parameter, so a later
        // share that changes the field does not redirect these results.
        this.mPlatformActionListener = platformActionListener;
        ShareActivity.setLoginListener(new LoginUtil.LoginListener() {
            @Override
            public void onComplete(int i, HashMap<String, Object> hashMap) {
                if (platformActionListener != null) {
                    // Every outcome is reported as WeChat with action 0, whatever type was
                    // requested.
                    platformActionListener.onComplete(new WeChat(), 0, null);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (platformActionListener != null) {
                    platformActionListener.onError(new WeChat(), 0, null);
                }
            }

            @Override
            public void onCancel(int i) {
                if (platformActionListener != null) {
                    platformActionListener.onCancel(new WeChat(), 0);
                }
            }
        });
        // Results still come back through the listener registered on ShareActivity above, even
        // though LoginActivity is the one started here.
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Code 23 together with the username, path and app_type extras drives the jump.
        intent.putExtra("type", 23);
        intent.putExtra("username", userName);
        intent.putExtra("path", path);//小程序的路径
        intent.putExtra("app_type", type);
        mContext.startActivity(intent);
    }

    /**
     * 返回分享平台实例
     * @param selectType 分享平台
     */
    public static Platform getPlatform(int selectType){
        // These codes match the dialog select codes 11 to 15. Any other code, such as the copy
        // code 21, yields ErrorPlatform, and every call builds a new instance.
        switch (selectType){
            case 11:
                return new WeChat();
            case 12:
                return new WechatMoments();
            case 13:
                return new QQ();
            case 14:
                return new QZone();
            case 15:
                return new Weibo();
            default:
                return new ErrorPlatform();
        }
    }

    /**
     * 获取软件图标的 Bitmap格式
     * @param context Context
     * @return bitmap
     */
    public static synchronized Bitmap getBitmap(Context context) {
        // The application context's package manager looks up this package's own icon. A bitmap icon
        // gives its bitmap; any other drawable, such as an adaptive icon, is drawn into one.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        Drawable d = packageManager.getApplicationIcon(applicationInfo);
        if (!(d instanceof BitmapDrawable)) {
            // The bitmap is sized to the drawable's intrinsic width and height, and ARGB_8888
            // keeps any transparency in the icon.
            Bitmap drawn = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            // Bounds must span the bitmap, or draw would paint at the drawable's earlier bounds.
            d.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
            d.draw(new Canvas(drawn));
            return drawn;
        }
        return ((BitmapDrawable) d).getBitmap();
    }

    /**
     * 获取分享回调
     */
    public PlatformActionListener getPlatformActionListener() {
        // Returns whatever the most recent share call or setter stored, which can be null.
        return mPlatformActionListener;
    }

    /**
     * 设置分享回调
     * @param platformActionListener 分享回调
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        // Changing it also changes who receives pending goShare results, since those callbacks
        // read this field when they fire.
        this.mPlatformActionListener = platformActionListener;
    }

    /**
     * 获取分享再跳转类型
     */
    public int getmIntentType() {
        // The last code tapped in any dialog of the shared instance. Starting a new share does not
        // reset it.
        return mIntentType;
    }

    /**
     * 设置分享再跳转类型
     */
    public void setmIntentType(int type) {
        // Overwritten again by the next tap in any dialog.
        this.mIntentType = type;
    }
}
