/*
 * Opens UserAgreementActivity and AccountCancellationAgreementActivity under Robolectric, with
 * BackendServer running and any stored user cleared, and checks which page each loads and what its
 * title bar shows. The agreement screen holds a Tencent X5 WebView, so page reaches the Android
 * WebView behind it through getView to read what Robolectric recorded; the cancellation screen's
 * view is a plain WebView. await and context are shared from UserCenterTest.
 */
package com.pelnelix.ventures.usercenter;

import static com.pelnelix.ventures.usercenter.UserCenterTest.await;
import static com.pelnelix.ventures.usercenter.UserCenterTest.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.usercenter.cancellation.AccountCancellationAgreementActivity;
import com.pelnelix.ventures.usercenter.view.UserAgreementActivity;
import com.pelnelix.ventures.widget.TMTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.BackendServer;

/**
 * The articles and the account cancellation page from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterPagesTest {

    @Before
    public void setUp() {
        BackendServer.start();
        // Set as in UserCenterTest, so expected addresses share the host the activities use.
        TMServerConfig.BASE_URL = TMSharedPUtil.getTMBaseConfig(context()).getDomain();
        TMSharedPUtil.clearTMUser(context());
    }


    private static ShadowWebView page(UserAgreementActivity activity) {
        // getView gives the system WebView the X5 view wraps here, whose shadow records loads.
        com.tencent.smtt.sdk.WebView x5 = activity.findViewById(R.id.wv_about_us_content);
        return shadowOf((WebView) x5.getView());
    }

    private static TextView title(Activity activity) {
        return ((TMTitleBar) activity.findViewById(R.id.title_bar)).getCenterTextView();
    }

    @Test
    public void eachArticleShows() throws Exception {
        // Each case holds the type extra, a text the loaded article must contain and the expected
        // title; types "b" and "1" select two articles and an empty type the third.
        String[][] cases = {{"b", "用户使用协议", "免责申明"}, {"1", "隐私政策", "隐私协议"}, {"", "本应用为市民提供", "关于我们"}};
        for (String[] expected : cases) {
            UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class,
                    new Intent(context(), UserAgreementActivity.class).putExtra("type", expected[0])).setup().get();
            // The article is fetched and then loaded as data with a base URL, so the test polls
            // until that load is recorded.
            await(() -> page(activity).getLastLoadDataWithBaseURL() != null);
            assertTrue(page(activity).getLastLoadDataWithBaseURL().data.contains(expected[1]));
            assertEquals(expected[2], title(activity).getText().toString());
            // The agreement and privacy titles are hidden, about us keeps its title.
            assertEquals(expected[0].isEmpty() ? View.VISIBLE : View.GONE, title(activity).getVisibility());
        }
        // A page handed over by address loads as it is, its title without the book marks.
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class, new Intent(context(), UserAgreementActivity.class)
                .putExtra("url", TMServerConfig.BASE_URL + "/public/html/article/about_us.html").putExtra("title", "《关于我们》")).setup().get();
        assertEquals(TMServerConfig.BASE_URL + "/public/html/article/about_us.html", page(activity).getLastLoadedUrl());
        assertEquals("关于我们", title(activity).getText().toString());
        // no http parts inside an https page
        WebView webView = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.wv_about_us_content)).getView();
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void cancellationNoticeLoadsTheServedPage() {
        AccountCancellationAgreementActivity activity = Robolectric.buildActivity(AccountCancellationAgreementActivity.class).setup().get();
        // This screen finds its view without the X5 step and loads the served page by address.
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_about_us_content)).getLastLoadedUrl();
        assertEquals(TMServerConfig.BASE_URL + "/public/html/article/cancellation.html", url);
        assertEquals("账号注销须知", title(activity).getText().toString());
    }
}
