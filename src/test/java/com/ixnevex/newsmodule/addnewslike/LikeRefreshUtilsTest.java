/*
 * Checks that LikeRefreshUtils fetches a logged-in user's like state from the backend started by
 * BackendServer and delivers it as a sticky GetSupportEvent. It also checks that nothing is asked
 * when the user is logged out or the cancelSupport config is 0. Each test starts from logged-in
 * user 1001, cancelSupport 1 and no sticky events, and needRefresh is checked against the same two
 * conditions.
 */
package com.ixnevex.newsmodule.addnewslike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixnevex.model.eventbus.control.NormalNewsDetailControl;
import com.ixnevex.model.eventbus.event.GetSupportEvent;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LikeRefreshUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BackendServer.start();
        // Sticky events outlive a test on the default bus, so they are cleared before and after
        // each one; the null check in the second test and the key match in likeStatus both depend
        // on it.
        EventBus.getDefault().removeAllStickyEvents();
        saveConfig(1);
        TMSharedPUtil.saveTMUser(context, GsonUtil.gson.fromJson("{\"member_id\":1001,\"token\":\"t1001\"}", TMUser.class));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The config list as the start-up service stores it. */
    private void saveConfig(int cancelSupport) {
        // The stored string wraps the config list in data.data; passing 0 here is what makes
        // needRefresh return false in the second test.
        TMSharedPUtil.saveTMUserCenterConfig(context, "{\"code\":200,\"msg\":\"success\",\"data\":{\"data\":[{\"key\":\"cancelSupport\",\"value\":" + cancelSupport + "}]}}");
    }

    /** Asks through LikeRefreshUtils with a control subscribed (as getDetail leaves it) and waits for the Result. */
    private GetSupportEvent likeStatus(long articleId, String key) throws InterruptedException {
        // A fresh control is registered on every call and is not unregistered here.
        EventBus.getDefault().register(new NormalNewsDetailControl());
        LikeRefreshUtils.getLikeStatus(context, articleId, key);
        // Polls up to 100 times 50 ms, about 5 seconds, idling the main looper each round so
        // posted work runs.
        for (int i = 0; i < 100; i++) {
            GetSupportEvent event = EventBus.getDefault().getStickyEvent(GetSupportEvent.class);
            // The bus keeps only the latest sticky event per class, so matching on the key keeps
            // the earlier answer for "a" from being taken as the answer for "b".
            if (event != null && key.equals(event.timeStamp)) {
                return event;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return null;
    }

    // A logged-in user's like state comes back from the stand-in.
    @Test
    public void getLikeStatusBringsBackTheUsersLikeState() throws Exception {
        assertTrue(LikeRefreshUtils.needRefresh(context));
        GetSupportEvent liked = likeStatus(3101, "a");
        assertEquals(GetSupportEvent.Result, liked.getType());
        // The backend data gives article 3101 isSupport 1 and article 3102 isSupport 0.
        assertEquals(1, liked.isSupport);
        assertEquals(0, likeStatus(3102, "b").isSupport);
    }

    @Test
    public void nothingIsAskedWhenLoggedOutOrCancelIsOff() throws Exception {
        NormalNewsDetailControl control = new NormalNewsDetailControl();
        EventBus.getDefault().register(control);
        // The first call covers cancelSupport 0 with a user logged in; the second covers a
        // logged-out user with cancelSupport back at 1.
        saveConfig(0);
        assertFalse(LikeRefreshUtils.needRefresh(context));
        LikeRefreshUtils.getLikeStatus(context, 3101, "off");
        saveConfig(1);
        TMSharedPUtil.clearTMUser(context);
        assertFalse(LikeRefreshUtils.needRefresh(context));
        LikeRefreshUtils.getLikeStatus(context, 3101, "guest");
        // After 300 ms neither call may have left a GetSupportEvent, and the control must still be
        // registered.
        Thread.sleep(300);
        assertNull(EventBus.getDefault().getStickyEvent(GetSupportEvent.class));
        assertTrue(EventBus.getDefault().isRegistered(control));
        // Unregistered here because the default bus is shared with later tests.
        EventBus.getDefault().unregister(control);
    }
}
