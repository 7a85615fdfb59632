/*
 * Shows a bottom sheet with a horizontal list of share platforms. Each TMSharePlatform gets an
 * icon and a label, and a tap maps the icon resource back to a numeric share type. goClick passes
 * that type to the listener and dismisses the dialog. Subclasses change the layout, the list's
 * layout manager and the click behaviour by overriding getContentViewId, getLayoutManager and
 * goClick.
 */
package com.pelnelix.ventures.share.login;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.share.R;
import com.pelnelix.ventures.share.adapter.SharePlatformAdapter;
import com.pelnelix.ventures.share.bean.TMSharePlatform;
import com.pelnelix.ventures.share.bean.TMSharePlatformIcon;
import com.pelnelix.ventures.share.config.TMShareConstant;
import com.pelnelix.ventures.share.widget.TMDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends TMDialog implements View.OnClickListener {

    private final Context mContext;
    private final ShareTypeSelectListener listener;
    /**
     * A private copy of the caller's list. Later changes to the caller's list do not show here.
     */
    protected final List<TMSharePlatform> tmSharePlatforms = new ArrayList<>();

    public interface ShareTypeSelectListener {
        void onTypeSelect(int type);
    }

    public ShareDialog(Context mContext, List<TMSharePlatform> tmSharePlatforms, ShareTypeSelectListener listener) {
        super(mContext, R.style.TMShareDialog);
        this.mContext = mContext;
        this.listener = listener;
        // A null or empty list leaves the copy empty, and the dialog then shows no platforms.
        if (tmSharePlatforms != null && !tmSharePlatforms.isEmpty()) {
            this.tmSharePlatforms.clear();
            this.tmSharePlatforms.addAll(tmSharePlatforms);
        }
    }

    /**
     * The layout follows the global new-UI flag. Every layout returned here must contain
     * rv_share_platform, because onCreate uses it without a null check.
     */
    public int getContentViewId() {
        if(TMShareConstant.IS_ENABLE_NEW_UI){
            return R.layout.new_ui_dialog_tm_share;
        }else {
            return R.layout.dialog_tm_share;
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, in this class and in subclass onCreate methods
        // that call this one first.
        setContentView(getContentViewId());
        List<Integer> itemIcons = new ArrayList<>();
        List<String> itemTexts = new ArrayList<>();
        if (!tmSharePlatforms.isEmpty()) {
            // Icons keep the caller's order. Platforms not matched below add nothing. GlobalReport
            // and Report share the label "举报" but get different icons, so their taps lead to
            // different types.
            for (TMSharePlatform tm : tmSharePlatforms) {
                if (tm.equals(TMSharePlatform.QQ)) {
                    itemIcons.add(R.mipmap.share_item_3);
                    itemTexts.add("QQ好友");
                } else if (tm.equals(TMSharePlatform.QZone)) {
                    itemIcons.add(R.mipmap.share_item_4);
                    itemTexts.add("QQ空间");
                } else if (tm.equals(TMSharePlatform.Wechat)) {
                    itemIcons.add(R.mipmap.share_item_1);
                    itemTexts.add("微信好友");
                } else if (tm.equals(TMSharePlatform.WechatMoments)) {
                    itemIcons.add(R.mipmap.share_item_2);
                    itemTexts.add("朋友圈");
                } else if (tm.equals(TMSharePlatform.WeiBo)) {
                    itemIcons.add(R.mipmap.share_item_7);
                    itemTexts.add("微博");
                } else if (tm.equals(TMSharePlatform.Poster)) {
                    itemIcons.add(R.mipmap.share_item_poster);
                    itemTexts.add("海报分享");
                } else if (tm.equals(TMSharePlatform.Copy)) {
                    itemIcons.add(R.mipmap.share_item_5);
                    itemTexts.add("复制链接");
                } else if (tm.equals(TMSharePlatform.GlobalReport)) {
                    itemIcons.add(R.mipmap.share_item_6);
                    itemTexts.add("举报");
                } else if (tm.equals(TMSharePlatform.Report)) {
                    itemIcons.add(R.mipmap.share_item_8);
                    itemTexts.add("举报");
                } else if (tm.equals(TMSharePlatform.DownloadPoster)) {
                    itemIcons.add(R.mipmap.share_item_download);
                    itemTexts.add("保存本地");
                }
            }
        }
        // itemIcons and itemTexts are filled in step, so index i of each describes the same
        // platform.
        List<TMSharePlatformIcon> platformIcons = new ArrayList<>();
        for (int i = 0; i < itemIcons.size(); i++) {
            TMSharePlatformIcon icon = new TMSharePlatformIcon();
            icon.setIcon(itemIcons.get(i));
            icon.setText(itemTexts.get(i));
            platformIcons.add(icon);
        }
        SharePlatformAdapter shareTypeAdapter = new SharePlatformAdapter(mContext, platformIcons);
        // The type is chosen from the tapped icon's resource id, not from the platform enum.
        // Example: with Wechat listed first, position 0 holds share_item_1 and calls goClick(11).
        // share_item_6 gives 22 and share_item_8 gives 26.
        shareTypeAdapter.setOnItemClickListener(position -> {
            Integer imageResId = itemIcons.get(position);
            if (imageResId == R.mipmap.share_item_1) {
                goClick(11);
            } else if (imageResId == R.mipmap.share_item_2) {
                goClick(12);
            } else if (imageResId == R.mipmap.share_item_3) {
                goClick(13);
            } else if (imageResId == R.mipmap.share_item_4) {
                goClick(14);
            } else if (imageResId == R.mipmap.share_item_5) {
                goClick(21);
            } else if (imageResId == R.mipmap.share_item_6) {
                goClick(22);
            }
            // 微博分享
            else if (imageResId == R.mipmap.share_item_7) {
                goClick(15);
            }
            // 举报
            else if (imageResId == R.mipmap.share_item_8) {
                goClick(26);
            }
            // 海报分享
            else if (imageResId == R.mipmap.share_item_poster) {
                goClick(24);
            } else if (imageResId == R.mipmap.share_item_download) {
                goClick(25);
            }
        });
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // Not every layout has a cancel button, hence the null check.
        if (tvCancel != null) {
            tvCancel.setOnClickListener(view -> dismiss());
        }
        RecyclerView rv_share_platform = findViewById(R.id.rv_share_platform);
        // getLayoutManager runs here, after the content view exists, so a subclass override can
        // rely on getContext.
        rv_share_platform.setLayoutManager(getLayoutManager());
        rv_share_platform.setAdapter(shareTypeAdapter);
    }

    /**
     * The default action reports the type to the listener, if there is one, and always closes the
     * dialog. NewUISharePosterDialog replaces this entirely.
     */
    protected void goClick(int type) {
        if (listener != null) {
            listener.onTypeSelect(type);
        }
        dismiss();
    }

    /**
     * The window is set after super.show because its attributes are applied once the dialog is
     * showing. The sheet sits at the bottom, at full width and content height.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {

    }
}
