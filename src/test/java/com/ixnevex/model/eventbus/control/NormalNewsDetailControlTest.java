/*
 * Robolectric tests that call NormalNewsDetailControl.getDetail against a started BackendServer
 * and check what it posts on the default EventBus. The read count comes as a plain event, caught
 * by the Reads subscriber and keyed by the hook string passed in, while the article and the like
 * state are read back as sticky events.
 */
package com.ixnevex.model.eventbus.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnevex.model.eventbus.event.GetSupportEvent;
import com.ixnevex.model.news.ArticleItemReciver;
import com.ixnevex.model.news.ReadDataReciver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NormalNewsDetailControlTest {
    private final Reads reads = new Reads();

    /** Collects the plain-posted read counts by their hook key. */
    public static class Reads {
        /**
         * A concurrent map because events may be delivered off the test thread; keyed by otherData
         * so each call's result is found under its own key.
         */
        final Map<Object, ReadDataReciver> byKey = new ConcurrentHashMap<>();

        @Subscribe
        public void onReads(ReadDataReciver reciver) {
            byKey.put(reciver.otherData, reciver);
        }
    }

    @Before
    public void setUp() {
        BackendServer.start();
        // Sticky events are cleared before and after each test so an earlier test's article or
        // like state cannot satisfy these assertions.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(reads);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(reads);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Polls up to 100 times, 50 ms apart, about 5 seconds in all, draining the main looper each
     * time so main-thread posts are delivered; returns null if no read arrives in time.
     */
    private ReadDataReciver detail(NormalNewsDetailControl control, long articleId, String uid, String key) throws InterruptedException {
        control.getDetail(articleId, "12", uid, key);
        for (int i = 0; i < 100 && !reads.byKey.containsKey(key); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return reads.byKey.get(key);
    }

    // The article and its read count are posted, and each read is counted.
    @Test
    public void getDetailPostsArticleAndReadCountThatGrows() throws Exception {
        ReadDataReciver first = detail(new NormalNewsDetailControl(), 3102, "", "first");
        ArticleItemReciver article = EventBus.getDefault().getStickyEvent(ArticleItemReciver.class);
        assertTrue(article.state);
        assertEquals("first", article.otherData);
        assertEquals(3102, article.articleItem.getId());
        assertTrue(first.state);
        // The stored article starts above 90 reads, and a second fetch under a new key must see
        // exactly one more.
        assertTrue(first.reads > 90);

        ReadDataReciver second = detail(new NormalNewsDetailControl(), 3102, "", "second");
        assertEquals(first.reads + 1, second.reads);
    }

    @Test
    public void unknownArticlePostsFailedStates() throws Exception {
        ReadDataReciver read = detail(new NormalNewsDetailControl(), 99999, "", "missing");
        ArticleItemReciver article = EventBus.getDefault().getStickyEvent(ArticleItemReciver.class);
        assertFalse(article.state);
        assertNull(article.articleItem);
        assertFalse(read.state);
    }

    // With consecutive support off and a user, the like state is fetched first and posted as a Result.
    @Test
    public void likeStateIsFetchedWhenConsecutiveSupportIsOff() throws Exception {
        NormalNewsDetailControl control = new NormalNewsDetailControl();
        // Set before getDetail so the control fetches the like state for user 1001 first.
        control.canConsecutiveSupport = false;
        detail(control, 3101, "1001", "liked");
        GetSupportEvent result = EventBus.getDefault().getStickyEvent(GetSupportEvent.class);
        assertEquals(GetSupportEvent.Result, result.getType());
        // The hook key comes back in timeStamp, tying the Result to this call.
        assertEquals("liked", result.timeStamp);
        assertEquals(1, result.isSupport);
        assertEquals(1, EventBus.getDefault().getStickyEvent(ArticleItemReciver.class).articleItem.getIsSupport());
    }
}
