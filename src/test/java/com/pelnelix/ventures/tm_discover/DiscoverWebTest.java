/*
 * Opens CommonH5Activity and P1WebActivity under Robolectric and drives their web views by hand:
 * the page client's callbacks are called directly, and the JavaScript object registered as tmObj
 * is invoked by reflection as a page's script would call it. A test that needs a member stores one
 * through TMSharedPUtil, opens a screen through open, which records its controller, and the @After
 * method destroys every recorded activity. Checks cover the address each activity loads, with user
 * token, signing parameters or host added, the share sheet, the back and close buttons, and which
 * screens the bridge or the top icon start, including that pages of another host get nothing.
 */
package com.pelnelix.ventures.tm_discover;

import static com.pelnelix.ventures.tm_discover.DiscoverScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.devkit.utils.UUIDUtils;
import com.pelnelix.ventures.tm_discover.common.CommonUtils;
import com.pelnelix.ventures.tm_discover.h5.P1WebActivity;
import com.pelnelix.ventures.usercenter.view.newui.NewUIRegisterActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;
import com.pelnelix.ventures.tools.GsonUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/** The web screens, their buttons and the page bridge tmObj. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverWebTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app page under test already carries one query parameter, so what the activity adds
     * follows with "&".
     */
    private final String page = DiscoverScreensTest.domain() + "/static/discover/service.html?service=shebao";
    /**
     * Static so the static open helper can record each controller; the list is emptied after every
     * test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, and the base URL is set again because the activities build
        // addresses from TMServerConfig.BASE_URL.
        BackendServer.start();
        // as GetUserCenterConfigService does at app start
        TMServerConfig.BASE_URL = TMSharedPUtil.getTMBaseConfig(context).getDomain();
    }

    @After
    public void closeScreens() {
        // Destroying each controller runs its activity's onDestroy, so no screen or web view from
        // one test stays alive into the next.
        for (ActivityController<?> controller : opened) controller.destroy();
        opened.clear();
    }

    private static <T extends Activity> T open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private void logIn() {
        // Stores member 7 with token tk7; the URL and bridge assertions below expect exactly these
        // values.
        TMSharedPUtil.saveTMUser(context, GsonUtil.gson.fromJson(
                "{\"member_id\":7,\"token\":\"tk7\",\"member_nickname\":\"小明\",\"mobile\":\"13800000000\"}", TMUser.class));
    }

    private static CommonH5Activity openPage(String url) {
        // The URL is passed as given; the activity itself appends the user parameters before
        // loading.
        Intent intent = new Intent().putExtra("load_url", url).putExtra("title", "社保查询").putExtra("thumbnail", DiscoverScreensTest.domain() + "/static/core/site_logo.png");
        return open(CommonH5Activity.class, intent);
    }

    private static WebView webView(Activity activity) {
        // The web view is searched for from the content root rather than by id, so the same helper
        // serves both web activities.
        return find((View) activity.findViewById(android.R.id.content));
    }

    private static WebView find(View view) {
        // Depth-first, returning the first WebView met, or null when the tree holds none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page at url finished loading in the web view (the framework's call to the page's client). */
    private static void pageLoaded(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    private static Object callJs(WebView webView, String method, Object... args) throws Exception {
        // The Robolectric shadow keeps each object passed to addJavascriptInterface under its
        // name; the first public method with the given name is invoked with the arguments as
        // given, so their types must fit its parameters.
        Object tmObj = shadowOf(webView).getJavascriptInterface("tmObj");
        for (java.lang.reflect.Method m : tmObj.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                // setAccessible lets a public method of a class that is itself not public be
                // invoked from this package.
                m.setAccessible(true);
                return m.invoke(tmObj, args);
            }
        }
        // Reached when tmObj has no public method of that name.
        throw new NoSuchMethodException(method);
    }

    @Test
    public void commonH5ShowsThePageWithTheUserAndGoesBackThenCloses() throws Exception {
        logIn();
        CommonH5Activity activity = openPage(page);
        WebView webView = webView(activity);
        // The activity appends the stored user's token as fc_token and member id as user_id to the
        // page it loads.
        assertEquals(page + "&fc_token=tk7&user_id=7", shadowOf(webView).getLastLoadedUrl());
        // The title logo becomes visible only after asynchronous work, so the test polls before
        // tapping share.
        waitFor(() -> activity.findViewById(R.id.image_title_logo).getVisibility() == View.VISIBLE);

        // share: the sheet, its copy entry takes the page's address without the user's token
        activity.findViewById(R.id.image_share).performClick();
        // The share sheet is a dialog; running the looper lets it show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(com.pelnelix.ventures.share.R.id.rv_share_platform);
        assertEquals(List.of("复制链接"), DiscoverScreensTest.rows(platforms));
        platforms.getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(page, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View close = activity.findViewById(R.id.imv_close);
        // A finished load of the first page leaves close hidden, while a finished load of another
        // address shows it.
        pageLoaded(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, close.getVisibility());
        String second = DiscoverScreensTest.domain() + "/static/discover/service.html?service=yibao";
        pageLoaded(webView, second);
        assertEquals(View.VISIBLE, close.getVisibility());

        // The first back press returns the web view to the first page and keeps the activity open;
        // with no history left the second press finishes it.
        activity.findViewById(R.id.discover_tv_back).performClick();
        assertEquals(page + "&fc_token=tk7&user_id=7", shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.discover_tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBridgeTmObjAnswersThePage() throws Exception {
        CommonH5Activity activity = openPage(page);
        WebView webView = webView(activity);
        // With no stored user the bridge answers an empty string, not null or JSON.
        assertEquals("", callJs(webView, "getTMUser"));
        logIn();
        // The member is read at call time, so logging in after the page opened is seen; the answer
        // holds the stored member plus a non-empty device_code.
        JSONObject user = new JSONObject((String) callJs(webView, "getTMUser"));
        assertEquals(7, user.getInt("member_id"));
        assertEquals("tk7", user.getString("token"));
        assertEquals("小明", user.getString("member_nickname"));
        assertFalse(user.getString("device_code").isEmpty());

        // the page's own top icon, opening a native screen
        View icon = activity.findViewById(R.id.icNativeTop);
        assertEquals(View.GONE, icon.getVisibility());
        // The payload sets isShow 1 and a topRightUrl of "tm:" followed by JSON naming the
        // activity in android_src and its parameter in android_params, a JSON string; after the
        // layers of escaping, the started screen receives json_parameter {"a":1}.
        callJs(webView, "nativeTopIcon", "{\"isShow\":1,\"topRightUrl\":\"tm:{\\\"android_src\\\":\\\"" + P1WebActivity.class.getName()
                + "\\\",\\\"android_params\\\":\\\"{\\\\\\\"a\\\\\\\":1}\\\"}\"}");
        // The icon change is posted to the main thread, so the looper runs it before the
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(P1WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"a\":1}", started.getStringExtra("json_parameter"));

        // Given a class name and its JSON, togoMatrix starts that activity with the JSON as
        // json_parameter.
        callJs(webView, "togoMatrix", 3, 1, CommonActivity.class.getName(), "{\"plantId\":\"4\"}");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"plantId\":\"4\"}", started.getStringExtra("json_parameter"));

        callJs(webView, "goToLogin");
        started = shadowOf(activity).getNextStartedActivity();
        // goToLogin starts by action; resolving the intent against the manifest shows it reaches
        // NewUIRegisterActivity.
        assertEquals("com.pelnelix.ventures.usercenter.login", started.getAction());
        assertEquals(NewUIRegisterActivity.class.getName(), activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // videoDetailCallback starts the video detail action with the given number as the int
        // extra id.
        callJs(webView, "videoDetailCallback", 9);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelnelix.ventures.video.detail", started.getAction());
        assertEquals(9, started.getIntExtra("id", 0));

        // fcCloseWebView finishes the activity once the looper runs the posted close.
        callJs(webView, "fcCloseWebView");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageOfAnotherSiteGetsNoUserAndOpensNoScreen() throws Exception {
        logIn();
        CommonH5Activity activity = openPage(page);
        WebView webView = webView(activity);
        // Reporting a page start on another host makes the bridge refuse both calls below: an
        // empty user and no started screen.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://news.example.org/story.html", null);
        assertEquals("", callJs(webView, "getTMUser"));
        callJs(webView, "togoMatrix", 3, 1, CommonActivity.class.getName(), "{\"plantId\":\"4\"}");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // back on the app's own page the bridge answers again
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page, null);
        assertEquals(7, new JSONObject((String) callJs(webView, "getTMUser")).getInt("member_id"));
    }

    @Test
    public void theTopIconHidesAgainAndOneNamingNoScreenOpensNothing() throws Exception {
        CommonH5Activity activity = openPage(page);
        WebView webView = webView(activity);
        View icon = activity.findViewById(R.id.icNativeTop);
        // An android_src naming no existing class leaves the tap without any started screen.
        callJs(webView, "nativeTopIcon", "{\"isShow\":1,\"topRightUrl\":\"tm:{\\\"android_src\\\":\\\"com.pelnelix.ventures.NoSuchActivity\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        icon.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // isShow 0 hides the icon again.
        callJs(webView, "nativeTopIcon", "{\"isShow\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void p1PageTakesItsHostFromTheBaseUrl() {
        // Opened with an empty intent, the activity builds its own address and adds the authority
        // of the base domain, host and port, as the host parameter.
        P1WebActivity activity = open(P1WebActivity.class, new Intent());
        WebView webView = webView(activity);
        String url = "http://saas.example/application/fcpublic/web/p1.html?host=" + Uri.parse(DiscoverScreensTest.domain()).getAuthority();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // After a finished load there is no history, so back finishes the activity at once.
        pageLoaded(webView, url);
        activity.findViewById(R.id.discover_tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shanhuPagesAreSignedWithTheTimestampTheyCarry() {
        logIn();
        // the clock moves while the URL is built: one load in four signed another time before the mend
        for (int i = 0; i < 20; i++) {
            // servicetype=shanhu asks for the signed form of the address, and the key value goes
            // into the sign.
            CommonH5Activity activity = openPage(page + "&servicetype=shanhu&key=s3cret");
            Uri loaded = Uri.parse(shadowOf(webView(activity)).getLastLoadedUrl());
            String device = UUIDUtils.getDeviceUUID(activity);
            assertEquals(device, loaded.getQueryParameter("device_id"));
            assertEquals("tk7", loaded.getQueryParameter("login_key"));
            // The sign is recomputed from the loaded address's own _timestamp: for member 7,
            // device D and timestamp T it is parseStrToMd5L32 of
            // "account_id=7;device_id=D;s3cretT", so it matches only if one timestamp value went
            // into both the sign and the URL.
            assertEquals(CommonUtils.parseStrToMd5L32("account_id=7;device_id=" + device + ";s3cret" + loaded.getQueryParameter("_timestamp")),
                    loaded.getQueryParameter("sign"));
        }
    }

    @Test
    public void anAdLinkIsNotOpenedInThePage() {
        CommonH5Activity activity = openPage(page);
        WebView webView = webView(activity);
        String ad = DiscoverScreensTest.domain() + "/web/fsad/h5.html?id=1";
        // true from shouldOverrideUrlLoading means the web view does not load the advert address
        // itself; the last loaded URL staying the page confirms it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(ad)));
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a user gesture and no headers, as a tapped link would produce.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}
