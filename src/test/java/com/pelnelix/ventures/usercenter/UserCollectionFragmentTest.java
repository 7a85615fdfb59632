/*
 * Robolectric tests that open UserCollectionFragment inside CommonActivity, as the user center
 * does, against BackendServer, and check paging, item clicks, the empty view, an unknown token and
 * a network failure. setUp starts the backend, points TMServerConfig.BASE_URL at the configured
 * domain and clears any saved user, so a test logs in through UserCenterTest.login before calling
 * open(). The shared helpers await, count, item and started from UserCenterTest do the waiting and
 * the inspection of the list and of started activities.
 */
package com.pelnelix.ventures.usercenter;

import static com.pelnelix.ventures.usercenter.UserCenterTest.await;
import static com.pelnelix.ventures.usercenter.UserCenterTest.context;
import static com.pelnelix.ventures.usercenter.UserCenterTest.count;
import static com.pelnelix.ventures.usercenter.UserCenterTest.item;
import static com.pelnelix.ventures.usercenter.UserCenterTest.login;
import static com.pelnelix.ventures.usercenter.UserCenterTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_discover.ui.CommonActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.usercenter.view.UserCollectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The favourites, opened as the user center opens them (CommonActivity with android_src).
 */
@RunWith(RobolectricTestRunner.class)
public class UserCollectionFragmentTest {

    @Before
    public void setUp() {
        BackendServer.start();
        // BASE_URL is a static that every request reads, so it is set here to ensure each test
        // starts from the configured domain, even if an earlier test, such as the network-failure
        // one, changed it.
        TMServerConfig.BASE_URL = TMSharedPUtil.getTMBaseConfig(context()).getDomain();
        TMSharedPUtil.clearTMUser(context());
    }

    /**
     * setup() takes the activity through create, start and resume, so the fragment named by
     * android_src is attached and its first load has begun before the test inspects anything.
     */
    private static CommonActivity open() {
        return Robolectric.buildActivity(CommonActivity.class, new Intent(context(), CommonActivity.class)
                .putExtra("android_src", UserCollectionFragment.class.getName())).setup().get();
    }

    @Test
    public void favouritesPageThroughAndAnItemOpens() throws Exception {
        // This account's favourites span two pages: ten items on the first and three more on the
        // second.
        login("13800000001", "Zs123456");
        CommonActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        // The first page is complete once the list holds ten items.
        await(() -> count(root, R.id.rv_collection) == 10);
        // Newest first: a native page, then news pages of the new web front end.
        item(root, R.id.rv_collection, 0).performClick();
        // The native item opens MemberSignInActivity, passing "{}" as paramStr.
        assertEquals("{}", started(activity, MemberSignInActivity.class).getStringExtra("paramStr"));
        item(root, R.id.rv_collection, 1).performClick();
        Intent page = started(activity, CommonH5Activity.class);
        // The expected address is built from BASE_URL, so it follows whichever domain setUp
        // configured.
        String url = TMServerConfig.BASE_URL + "/application/news/view/h5/#/pages/detail/index?id=101";
        assertEquals(url, page.getStringExtra("load_url"));
        // The param extra is JSON that repeats the id and carries the same address as urlStr.
        JsonObject param = JsonParser.parseString(page.getStringExtra("param")).getAsJsonObject();
        assertEquals("101", param.get("id").getAsString());
        assertEquals(url, param.get("urlStr").getAsString());

        // Scrolling to the end loads the second and last page.
        ((RecyclerView) root.findViewById(R.id.rv_collection)).scrollBy(0, 10000);
        // Reaching the end of the list requests the next page, so the count grows from 10 to 13.
        await(() -> count(root, R.id.rv_collection) == 13);
        ((RecyclerView) root.findViewById(R.id.rv_collection)).scrollBy(0, 10000);
        // A second scroll brings the last item, index 12, into the layout so it can be clicked.
        await(() -> item(root, R.id.rv_collection, 12) != null);
        // A native page this build lacks.
        item(root, R.id.rv_collection, 12).performClick();
        // No activity is started; the screen reports the missing component in a toast instead.
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("未找到对应组件，请检查打包配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFavouritesShowTheEmptyView() throws Exception {
        // This account has no favourites.
        login("13700000003", "Ww123456");
        View root = open().findViewById(android.R.id.content);
        await(() -> root.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        // When the list is empty, the RecyclerView is hidden and the empty view takes its place.
        assertEquals(View.GONE, root.findViewById(R.id.rv_collection).getVisibility());
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        // The saved user carries a token the backend does not recognise, so the first load is
        // refused.
        TMSharedPUtil.saveTMUser(context(), GsonUtil.gson.fromJson("{\"member_code\":\"M1001\",\"token\":\"no-such-token\"}", TMUser.class));
        CommonActivity activity = open();
        await(() -> "用户信息过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Refusal clears the stored user and sends the user to UserCenterActivity.
        assertNull(TMSharedPUtil.getTMUser(context()));
        started(activity, UserCenterActivity.class);
    }

    @Test
    public void networkFailureToastsAndTakesTheLoadingDialogDown() throws Exception {
        login("13800000001", "Zs123456");
        // Set after login so that login still succeeds; nothing listens on port 1 of the local
        // host, so the fragment's own request fails.
        TMServerConfig.BASE_URL = "http://127.0.0.1:1";
        open();
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be dismissed on failure, not only on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
