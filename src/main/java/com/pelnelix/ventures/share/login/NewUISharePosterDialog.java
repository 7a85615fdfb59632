/*
 * Shows a full-screen poster built from the TMPosterShare data: text, time, app name and logo, an
 * optional QR code, and a cover image that Glide loads in the background. Until the cover is
 * ready, a loading view hides the poster. Choosing a platform captures the poster frame as a
 * bitmap and saves it to the album. Type 25 stops there; other types send the saved file to
 * ShareActivity, with results relayed to platformActionListener through a static login listener
 * and an EventBus event.
 */
package com.pelnelix.ventures.share.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.ErrorPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.QQ;
import cn.sharesdk.framework.QZone;
import cn.sharesdk.framework.WeChat;
import cn.sharesdk.framework.WechatMoments;
import cn.sharesdk.framework.Weibo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnelix.ventures.config.TMConstant;
import com.pelnelix.ventures.share.R;
import com.pelnelix.ventures.share.bean.TMBaseShare;
import com.pelnelix.ventures.share.bean.TMPictureShare;
import com.pelnelix.ventures.share.bean.TMSharePlatform;
import com.pelnelix.ventures.share.event.WeixinShareEvent;
import com.pelnelix.ventures.share.util.BitmapUtil;
import com.pelnelix.ventures.share.util.ZXingUtils;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.widget.toast.TMToast;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUISharePosterDialog extends BaseSharePosterDialog {

    private LinearLayout llLoading, llPoster;
    private FrameLayout flPoster;
    private LinearLayout llShareContent;
    private LinearLayout llHasCover;
    private LinearLayout llNoCover;
    private TextView tvNoCoverTime;
    private TextView tvContent;
    private TextView tvNoCoverTitle;
    private ImageView ivCover;

    public NewUISharePosterDialog(Context mContext, List<TMSharePlatform> tmSharePlatforms, ShareTypeSelectListener listener) {
        super(mContext, tmSharePlatforms, listener);
    }

    /**
     * Always uses the poster layout, whatever the new-UI flag says. ShareDialog.onCreate calls
     * this to set the content view.
     */
    @Override
    public int getContentViewId() {
        return R.layout.new_ui_dialog_share_poster_picture;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * super.onCreate sets the content view and builds the platform list first, so every
     * findViewById below finds the poster layout's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves the view fields null, and createPosterCover is never reached.
        if (tmPosterShare == null) {
            //海报分享数据为空时候，直接关闭弹框
            dismiss();
            return;
        }
        LinearLayout llPosterClick = findViewById(R.id.ll_poster_click);
        llPoster = findViewById(R.id.ll_poster);
        llLoading = findViewById(R.id.ll_loading);
        // A tap on this area closes the dialog.
        llPosterClick.setOnClickListener(view -> dismiss());
        flPoster = findViewById(R.id.fl_poster);
        llShareContent = findViewById(R.id.ll_share_content);
        llHasCover = findViewById(R.id.ll_has_cover);
        llNoCover = findViewById(R.id.ll_no_cover);
        TextView tvHasCoverTime = findViewById(R.id.tv_time);
        tvNoCoverTime = findViewById(R.id.tv_no_cover_time);
        TextView tvAppName = findViewById(R.id.tv_app_name);
        ImageView ivAppLogo = findViewById(R.id.iv_app_logo);
        LinearLayout llQrCode = findViewById(R.id.ll_qr_code);
        tvContent = findViewById(R.id.tv_content);
        ivCover = findViewById(R.id.iv_cover);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        tvNoCoverTitle = findViewById(R.id.tv_no_cover_title);

        tvContent.setText(tmPosterShare.getContent());
        tvHasCoverTime.setText(tmPosterShare.getTime());
        tvNoCoverTime.setText(tmPosterShare.getTime());
        tvAppName.setText(TMAndroid.getAppName(getContext()));
        Glide.with(getContext()).load(TMConstant.logo).into(ivAppLogo);
        String appDownloadLink = tmPosterShare.getAppDownloadLink();
        String content_link = tmPosterShare.getContentLink();
        // Without either link there is nothing to encode, so the QR block is hidden.
        if (TextUtils.isEmpty(appDownloadLink) && TextUtils.isEmpty(content_link)) {
            llQrCode.setVisibility(View.GONE);
        } else {
            llQrCode.setVisibility(View.VISIBLE);
            String codeText;
            // Type 1 prefers the app download link; every other type prefers the content link.
            // Example: type 1, download link empty, content link "x" gives "x"; type 0 with both
            // set gives the content link.
            if (tmPosterShare.getQrCodeType() == 1) {
                codeText = TextUtils.isEmpty(appDownloadLink) ? content_link : appDownloadLink;
            } else {
                codeText = !TextUtils.isEmpty(content_link) ? content_link : appDownloadLink;
            }
            // The QR bitmap is 44dp converted to pixels for this screen.
            ivQrCode.setImageBitmap(ZXingUtils.createQRCode(codeText, TMDensity.dipToPx(getContext(), 44), 0));
        }
        createPosterCover();
    }

    /**
     * Picks between the no-cover and with-cover layouts. Without a cover, the poster shows at
     * once. With a cover, it waits for Glide to finish, whether the load works or fails.
     */
    private void createPosterCover() {
        String imageUrl = tmPosterShare.getCover();
        if (imageUrl == null) {
            imageUrl = "";
        }
        // No image to load, so the loading view is swapped for the poster right away. The title
        // comes from the content text.
        if (TextUtils.isEmpty(imageUrl)) {
            llHasCover.setVisibility(View.GONE);
            llNoCover.setVisibility(View.VISIBLE);
            llPoster.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
            tvNoCoverTime.setVisibility(TextUtils.isEmpty(tmPosterShare.getTime()) ? View.GONE : View.VISIBLE);
            tvNoCoverTitle.setText(tmPosterShare.getContent());
        } else {
            llHasCover.setVisibility(View.VISIBLE);
            llNoCover.setVisibility(View.GONE);
            //海报标题设置为不显示时隐藏标题
            if (tmPosterShare.getShowPosterTitle() == 2) {
                tvContent.setVisibility(View.GONE);
            }else {
                tvContent.setVisibility(TextUtils.isEmpty(tmPosterShare.getContent()) ? View.GONE : View.VISIBLE);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
            DisplayMetrics dm = TMAndroid.getDisplayMetrics(getContext());
            // The cover is shown at the screen width minus 84dp. Its height comes from the image's
            // aspect ratio. Example: 1080px wide at density 3 gives 1080 - 252 = 828. An 800x400
            // image (ratio 2) then gets a height of 414.
            int width = dm.widthPixels - TMDensity.dipToPx(getContext(), 84);
            Glide.with(getContext()).load(imageUrl)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure, the poster still appears, just without a cover image.
                            // Returning false lets Glide carry on with its default failure
                            // handling.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                llPoster.setVisibility(View.VISIBLE);
                                llLoading.setVisibility(View.GONE);
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // submit() calls back on Glide's thread: the views are set on the main thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                //设置动态设置ImageView的高度
                                float ratio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                                // The cast truncates toward zero, so 828 / 1.5 = 552.0 gives 552.
                                layoutParams.height = (int) (width / ratio);
                                ivCover.setLayoutParams(layoutParams);
                                // FIT_XY fills the computed box exactly, since the box already has
                                // the image's ratio.
                                ivCover.setScaleType(ImageView.ScaleType.FIT_XY);

                                ivCover.setImageDrawable(resource);
                                llPoster.setVisibility(View.VISIBLE);
                                llLoading.setVisibility(View.GONE);
                            });
                            // False lets Glide also deliver the resource to its own target. The
                            // ImageView is set by hand above.
                            return false;
                        }
                    }).submit();
        }
    }

    /**
     * Overrides ShareDialog.goClick so that a tap saves or shares the poster instead of only
     * notifying the type listener. Without storage permission, the code only requests it and
     * leaves the dialog open, so the user has to tap again.
     */
    @Override
    protected void goClick(int mSelectType) {

        if (AndPermission.hasPermission(getContext(), Permission.STORAGE)) {
            try {
                // Captures flPoster as it is drawn at this moment, so the saved image matches what
                // is on screen.
                Bitmap bitmap = BitmapUtil.createBitmapByView(flPoster);
                String resultPath = BitmapUtil.saveBitmapToAlbum(getContext(), bitmap);
                // An empty path means the save failed. Returning here skips dismiss, so the dialog
                // stays open for another try.
                if (TextUtils.isEmpty(resultPath)) {
                    if (mSelectType == 25) {
                        TMToast.show("海报保存失败，请重试");
                    } else {
                        TMToast.show("海报保存失败，无法分享");
                    }
                    return;
                }
                // Type 25 is save-only: the user is told the poster is in the album and nothing is
                // shared.
                if (mSelectType == 25) {
                    TMToast.show("海报已保存到相册");
                } else {
                    // The saved file path is the content of a picture share.
                    TMPictureShare tmPictureShare = new TMPictureShare();
                    tmPictureShare.setContent(resultPath);
                    doSharePoster(mSelectType, tmPictureShare);
                }
            } catch (Exception e) {
                // Any exception from capture, save or share start ends in the same toast. The
                // dialog is then dismissed.
                TMToast.show(mSelectType == 25 ? "海报保存失败，请重试" : "海报保存失败，无法分享");
            }
            dismiss();
        } else {
            AndPermission.with(getContext()).permission(Permission.STORAGE).start();
        }
    }

    /**
     * super.show applies ShareDialog's bottom placement and width, and this method then sets the
     * height to fill the screen. On the first show, onCreate has already run and dismissed the
     * dialog when the poster data is null; the toast explains why.
     */
    @Override
    public void show() {
        super.show();
        if (tmPosterShare == null) {
            TMToast.show("分享内容有误");
            return;
        }
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The static listener is set on ShareActivity before the activity starts, so it is in place
     * for any callback. Each callback builds the Platform for this type and passes it to
     * platformActionListener, if one is set. The EventBus event carries the same listener and type
     * to any subscriber.
     */
    private void doSharePoster(final int mSelectType, TMPictureShare tmPictureShare) {
        ShareActivity.setLoginListener(new LoginUtil.LoginListener() {

            @Override
            public void onComplete(int code, HashMap<String, Object> data) {
                if (platformActionListener != null) {
                    // No result map is forwarded; the listener gets null for it.
                    platformActionListener.onComplete(getPlatform(mSelectType), mSelectType, null);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (platformActionListener != null) {
                    platformActionListener.onError(getPlatform(mSelectType), mSelectType, null);
                }
            }

            @Override
            public void onCancel(int code) {
                if (platformActionListener != null) {
                    platformActionListener.onCancel(getPlatform(mSelectType), mSelectType);
                }
            }
        });
        WeixinShareEvent event = new WeixinShareEvent();
        event.setPlatformActionListener(platformActionListener);
        event.setmSelectType(mSelectType);
        EventBus.getDefault().post(event);
        goShare(mSelectType, tmPictureShare);
    }

    /**
     * Starts ShareActivity with the selected type, a share_type of 3 and the parcelable share
     * bean.
     */
    private void goShare(int mSelectType, TMBaseShare tmBaseShare) {
        Intent intent = new Intent(getContext(), ShareActivity.class);
        intent.putExtra("type", mSelectType);
        intent.putExtra("share_type", 3);
        intent.putExtra("share_param", tmBaseShare);
        getContext().startActivity(intent);
    }

    /**
     * Maps the share type codes used by ShareDialog: 11 to 15 become WeChat, WechatMoments, QQ,
     * QZone and Weibo. Any other code gets an ErrorPlatform. Each call creates a new instance.
     */
    private Platform getPlatform(int selectType) {
        switch (selectType) {
            case 11:
                //微信
                return new WeChat();
            case 12:
                //朋友圈
                return new WechatMoments();
            case 13:
                //QQ好友
                return new QQ();
            case 14:
                //QQ空间
                return new QZone();
            case 15:
                //新浪微博
                return new Weibo();
            default:
                //错误
                return new ErrorPlatform();
        }

    }

    /**
     * Values 1 through 7 map to Sunday through Saturday, after subtracting 1. Example: 2 gives
     * case 1, Monday. Anything outside 1 to 7 gives "".
     */
    private String getDayOfWeek(int dayInt) {
        switch (dayInt - 1) {
            case 0:
                return "星期日";
            case 1:
                return "星期一";
            case 2:
                return "星期二";
            case 3:
                return "星期三";
            case 4:
                return "星期四";
            case 5:
                return "星期五";
            case 6:
                return "星期六";
            default:
                return "";
        }
    }

}
