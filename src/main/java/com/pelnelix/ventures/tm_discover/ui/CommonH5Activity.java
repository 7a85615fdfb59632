/*
 * Web page screen with a native title bar offering back, close, share, a site logo and an optional
 * top-right icon. onCreate wires the bar, starts loading the app config for the logo, and adds a
 * TMNewsH5Fragment for the intent's "load_url"; title and thumbnail from the intent are kept for
 * sharing. The fragment reports back through the H5Callback methods: upDateNativeTopIcon stores
 * the icon that the click handler later reads, and getCacheUrlSize shows or hides the close
 * button. Back presses go to the fragment first.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.devkit.ServerConfig;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.common.Disposables;
import com.pelnelix.ventures.tm_discover.pojo.NativeTopIcon;
import com.pelnelix.ventures.tm_discover.web.BaseH5Fragment;
import com.pelnelix.ventures.tm_discover.web.H5Callback;
import com.pelnelix.ventures.tm_discover.web.JSInfo;
import com.pelnelix.ventures.tm_discover.web.TMNewsH5Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONObject;

public class CommonH5Activity extends TMActivity implements H5Callback {
    /**
     * Read from the intent and used as both the share title and the share description.
     */
    private String title;
    private String thumbnail;
    private BaseH5Fragment h5Fragment;
    private ImageView imageTitleLogo;
    private Disposables disposables = new Disposables();

    /**
     * Set by upDateNativeTopIcon and read by the icon's click handler.
     */
    private NativeTopIcon nativeTopIcon;

    private ImageView icNativeTop;
    private ImageView imvClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_discover_activity_common_h5);
        TextView backView = findViewById(R.id.discover_tv_back);
        ImageView shareView = findViewById(R.id.image_share);
        imvClose = findViewById(R.id.imv_close);
        icNativeTop = findViewById(R.id.icNativeTop);
        //响应原生的icon
        icNativeTop.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(nativeTopIcon.getTopRightUrl())) {
                String url = nativeTopIcon.getTopRightUrl();
                // Two kinds of target: "tm:" followed by JSON that names an activity class, or any
                // other value, which is loaded in the web fragment.
                if (url.startsWith("tm:")) { //说明是跳原生页面
                    try {
                        // E.g. tm:{"android_src":"<activity class>","android_params":"<json>"}
                        // opens that activity with the params as the json_parameter extra.
                        String modelStr = url.replace("tm:", "");
                        JSONObject jsonObject = new JSONObject(modelStr);
                        String androidSrc = jsonObject.optString("android_src");
                        Class target = Class.forName(androidSrc);
                        Intent intent = new Intent(CommonH5Activity.this, target);
                        intent.putExtra("json_parameter", jsonObject.optString("android_params"));
                        startActivity(intent);
                    } catch (Exception e) {
                        // Malformed JSON or an unknown class ends here, so the tap only logs a
                        // stack trace.
                        e.printStackTrace();
                    }
                } else {
                    // Page addresses load only when the fragment is a TMNewsH5Fragment, which is
                    // the type onCreate creates.
                    if (h5Fragment instanceof TMNewsH5Fragment) {
                        ((TMNewsH5Fragment) h5Fragment).loadUrl(nativeTopIcon.getTopRightUrl());
                    }
                }
            }
        });

        // Shown at start; getCacheUrlSize later decides whether it stays visible.
        imvClose.setVisibility(View.VISIBLE);

        CommonUtils.setDrawableLeftColor(backView);
        CommonUtils.setImageColor(shareView);
        CommonUtils.setImageColor(imvClose);

        // Close finishes the activity at once, while back first gives the fragment a chance to
        // handle the press.
        imvClose.setOnClickListener(v -> {
            finish();
        });

        CommonUtils.initTitleBar(this, findViewById(R.id.dc_base_header_rl));

        findViewById(R.id.discover_tv_back).setOnClickListener(v -> onBackPressed());
        shareView.setOnClickListener(v -> {
            share();
        });
        imageTitleLogo = findViewById(R.id.image_title_logo);
        // The logo request runs whether or not the intent has extras.
        getConfig();
        Bundle bundle = getIntent().getExtras();
        // Without extras no fragment is added and h5Fragment stays null, so share shows a toast
        // instead.
        if (bundle != null) {
            title = bundle.getString("title");
            thumbnail = bundle.getString("thumbnail");
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            args.putString("load_url", bundle.getString("load_url"));
            h5Fragment = TMNewsH5Fragment.newInstance(args);
            fragmentTransaction.add(R.id.common_content_ll, h5Fragment);
            fragmentTransaction.commit();
        }
    }

    private void getConfig() {
        Disposable disposable = ServerConfig
                .getAppConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appConfig -> {
                    // A missing config leaves the logo view as the layout defines it.
                    if (appConfig == null || appConfig.config == null) {
                        return;
                    }
                    // The logo shows only when an address is present and detailShowLogo is true;
                    // otherwise it is hidden.
                    if (!TextUtils.isEmpty(appConfig.config.siteHomeLogo) && appConfig.config.detailShowLogo) {
                        Glide
                                .with(this)
                                .load(appConfig.config.siteHomeLogo)
                                .into(imageTitleLogo);
                        imageTitleLogo.setVisibility(View.VISIBLE);
                    } else {
                        imageTitleLogo.setVisibility(View.GONE);
                    }
                }, Throwable::printStackTrace);
        // Added to disposables so onDestroy can clear it together with any other subscriptions.
        disposables.add(disposable);
    }

    @Override
    public void onBackPressed() {
        // When webCanBack returns true the fragment has taken the press and the activity stays
        // open.
        if (!h5Fragment.webCanBack()) {
            super.onBackPressed();
        }
    }

    private void share() {
        if (null == h5Fragment) {
            Toast.makeText(this, "不允许分享", Toast.LENGTH_SHORT).show();
            return;
        }
        // The shared link is the fragment's getLoadUrl value, with title as both title and
        // description and thumbnail as the image.
        String url = h5Fragment.getLoadUrl();
        String desc = title;
        TMLinkShare shareInfo = new TMLinkShare();
        shareInfo.setDescription(desc);
        shareInfo.setTitle(desc);
        shareInfo.setUrl(url);
        shareInfo.setThumb(thumbnail);
        TMShareUtil.getInstance(this).shareLink(shareInfo, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(CommonH5Activity.this, "分享成功", Toast.LENGTH_SHORT).show();
                if (null != h5Fragment) {
                    h5Fragment.handleShareCallback();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the config callback is handled while the activity
        // still exists.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void updateJsInfo(JSInfo jsInfo) {

    }

    @Override
    public void upDateNativeTopIcon(NativeTopIcon topIcon) {
        this.nativeTopIcon = topIcon;
        //更新本地的state
        runOnUiThread(() -> {
            //更新图标是否显示和显示图标.
            if (this.nativeTopIcon.getIsShow() == 1) {
                icNativeTop.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(topIcon.getTopRightImage())) {
                    Glide.with(this).load(topIcon.getTopRightImage()).into(icNativeTop);
                }
            } else {
                icNativeTop.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void getCacheUrlSize(int cacheUrlSize) {
        // E.g. a size of 2 shows the close button, while 1 or 0 hides it.
        if(cacheUrlSize>1){
            imvClose.setVisibility(View.VISIBLE);
        }else {
            imvClose.setVisibility(View.GONE);
        }
    }
}
