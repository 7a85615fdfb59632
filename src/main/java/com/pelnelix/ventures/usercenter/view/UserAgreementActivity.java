/*
 * Shows a text page (user agreement, privacy article, "about us" article or a given URL) in a
 * WebView under a title bar. onCreate configures the WebView first and then picks the source: a
 * non-empty "url" extra is routed by substring to the agreement or privacy fetch or loaded
 * directly, and without one a "type" extra picks privacy, agreement or about-us. All three fetch
 * methods handle the JSON reply the same way. On code 200 they render data.content as HTML and
 * show data.article as the title. On 501 they clear the stored user and start UserCenterActivity,
 * and on any other code they toast the server's msg.
 */
package com.pelnelix.ventures.usercenter.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.UserCenterActivity;
import com.pelnelix.ventures.usercenter.base.UCBaseActivity;
import com.pelnelix.ventures.usercenter.server.impl.TMLoginedUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.utils.HtmlUtil;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.quavovik.tm_new_time.util.SettingUtil;

public class UserAgreementActivity extends UCBaseActivity implements View.OnClickListener {

    private static final String TAG = "UserAgreementActivity";

    /**
     * Centre text of the title bar; the fetch callbacks overwrite or hide it once a reply arrives.
     */
    private TextView tvTitle;
    private WebView wvAboutUsContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        Intent intent = getIntent();
        // Extras can be null when the activity is started without any; the else branch below reads
        // "type" through getStringExtra instead.
        Bundle bundle = intent.getExtras();
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        tvTitle = titleBar.getCenterTextView();
        wvAboutUsContent = findViewById(R.id.wv_about_us_content);

        // The client and settings must be in place before any load call below, or the first page
        // would load with default behaviour.
        initWebView();

        // Substrings are checked in order, so a URL containing both "relief" and "privacy" goes to
        // the agreement fetch; in those two cases the given URL itself is never loaded.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("url", ""))) {
            String url = bundle.getString("url", "");
            String title = bundle.getString("title", "");
            if (url.contains("relief")) {
                //用户协议
                getUserAgreement();
            } else if (url.contains("privacy")) {
                getPrivacyArticle();
            } else {
                // Strips the book-title brackets, e.g. "《Terms》" becomes "Terms".
                setPageTitle(title.replace("《", "").replace("》", ""));
                wvAboutUsContent.loadUrl(url);
            }
        } else {
            String type = intent.getStringExtra("type");
            // A missing "type" becomes empty and falls through to the about-us case.
            type = type == null ? "" : type;
            // Only the exact values "1" and "b" select privacy and agreement; every other value
            // shows the about-us page.
            if (type.equals("1")) {
                //隐私协议
                getPrivacyArticle();
            } else if (type.equals("b")) {
                getUserAgreement();
            } else {
                //关于我们
                setPageTitle("关于我们");
                // The "关于我们" ("About us") title set above stays until the reply's article name
                // replaces it.
                getAboutUsArticle();
            }
        }


    }

    /**
     * Sets up the single WebView once: navigation stays in-view, JavaScript and DOM/database
     * storage are on, loads skip the cache, file URLs cannot reach other origins, and mixed
     * content is blocked where the API supports it.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {

        wvAboutUsContent.setWebChromeClient(new WebChromeClient());

        wvAboutUsContent.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps every clicked link
                // inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });

        WebSettings settings = wvAboutUsContent.getSettings();

//        设置是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
//        允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
//        开启数据库的使用状态
        settings.setDatabaseEnabled(true);
//        开启插件
        settings.setPluginState(WebSettings.PluginState.ON);

        //固定文字缩放比例
        settings.setTextZoom(100);
        //设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setAllowContentAccess(true);

        settings.setDomStorageEnabled(true);

        //缓存数据
        settings.setDatabasePath(mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        // App cache is capped at 1024 * 1024 * 32 = 33,554,432 bytes; the LOAD_NO_CACHE mode set
        // below still makes loads go to the network.
        settings.setAppCacheMaxSize(1024 * 1024 * 32);
        settings.setAppCachePath(mContext.getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        settings.setAppCacheEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //设置JS支持
        settings.setJavaScriptEnabled(true);

        // Wide viewport with overview mode scales wide pages down to fit the screen width when
        // they load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持缩放网页比例
        settings.setSupportZoom(true);
        //设置出现放大缩小控件
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Alpha 1 out of 255 gives a nearly transparent background, so the layout behind the page
        // shows through until content draws.
        wvAboutUsContent.setBackgroundColor(Color.argb(1, 0, 0, 0));
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //不允许混合内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //设置useragent
        SettingUtil.getInstance().setUserAgent(mContext, settings);

        wvAboutUsContent.requestFocus(View.FOCUS_DOWN);

        // The extension object may be absent; when present, require=false lets videos start
        // without a user gesture.
        IX5WebViewExtension ix5WebViewExtension = wvAboutUsContent.getX5WebViewExtension();
        if (ix5WebViewExtension != null) {
            Bundle data = new Bundle();
            data.putBoolean("require", false);
            ix5WebViewExtension.invokeMiscMethod("setVideoPlaybackRequiresUserGesture", data);
        }


    }

    /**
     * Fetches the agreement article through TMUserAjaxModelImpl; the loading dialog shown here is
     * hidden on every callback path: reply, error or cancel.
     */
    private void getUserAgreement() {
        showLoadingDialog();
        TMUserAjaxModelImpl.getInstance(this).getReliefArticle(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String s) {
                hideLoadingDialog();
                TMLog.d(TAG, "onNext: " + s);
                // Gson returns null for an empty body, which lands in the network-error toast
                // below.
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                if (jsonObject != null && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    if (200 == code) {
                        if (jsonObject.has("data")) {
                            JsonObject data = jsonObject.getAsJsonObject("data");
                            if (data != null) {
                                // The content goes through HtmlUtil.getResultHtml and is loaded
                                // with the asset folder as base URL, so relative references
                                // resolve against the app's assets.
                                wvAboutUsContent.loadDataWithBaseURL("file:///android_asset/", HtmlUtil.getResultHtml(UserAgreementActivity.this, data.get("content").getAsString()), "text/html", "utf-8", null);
                                //隐藏标题
                                if ("免责申明".equals(data.get("article").getAsString()) || "隐私协议".equals(data.get("article").getAsString())) {
                                    tvTitle.setVisibility(View.GONE);
                                }
                                // The text is still set even when the check above has hidden the
                                // view for these two article names.
                                tvTitle.setText(data.get("article").getAsString());
                            }
                        }
                    } else if (501 == code) {
                        // The toast says the user info has expired and asks for a new login; the
                        // stored user is cleared before UserCenterActivity starts, and this screen
                        // stays on the back stack.
                        showToast("用户信息过期，请重新登录");
                        TMSharedPUtil.clearTMUser(UserAgreementActivity.this);
                        startActivity(new Intent(UserAgreementActivity.this, UserCenterActivity.class));
                    } else {
                        // Any other code shows the server's msg field as the toast.
                        showToast(jsonObject.get("msg").getAsString());
                    }
                } else {
                    showToast("网络错误");
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("网络错误");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                // A cancelled request only hides the dialog, with no toast.
                hideLoadingDialog();
            }
        });


    }

    /**
     * Same reply handling as getUserAgreement, but the request goes through
     * TMLoginedUserAjaxModelImpl.
     */
    private void getPrivacyArticle() {
        showLoadingDialog();
        TMLoginedUserAjaxModelImpl.getInstance(this).getPrivacyArticle(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String s) {
                hideLoadingDialog();
                TMLog.d(TAG, "onNext: " + s);
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                if (jsonObject != null && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    if (200 == code) {
                        if (jsonObject.has("data")) {
                            JsonObject data = jsonObject.getAsJsonObject("data");
                            if (data != null) {
                                wvAboutUsContent.loadDataWithBaseURL("file:///android_asset/", HtmlUtil.getResultHtml(UserAgreementActivity.this, data.get("content").getAsString()), "text/html", "utf-8", null);
                                //隐藏标题
                                if ("免责申明".equals(data.get("article").getAsString()) || "隐私协议".equals(data.get("article").getAsString())) {
                                    tvTitle.setVisibility(View.GONE);
                                }
                                tvTitle.setText(data.get("article").getAsString());
                            }
                        }
                    } else if (501 == code) {
                        showToast("用户信息过期，请重新登录");
                        TMSharedPUtil.clearTMUser(UserAgreementActivity.this);
                        startActivity(new Intent(UserAgreementActivity.this, UserCenterActivity.class));
                    } else {
                        showToast(jsonObject.get("msg").getAsString());
                    }
                } else {
                    showToast("网络错误");
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("网络错误");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
            }
        });
    }

    private void getAboutUsArticle() {

        // Unlike the other two fetches, this shows no loading dialog, never hides the title, and
        // ignores cancellation.
        TMLoginedUserAjaxModelImpl.getInstance(this).getAboutUsArticle(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String s) {
                TMLog.d(TAG, "onNext: " + s);
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                if (jsonObject != null && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    if (200 == code) {
                        if (jsonObject.has("data")) {
                            JsonObject data = jsonObject.getAsJsonObject("data");
                            if (data != null) {
                                wvAboutUsContent.loadDataWithBaseURL("file:///android_asset/", HtmlUtil.getResultHtml(UserAgreementActivity.this, data.get("content").getAsString()), "text/html", "utf-8", null);
                                tvTitle.setText(data.get("article").getAsString());
                            }
                        }
                    } else if (501 == code) {
                        showToast("用户信息过期，请重新登录");
                        TMSharedPUtil.clearTMUser(UserAgreementActivity.this);
                        startActivity(new Intent(UserAgreementActivity.this, UserCenterActivity.class));
                    } else {
                        showToast(jsonObject.get("msg").getAsString());
                    }
                } else {
                    showToast("网络错误");
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                showToast("网络错误");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }
}
