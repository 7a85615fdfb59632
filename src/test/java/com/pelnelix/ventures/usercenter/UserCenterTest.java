/*
 * Builds UserCenterActivity under Robolectric, logged out or after logging a member in, and checks
 * the header grid, the function sections, the login entries and the advert banner against what
 * BackendServer serves. login calls the real oneKeyLogin request and saves the reply's member with
 * its token before the activity is built, so the screen starts logged in. Waits go through await,
 * which runs the main looper in 10 ms steps so list binding, network replies and banner paging
 * move on. Raw touch events swipe and tap the banner, and started checks each launched screen in
 * launch order.
 */
package com.pelnelix.ventures.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_discover.ui.CommonActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.view.PersonalDataV2Activity;
import com.pelnelix.ventures.usercenter.view.UserAgreementActivity;
import com.pelnelix.ventures.usercenter.view.UserCollectionFragment;
import com.pelnelix.ventures.usercenter.view.newui.NewUIOneKeyLoginActivity;
import com.pelnelix.ventures.usercenter.view.newui.NewUIRegisterActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * The user center logged out and logged in, with the function config, unread count and
 * adverts from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * Shared with UserCenterPagesTest through a static import.
     */
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        BackendServer.start();
        // As GetUserCenterConfigService does at launch.
        TMServerConfig.BASE_URL = TMSharedPUtil.getTMBaseConfig(context()).getDomain();
        // Clearing the user makes each test start logged out unless it calls login.
        TMSharedPUtil.clearTMUser(context());
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 10 ms looper time plus 10 ms of real sleep; idleFor also moves the
        // main looper's clock, so work posted with a delay runs as well as work due now.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails with no message once the rounds run out.
        assertTrue(condition.getAsBoolean());
    }

    /** Logs in by password through the stand-in and stores the member as the login screens do. */
    static void login(String mobile, String password) throws InterruptedException {
        // A one-element array lets the anonymous callback hand the reply back to this method.
        String[] reply = new String[1];
        // Mobile and password are concatenated into the JSON body as given.
        TMUserAjaxModelImpl.getInstance(context()).oneKeyLogin("{\"state\":2,\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}", new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                reply[0] = response;
            }

            // Errors and cancels leave the reply null, so the await below fails the test after its
            // time limit.
            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
        await(() -> reply[0] != null);
        // The reply's data holds member_info and the token beside it; the token is set on the
        // member before saving so later requests carry it.
        JsonObject data = JsonParser.parseString(reply[0]).getAsJsonObject().getAsJsonObject("data");
        TMUser user = GsonUtil.gson.fromJson(data.get("member_info"), TMUser.class);
        user.setToken(data.get("token").getAsString());
        TMSharedPUtil.saveTMUser(context(), user);
    }

    static View item(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Null until the list has bound that position, which is why callers poll for it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static int count(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        // 0 before an adapter is set, so a wait may begin before the list exists.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static Intent started(Activity activity, Class<?> screen) {
        // Takes the oldest launch not yet checked and asserts its target class, so calls must
        // follow the order in which screens were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A horizontal swipe from x0 to x1, or a tap when they are equal. */
    static void touch(View view, float x0, float x1) {
        // Both events share one down time, the up coming 50 ms later at x1 and y 20. touch(banner,
        // 200, 20) moves the finger 180 pixels left, which the tests use to page the banner on by
        // one advert; equal x values give a tap at that point.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x1, 20, 0));
    }

    static Banner banner(View root) throws InterruptedException {
        // The banner lives in the first function section, so that row must be bound before it is
        // looked up.
        await(() -> item(root, R.id.rv_function, 0) != null);
        Banner banner = item(root, R.id.rv_function, 0).findViewById(R.id.function_banner);
        // Three adverts are switched on: three pages and the dots.
        await(() -> banner.getChildCount() == 4);
        return banner;
    }

    /** The last section of the shipped config is laid out too, below the first screen, with the page scrolling. */
    static void lastSectionShows(View root) throws InterruptedException {
        // Position 4 is bound only once the list has laid it out below the first screen, so its
        // holder is polled for.
        await(() -> item(root, R.id.rv_function, 4) != null);
        assertEquals("推荐", ((TextView) item(root, R.id.rv_function, 4).findViewById(R.id.function_title_tv)).getText().toString());
    }

    @Test
    public void loggedOutCenterShowsLoginEntriesAndOpensThem() throws Exception {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        View root = activity.findViewById(R.id.fl_user_center);
        // The function config gives five sections.
        await(() -> count(root, R.id.rv_function) == 5);
        lastSectionShows(root);
        assertFalse(((TextView) root.findViewById(R.id.tv_login_tips)).getText().toString().isEmpty());
        // No third-party app id is configured: only the phone entry shows.
        assertEquals(View.GONE, root.findViewById(R.id.ll_wx_third_login).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_phone_third_login).getVisibility());
        // The hidden header entry is left out.
        assertEquals(3, count(root, R.id.rv_header_function));

        // With the agreement box unticked the phone entry starts nothing; once ticked it opens
        // registration with agreeAgreement true.
        root.findViewById(R.id.ll_phone_third_login).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((CheckBox) root.findViewById(R.id.rb_agree_agreement)).setChecked(true);
        root.findViewById(R.id.ll_phone_third_login).performClick();
        assertTrue(started(activity, NewUIRegisterActivity.class).getBooleanExtra("agreeAgreement", false));
        // The agreement link opens the article of type "b".
        root.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals("b", started(activity, UserAgreementActivity.class).getStringExtra("type"));

        // The second advert asks for a login first.
        Banner banner = banner(root);
        // Swipe to the second advert, then tap it; logged out, it opens the one-key login with
        // loginType 0.
        touch(banner, 200, 20);
        touch(banner, 50, 50);
        assertEquals(0, started(activity, NewUIOneKeyLoginActivity.class).getIntExtra("loginType", -1));
    }

    @Test
    public void loggedInCenterShowsMemberAndUnreadCountAndBannerOpensItsPage() throws Exception {
        login("13800000001", "Zs123456");
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        View root = activity.findViewById(R.id.fl_user_center);
        // The login button shows the stored member's name once logged in.
        assertEquals("张三", ((TextView) root.findViewById(R.id.btn_login)).getText().toString());
        // The message entry of the header grid carries the member's two unread messages.
        await(() -> item(root, R.id.rv_header_function, 2) != null
                && "2".contentEquals(((TextView) item(root, R.id.rv_header_function, 2).findViewById(R.id.tv_function_notice)).getText()));
        assertEquals(View.VISIBLE, item(root, R.id.rv_header_function, 2).findViewById(R.id.tv_function_notice).getVisibility());

        lastSectionShows(root);
        Banner banner = banner(root);
        // A tap on the first advert opens CommonH5Activity with its page address under load_url.
        touch(banner, 50, 50);
        assertEquals(TMServerConfig.BASE_URL + "/application/activity/view/h5/#/pages/summer/index",
                started(activity, CommonH5Activity.class).getStringExtra("load_url"));
        // Form 1: the web container with the params that have a value.
        touch(banner, 200, 20);
        touch(banner, 50, 50);
        // This advert starts by action, the package name plus ".web.container", with load_url and
        // a param JSON; the manifest resolves the action through an alias, so targetActivity names
        // CommonH5Activity.
        Intent container = shadowOf(activity).getNextStartedActivity();
        assertEquals(context().getPackageName() + ".web.container", container.getAction());
        assertEquals(TMServerConfig.BASE_URL + "/application/member/view/h5/#/pages/points/index", container.getStringExtra("load_url"));
        assertEquals("{\"from\":\"banner\",\"id\":\"7\"}", container.getStringExtra("param"));
        assertEquals(CommonH5Activity.class.getName(), context().getPackageManager().resolveActivity(container, 0).activityInfo.targetActivity);

        // The avatar opens the personal data screen.
        root.findViewById(R.id.iv_avatar).performClick();
        started(activity, PersonalDataV2Activity.class);
        // The first header entry opens the collection list as a fragment hosted by CommonActivity.
        item(root, R.id.rv_header_function, 0).performClick();
        assertEquals(UserCollectionFragment.class.getName(), started(activity, CommonActivity.class).getStringExtra("android_src"));
    }
}
