/*
 * Shows a web page inside an AgentWeb view. The start URL gets the signed-in user's token and id,
 * or is rebuilt with a signature for one service type. A custom web client loads links in the same
 * view, sends one ad page to a separate activity, and injects a font style after each page load.
 * It also serves that font from the app's assets when the page asks for it. A JavaScript bridge
 * named tmObj lets the page read the user, open native screens and push info that the fragment
 * keeps per URL for back navigation. After a login, the current page reloads with fresh
 * credentials and history is cleared, while onDetach unregisters the listener and disposes pending
 * requests.
 */
package com.pelnelix.ventures.tm_discover.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.devkit.TmDevkit;
import com.pelnelix.ventures.devkit.utils.LogUtils;
import com.pelnelix.ventures.devkit.utils.UUIDUtils;
import com.pelnelix.ventures.devkit.web.TmHttpsWebViewClient;
import com.pelnelix.ventures.tm_discover.R;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.common.DeviceIdUtils;
import com.pelnelix.ventures.tm_discover.common.Disposables;
import com.pelnelix.ventures.tm_discover.common.NavigateUtils;
import com.pelnelix.ventures.tm_discover.network.Api;
import com.pelnelix.ventures.tm_discover.pojo.BaseResult;
import com.pelnelix.ventures.tm_discover.pojo.NativeTopIcon;
import com.pelnelix.ventures.tm_discover.pojo.WebUser;
import com.pelnelix.ventures.tools.TMLoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TMNewsH5Fragment extends BaseH5Fragment {

    public final static String EXTERNAL = "EXTERNAL";

    public final static String IS_RECOMMEND = "is_recommend";

    private final static String FONT_FAMILY = "fcFont";

    /**
     * Asset file name sent in place of the page's font request. It is built from FONT_FAMILY, so
     * renaming the family also changes which asset is read.
     */
    private String APP_FONT_PATH = FONT_FAMILY + ".ttf";
    private AgentWeb mAgentWeb;

    /**
     * Name of the page function that onActivityResult calls with the scanned text.
     */
    private String hxFunctionName;

    /**
     * Set in onAttach only when the host activity implements H5Callback, otherwise it stays null.
     */
    private H5Callback h5Callback;

    /*RxJava 的处理*/
    private Disposables disposables = new Disposables();

    /**
     * Holds the latest JSInfo the page sent for each page URL, so that onKeyBack can give the host
     * the info of the page it returns to.
     */
    private HashMap<String, JSInfo> infoHashMap = new HashMap<>();
    /**
     * Finished page URLs in load order, used by webCanBack as its own back stack. A URL that
     * contains an earlier entry as a substring is not added.
     */
    private List<String> webUrlList = new ArrayList<>();

    /**
     * Last URL that the request-based override loaded itself. When the same URL comes through
     * again, default handling takes it instead of another manual load.
     */
    private String lastLoadUrl = "";

    /** The page the web view shows, and the host of the page this screen was opened with. */
    private volatile String shownUrl;
    private String startHost;

    private TMLoginManager.OnLoginListener onLoginListener = new TMLoginManager.OnLoginListener() {
        @Override
        public void onLogin() {
            // A member id above zero means a user is signed in, so the page is reloaded with that
            // user's credentials.
            if (TMSharedPUtil.getTMUser(getActivity()).getMember_id() > 0) {
                String url = mAgentWeb.getWebCreator().getWebView().getUrl();
                infoHashMap.remove(url);
                if (TextUtils.isEmpty(url)) return;
                // Makes doUpdateVisitedHistory wipe the back stack once the reload is recorded, so
                // back cannot return to the signed-out page.
                needClearHistory = true;
                String handledUrl = handleInnerLogin(url);
                mAgentWeb.getUrlLoader().loadUrl(handledUrl);
            }
        }

        @Override
        public void onLogout() {
        }
    };

    /**
     * One-shot flag: set before a credentialed reload and cleared on the next history update.
     */
    private boolean needClearHistory;

    private TmHttpsWebViewClient mWebViewClient = new TmHttpsWebViewClient() {

        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webView, url, isReload);
            if (needClearHistory) {
                // Reset before clearing, so only the first history update after a reload clears
                // the history.
                needClearHistory = false;
                webView.clearHistory();
            }
        }

        //处理重定向嵌套
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Reaching the e-wallet account page fires the status request in storeTips.
            if (url.contains("https://ebiz.icbc.com.cn/icbc/ewallet/eaccount/main/eaccount_main.flowc")) storeTips();
            // The ad page opens in a separate activity found by class name. If the class cannot be
            // loaded, the exception is printed and the navigation is still consumed, so the view
            // does not move.
            if (url.contains("/web/fsad/h5.html")) {
                try {
                    Intent intent = new Intent();
                    Class<?> aClass = Class.forName("com.pelnelix.ventures.tm_qing_news.web.AdvertiseH5Activity");
                    intent.setClass(getActivity(), aClass);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Every other URL is loaded in this same view rather than passed on to another app.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String requestUrl = request.getUrl().toString();
            if (requestUrl.contains("/web/fsad/h5.html")) return shouldOverrideUrlLoading(view, requestUrl);
            // Any URL not beginning with http is dropped: returning true with no load means
            // nothing opens.
            if (!requestUrl.startsWith("http") && !requestUrl.startsWith("https")) {
                return true;
            }
            // Example: the first request for X loads X and records it in lastLoadUrl. If X is
            // requested again before another URL, the superclass handles it.
            if (!requestUrl.equals(lastLoadUrl)) {
                if (requestUrl.contains("https://ebiz.icbc.com.cn/icbc/ewallet/eaccount/main/eaccount_main.flowc")) storeTips();
                view.loadUrl(requestUrl);
                lastLoadUrl = requestUrl;
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }

        }


        @Override
        public void onPageStarted(WebView webView, String url, android.graphics.Bitmap favicon) {
            // Volatile because the bridge methods read it through isOwnPage on the web view's
            // JavaScript thread, while this runs on the UI thread.
            shownUrl = url;
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String pageUrl) {
            if (!webUrlList.contains(pageUrl)) {
                boolean isContains = false;
                for (String url : webUrlList) {
                    if (pageUrl.contains(url)) isContains = true;
                }
                if (!isContains)
                    webUrlList.add(pageUrl);
            }
            if (h5Callback != null) h5Callback.getCacheUrlSize(webUrlList.size());
            // The font source is a placeholder URL. shouldInterceptRequest recognises it by
            // "placeholder.ttc" and answers with the asset font.
            String css = "@font-face{font-family:" + FONT_FAMILY + ";src:url('****/fonts/placeholder.ttc');}";
            // The function runs at once: it appends a style tag to the head and sets the body's
            // font. It expects the page to have both a head and a body.
            String fontFamilyJs = "!function(){" +
                    "s=document.createElement('style');s.innerHTML=\"" + css + "\";" +
                    "document.getElementsByTagName('head')[0].appendChild(s);" +
                    "document.getElementsByTagName('body')[0].style.fontFamily = \"" + FONT_FAMILY + "\";" +
                    "}()";
            webView.loadUrl("javascript:" + fontFamilyJs);
            if (pageUrl.contains("https://ebiz.icbc.com.cn/icbc/ewallet/eaccount/main/eaccount_main.flowc")) storeTips();
            super.onPageFinished(webView, pageUrl);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            WebResourceResponse response = super.shouldInterceptRequest(webView, request);
            String url = request.getUrl().toString();
            if (url != null) {
                // Font requests are matched by substring, and the asset is opened fresh for each
                // one. If opening fails, the superclass response is returned.
                if (url.contains("placeholder.ttc")) {
                    try {
                        InputStream inputStream = getActivity().getAssets().open(APP_FONT_PATH);
                        response = new WebResourceResponse("application/x-font-ttf", "UTF8", inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return response;
        }


    };

    /**
     * Sends a status request on the IO scheduler and ignores its result, printing any error. The
     * disposable is kept so onDetach can cancel it.
     */
    @SuppressLint("CheckResult")
    private void storeTips() {
        Disposable disposable = Api.getInstance().service.storeTips("https://mall.example/addons/icbcpay/ewallet/status")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseModel) throws Exception {
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
        disposables.add(disposable);
    }

    //初始化fragment
    public static BaseH5Fragment newInstance(Bundle args) {
        // args must be non-null. A URL for the TV/radio page is handed to TVH5Fragment instead of
        // this class.
        String loadUrl = args.getString("load_url");
        if (null != loadUrl && loadUrl.contains("application/tvradio/h5"))
            return TVH5Fragment.newInstance(loadUrl);
        TMNewsH5Fragment tmNewsH5Fragment = new TMNewsH5Fragment();
        tmNewsH5Fragment.setArguments(args);
        return tmNewsH5Fragment;
    }

    /**
     * Needs onViewCreated to have run, since mAgentWeb is created there.
     */
    public void loadUrl(String url) {
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    private String appendParameter(TMUser tmUser, String url) {
        if (url == null) return null;
        if (tmUser != null) {
            if (url.contains("fc_token=null")) {
                url = url.replace("fc_token=null", "fc_token=" + tmUser.getToken());
            } else if (url.contains("?")) {
                url += "&fc_token=" + tmUser.getToken();
            } else {
                url += "?fc_token=" + tmUser.getToken();
            }
            if (tmUser.getMember_id() != 0) {
                url += "&user_id=" + tmUser.getMember_id();
            }
        }
        return url;
    }

    private String removeParameter(TMUser tmUser, String url) {
        if (tmUser != null) {
            if (url.contains("?user_id=" + tmUser.getMember_id())) {
                url = replaceLast(url, "?user_id=" + tmUser.getMember_id(), "");
            } else if (url.contains("&user_id=" + tmUser.getMember_id())) {
                url = replaceLast(url, "&user_id=" + tmUser.getMember_id(), "");
            }
            if (url.contains("?fc_token=" + tmUser.getToken())) {
                url = replaceLast(url, "?fc_token=" + tmUser.getToken(), "");
            } else if (url.contains("&fc_token=" + tmUser.getToken())) {
                url = replaceLast(url, "&fc_token=" + tmUser.getToken(), "");
            }
        }
        return url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_discover_fragment_h5, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String loadUrl = null;
        if (null != arguments) {
            loadUrl = arguments.getString("load_url");
        }

        FrameLayout flParent = view.findViewById(R.id.container);

        TMUser tmUser = TMSharedPUtil.getTMUser(view.getContext());
        // These URLs must split on '&' into exactly three parts. The second part is dropped. The
        // value of the third part goes into the signed string with the member id, the device UUID
        // and the timestamp. The same timestamp is also sent as _timestamp next to the sign.
        if (loadUrl != null && loadUrl.contains("servicetype=shanhu")) {
            String[] params = loadUrl.split("&");
            if (params.length == 3) {
                String msg = params[2];
                String[] keyValue = msg.split("=");
                if (keyValue.length > 1) {
                    long timestamp = System.currentTimeMillis();
                    msg = "account_id=" + tmUser.getMember_id() + ";" + "device_id=" + UUIDUtils.getDeviceUUID(view.getContext()) + ";" + keyValue[1] + timestamp;
                    loadUrl = params[0] + "&sign=" + CommonUtils.parseStrToMd5L32(msg) + "&login_key=" + tmUser.getToken() + "&account_id=" + tmUser.getMember_id() + "&device_id=" + UUIDUtils.getDeviceUUID(view.getContext()) + "&_timestamp=" + timestamp;
                }
            }
        } else if (null != tmUser && tmUser.getMember_id() != 0) {
            loadUrl = appendParameter(tmUser, loadUrl);
        }
        // Set before loading starts, so bridge calls made before the first onPageStarted check
        // against the start URL.
        shownUrl = loadUrl;
        // String.valueOf turns a null URL into "null", which has no host, so startHost is then
        // null.
        startHost = Uri.parse(String.valueOf(loadUrl)).getHost();
        // The custom client is installed here, and go() starts loading the prepared URL.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(loadUrl);

        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        // The app's user agent is appended only when the devkit is initialised and has one.
        if (TmDevkit.isInit() && !TextUtils.isEmpty(TmDevkit.getInstance().getUserAgent()))
            webSettings.setUserAgentString(
                    webSettings.getUserAgentString()
                            .concat(" agentweb/4.0.2 ")
                            .concat(" ")
                            .concat(TmDevkit.getInstance().getUserAgent())
            );
        // Wide viewport with overview mode fits the page to the screen width. Zoom works by
        // gesture with the buttons hidden, and text zoom is fixed at 100 percent.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);

        // Pages reach AndroidInterface through window.tmObj.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("tmObj", new AndroidInterface(getContext()));

        // Registered here and unregistered in onDetach.
        TMLoginManager.registerLoginChangeListener(onLoginListener);
        AndroidBug5497Workaround.assistActivity(getActivity());
    }

    /** The bridge answers only the app's own pages: on the server's host or the host this screen opened. */
    private boolean isOwnPage() {
        String host = Uri.parse(String.valueOf(shownUrl)).getHost();
        return host != null && (host.equals(startHost) || host.equals(Uri.parse(TMServerConfig.BASE_URL).getHost()));
    }

    /**
     * Its methods are called on the web view's JavaScript thread, so UI work is posted with
     * runOnUiThread.
     */
    private class AndroidInterface {
        private Context context;

        AndroidInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void nativeTopIcon(String json) {
            if (!TextUtils.isEmpty(json) && isOwnPage()) {
                Gson gson = new Gson();
                NativeTopIcon nativeTopIcon = gson.fromJson(json, NativeTopIcon.class);
                h5Callback.upDateNativeTopIcon(nativeTopIcon);
            }
        }

        @JavascriptInterface
        public String getTMUser() {
            // The page gets an empty string, not JSON, when it is not an own page or no user is
            // stored.
            String json = "";
            if (null != context && isOwnPage()) {
                TMUser tmUser = TMSharedPUtil.getTMUser(context);
                if (tmUser != null) {
                    WebUser webUser = new WebUser();
                    webUser.head_pic = tmUser.getHead_pic();
                    webUser.member_code = tmUser.getMember_code();
                    webUser.member_id = tmUser.getMember_id();
                    webUser.member_name = tmUser.getMember_name();
                    webUser.member_nickname = tmUser.getMember_nickname();
                    webUser.member_real_name = tmUser.getMember_real_name();
                    webUser.mobile = tmUser.getMobile();
                    webUser.token = tmUser.getToken();
                    webUser.device_code = DeviceIdUtils.getDeviceId();
                    Gson gson = new Gson();
                    json = gson.toJson(webUser);
                }
            }
            return json;
        }


        @JavascriptInterface
        public void goToLogin() {
            if (null != context) {
                // The login screen is opened through an implicit action built from the package
                // name.
                String action = context.getPackageName() + ".usercenter.login";
                Intent intent = new Intent(action);
                context.startActivity(intent);

            }
        }

        @JavascriptInterface
        public void videoDetailCallback(int id) {
            // An id of zero is ignored.
            if (id == 0) return;
            if (null != context) {
                NavigateUtils.navigate2Video(context, id);
            }
        }

        @JavascriptInterface
        public void informationCallback(String json) {
            LogUtils.e("TAGTAG", json);
            if (getActivity() == null) return;
                // Posted to the UI thread because WebView.getUrl must be called there. This also
                // keeps infoHashMap on one thread.
                getActivity().runOnUiThread(() -> {
                try {
                    String url = mAgentWeb.getWebCreator().getWebView().getUrl();
                    Gson gson = new Gson();
                    JSInfo jsInfo = gson.fromJson(json, JSInfo.class);
                    if (h5Callback != null && jsInfo != null)
                        h5Callback.updateJsInfo(jsInfo);
                    // Stored even when jsInfo is null.
                    putInfo(url, jsInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @JavascriptInterface
        public void livenewsCallback(String json) {
            LogUtils.e("TAGTAG", json);
        }

        @JavascriptInterface
        public void togoMatrix(int matrixId, int is_jump, String android_address, String android_params) {
            if (context != null && isOwnPage()) {
                try {
                    // With is_jump 1, the page names an activity class and passes its parameters
                    // as json_parameter. Otherwise a method is called through reflection, and any
                    // failure is caught and printed.
                    if (is_jump == 1) {
                        Intent intent = new Intent(context, Class.forName(android_address));
                        intent.putExtra("json_parameter", android_params);
                        context.startActivity(intent);
                    } else {
                        Class<?> aClass = Class.forName("com.ixnevex.matrixnum.utils.StartClassUtils");
                        Method declaredMethod = aClass.getMethod("startPersonMatrix", Context.class, int.class);
                        declaredMethod.invoke(declaredMethod, context, matrixId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void fcCloseWebView() {
            // Closes the whole host activity, not just this fragment.
            getActivity().runOnUiThread(() -> getActivity().finish());
        }

    }

    //处理内部登入
    private String handleInnerLogin(String url) {
        needClearHistory = true;
        TMUser tmUser = TMSharedPUtil.getTMUser(getContext());
        url = url.replace("/undefined", "/" + tmUser.getMember_id());
        url = appendParameter(tmUser, url);
        return url;
    }


    @Override
    public void handleShareCallback() {
    }

    @Override
    public void onReStart() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast only when it implements H5Callback.
        if (getActivity() instanceof H5Callback) {
            h5Callback = (H5Callback) getActivity();
        }
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onViewCreated, and cancels storeTips requests still in
        // flight.
        TMLoginManager.unregisterLoginChangeListener(onLoginListener);
        disposables.clear();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Keeps the web view in step with the fragment's lifecycle.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Destroys the web view along with the fragment's view.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    @Override
    public boolean onKeyBack() {
        // The URL is read before going back so that its info can be dropped. Afterwards the new
        // page's stored info, or null if none was stored, is sent to the host.
        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        boolean back = mAgentWeb.back();
        if (back) {
            infoHashMap.remove(url);
            /*H5 回退的时候，携带新的参数回来*/
            if (h5Callback != null) {
                String newUrl = mAgentWeb.getWebCreator().getWebView().getUrl();
                JSInfo jsInfo = infoHashMap.get(newUrl);
                h5Callback.updateJsInfo(jsInfo);
            }
        }
        return back;

    }

    private void putInfo(String url, JSInfo jsInfo) {
        // The first info for a URL is stored as it is. Later non-null info is merged into it with
        // update.
        if (!infoHashMap.containsKey(url)) {
            infoHashMap.put(url, jsInfo);
        } else {
            if (jsInfo != null)
                infoHashMap.get(url).update(jsInfo);
        }
    }

    @Override
    public boolean webCanBack() {
        // Example: [A, B, C] becomes [A, B] and B is loaded again. B is already listed, so
        // onPageFinished does not add it twice.
        if (webUrlList.size() > 1) {
            webUrlList.remove(webUrlList.size() - 1);
            mAgentWeb.getUrlLoader().loadUrl(webUrlList.get(webUrlList.size() - 1));
            return true;
        }
        return false;
    }

    @Override
    public String getLoadUrl() {
        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        if (!TextUtils.isEmpty(url)) {
            TMUser tmUser = TMSharedPUtil.getTMUser(getContext());
            if (null != tmUser) {
                url = removeParameter(tmUser, url);
                if (!TextUtils.isEmpty(url) && url.endsWith("/" + tmUser.getMember_id())) {
                    url = replaceLast(url, "/" + tmUser.getMember_id(), "/undefined");
                }
            }
        }
        return url;
    }

    /**
     * Example: replaceLast("a&x=1&x=1", "&x=1", "") gives "a&x=1". When the target is absent, the
     * text comes back unchanged.
     */
    private static String replaceLast(String text, String target, String replacement) {
        int startIndex = text.lastIndexOf(target);
        if (startIndex > -1) {
            String start = text.substring(0, startIndex);
            String end = text.substring(startIndex + target.length());
            return start + replacement + end;
        }
        return text;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Only request 10001 with result 10002 carries scan text, read from the qr_content extra
        // and passed to the page function.
        if (requestCode == 10001 && resultCode == 10002) {
            String result = data.getStringExtra("qr_content");
            mAgentWeb.getJsAccessEntrace().quickCallJs(hxFunctionName, result);
        }
    }
}
