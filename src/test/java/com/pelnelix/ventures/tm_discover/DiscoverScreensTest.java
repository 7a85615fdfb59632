/*
 * Drives the discover fragments inside CommonActivity under Robolectric, with BackendServer
 * started once for the class, and checks what their lists, tabs and search show and which screen a
 * tap starts. Each test builds the activity through start, which names the fragment class and its
 * JSON parameter in intent extras, then polls with waitFor until the fragment's loaded data
 * reaches its RecyclerView. Lists are read back as plain text through rows and texts, after a
 * forced layout pass so rows bound after the data arrived are in place. Tab helpers walk the
 * indicator's view tree down to the row of TextViews and find the selected tab by its theme
 * colour. Several static helpers here are also used by DiscoverWebTest.
 */
package com.pelnelix.ventures.tm_discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_discover.h5.P1WebActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;
import com.pelnelix.ventures.tm_discover.ui.TMDiscoverMain2Fragment;
import com.pelnelix.ventures.tm_discover.ui.TMDiscoverMain5Fragment;
import com.pelnelix.ventures.tm_discover.ui.TMDiscoverMain6Fragment;
import com.pelnelix.ventures.tm_discover.ui.TMDiscoverSearchFragment;
import com.pelnelix.ventures.tools.TMColorUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The discover fragments as the app starts them, through CommonActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The backend stand-in's address: the domain of the app's base config. */
    static String domain() {
        // Expected page addresses in the tests are prefixed with this value, so they match the
        // host the app itself requests, whatever it is configured to.
        return TMSharedPUtil.getTMBaseConfig(RuntimeEnvironment.getApplication()).getDomain();
    }

    /**
     * CommonActivity reads the fragment to host from android_src as a fully qualified class name
     * and hands json_parameter to it; a null parameter is put as a null extra. setup() takes the
     * activity through create, start, resume and visible, so the fragment's view exists on return,
     * though its data may still be loading.
     */
    static CommonActivity start(Class<?> fragment, String jsonParameter) {
        Intent intent = new Intent().putExtra("android_src", fragment.getName()).putExtra("json_parameter", jsonParameter);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds in all, running the main looper's
     * posted work each round so results handed to the main thread are applied, while the sleep
     * gives background threads time. The final idle and check fail the test with "timed out" if
     * the condition still does not hold.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A layout pass of the whole window, as the next frame would do. */
    static void layout(View view) {
        // Measuring from the root with EXACTLY specs of its current size keeps the window's size
        // and makes every view below, RecyclerViews included, bind and place the children it has
        // room for.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /** The texts a list shows, row by row (nested texts joined by "|"). */
    static List<String> rows(RecyclerView list) {
        // Only attached children are read, so the result is the rows that fit in the window, not
        // every item of the adapter; tests that need a later row scroll first.
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /**
     * Depth-first walk: a TextView gives its text, a ViewGroup joins the non-empty results of its
     * children with "|", and any other view gives "". Example: a row holding a title TextView "A"
     * and a grid of "B" and "C" yields "A|B|C", since the grid's own "B|C" is appended after "A|".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) out.append(out.length() > 0 ? "|" : "").append(text);
            }
        }
        return out.toString();
    }

    static Fragment hosted(CommonActivity activity) {
        // Returns whatever fragment CommonActivity placed in its content_ll container, or null
        // when there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_ll);
    }

    @Test
    public void commonActivityHostsTheNamedFragmentWithItsParameter() throws Exception {
        // plantId 4 selects one set of plates; each expected row is a plate title followed by its
        // services, joined by texts.
        CommonActivity activity = start(TMDiscoverMain6Fragment.class, "{\"plantId\":\"4\"}");
        assertTrue(hosted(activity) instanceof TMDiscoverMain6Fragment);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(List.of("航空铁路|航班查询|火车票查询", "城市交通|地铁线路|共享单车"), rows(list));
    }

    @Test
    public void aBadFragmentNameToastsAndFinishes() {
        // The named class does not exist, so the activity cannot instantiate the fragment to host.
        Intent intent = new Intent().putExtra("android_src", "com.pelnelix.ventures.tm_discover.ui.NoSuchFragment");
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        assertEquals("跳转服务失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
    @Test
    public void main2RefreshesOnOpenAndATappedPlateFillsTheRightPane() throws Exception {
        CommonActivity activity = start(TMDiscoverMain2Fragment.class, null);
        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        RecyclerView subMenu = activity.findViewById(R.id.rv_sub_menu);
        // The menu's adapter is already set before data arrives, so the wait is on its item count
        // rather than on the adapter.
        waitFor(() -> menu.getAdapter().getItemCount() == 3);
        assertEquals(List.of("便民服务", "新闻资讯", "互动社区"), rows(menu));
        // on open the first plate's services fill the right pane, its row marked
        assertEquals("天气预报", rows(subMenu).get(0));
        assertTrue(menu.getChildAt(0).isSelected());
        // Tapping the second plate replaces the right pane's rows with that plate's services.
        menu.getChildAt(1).performClick();
        assertEquals(List.of("本地新闻", "视频直播"), rows(subMenu));
        // The menu is laid out again so the redrawn rows, with their new selected state, are the
        // ones read.
        layout(menu);
        assertTrue(menu.getChildAt(1).isSelected());
        // a service naming an Activity starts it
        menu.getChildAt(0).performClick();
        assertEquals("天气预报", rows(subMenu).get(0));
        subMenu.getChildAt(2).performClick();
        // getNextStartedActivity removes and returns the oldest intent the activity started, so
        // each call checks exactly one launch.
        assertEquals(P1WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void main5TabsFollowTheScrollAndSearchShowsResultsInPlaceOfTheList() throws Exception {
        // plantId 2 selects the five plates whose titles become the tabs.
        CommonActivity activity = start(TMDiscoverMain5Fragment.class, "{\"plantId\":\"2\"}");
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("政务服务|社保查询|公积金查询|不动产登记|出入境预约", rows(list).get(0));
        assertEquals(List.of("政务服务", "生活缴费", "医疗健康", "交通出行", "文化教育"), tabs(activity));
        assertEquals(0, selectedTab(activity));
        // scrolling plate 2 to the top selects its tab; tapping tab 1 scrolls plate 1 to the top
        for (int i = 0; i < 100 && list.getChildAdapterPosition(list.getChildAt(0)) < 2; i++) list.scrollBy(0, 20);
        assertEquals(2, selectedTab(activity));
        tabView(activity, 1).performClick();
        // rows is called only for its layout pass, so the scroll the tab tap asked for is applied
        // before positions are read.
        rows(list);
        assertEquals(1, list.getChildAdapterPosition(list.getChildAt(0)));
        assertEquals(1, selectedTab(activity));

        // plate_list is fetched before searching so its visibility can be compared once the
        // results fragment takes over.
        View plateList = activity.findViewById(R.id.plate_list);
        // The results open as a child fragment of the hosted fragment, in its frame_lists
        // container, while the plate list is hidden.
        search(activity, "查询");
        Fragment results = hosted(activity).getChildFragmentManager().findFragmentById(R.id.frame_lists);
        assertTrue(results instanceof TMDiscoverSearchFragment);
        assertEquals(List.of("社保查询", "公积金查询", "医保查询", "公交查询", "违章查询", "成绩查询", "学区查询"),
                rows(results.requireView().findViewById(R.id.search_recycler)));
        assertEquals(View.GONE, plateList.getVisibility());
        ((EditText) activity.findViewById(R.id.edit_key)).setText("");
        // Running the looper applies the work the emptied box set off: the plates show again and
        // no results fragment is left in frame_lists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, plateList.getVisibility());
        assertEquals(null, hosted(activity).getChildFragmentManager().findFragmentById(R.id.frame_lists));
    }

    @Test
    public void main5Search_enterOnAnEmptyBoxKeepsTheList_aKeywordWithoutMatchSaysSo() throws Exception {
        // Without a parameter the fragment loads its default plates.
        CommonActivity activity = start(TMDiscoverMain5Fragment.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
        View plateList = activity.findViewById(R.id.plate_list);
        // Enter on an empty box leaves the plate list in place and opens no results.
        search(activity, "");
        assertEquals(View.VISIBLE, plateList.getVisibility());
        // A keyword with no match still swaps in the results fragment, which then shows its empty
        // view over an adapter with zero items.
        search(activity, "航班");
        assertEquals(View.GONE, plateList.getVisibility());
        View results = hosted(activity).getChildFragmentManager().findFragmentById(R.id.frame_lists).requireView();
        assertEquals(View.VISIBLE, results.findViewById(R.id.search_empty).getVisibility());
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.search_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void main6ListsThePlatesAndAServiceTapOpensItsPage() throws Exception {
        // With no parameter the list holds five plates, of which only the ones on screen are read
        // by rows.
        CommonActivity activity = start(TMDiscoverMain6Fragment.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("生活缴费|水费缴纳|电费缴纳|燃气缴费|话费充值", rows(list).get(1));
        // The first service of the second plate is given as a web page: the tap opens
        // CommonH5Activity with the page address under load_url and the service name under title.
        ViewGroup services = list.getChildAt(1).findViewById(R.id.service_grid);
        services.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(domain() + "/static/discover/service.html?service=shuifei", page.getStringExtra("load_url"));
        assertEquals("水费缴纳", page.getStringExtra("title"));
        // a service naming a fragment opens it in CommonActivity with its parameter
        list.scrollToPosition(3);
        layout(list);
        ((ViewGroup) list.getLayoutManager().findViewByPosition(3).findViewById(R.id.service_grid)).getChildAt(3).performClick();
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(TMDiscoverMain6Fragment.class.getName(), screen.getStringExtra("android_src"));
        assertEquals("{\"plantId\":\"4\"}", screen.getStringExtra("json_parameter"));
    }

    @Test
    public void aViewMadeAgainShowsEachPlateOnce() throws Exception {
        // The same check runs for both fragments, each in a new activity.
        for (Class<?> fragment : List.of(TMDiscoverMain5Fragment.class, TMDiscoverMain6Fragment.class)) {
            CommonActivity activity = start(fragment, null);
            waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter() != null);
            int plates = ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
            Fragment hosted = hosted(activity);
            // Detaching and attaching with commitNow destroys the fragment's view and builds it
            // again at once while the fragment instance lives on, so data kept from the first load
            // must not be added a second time to the new list.
            activity.getSupportFragmentManager().beginTransaction().detach(hosted).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(hosted).commitNow();
            // The list is looked up again because the re-attached fragment has a new view tree.
            RecyclerView list = activity.findViewById(R.id.recycler);
            waitFor(() -> list.getAdapter() != null);
            // The count must equal the first load's, not be doubled.
            assertEquals(plates, list.getAdapter().getItemCount());
        }
    }

    /**
     * Sets the keyword and sends a full Enter press, down then up, so a listener on either key
     * action receives it, then runs the main looper's queued work before returning.
     */
    static void search(CommonActivity activity, String key) {
        EditText edit = activity.findViewById(R.id.edit_key);
        edit.setText(key);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Descends along first children from the indicator, past single-child wrappers and past groups
     * whose first child is not a TextView, and stops at the first group with several children
     * starting with a TextView, which is taken as the tab row.
     */
    static ViewGroup tabRow(CommonActivity activity) {
        ViewGroup view = activity.findViewById(R.id.magic_indicator);
        while (view.getChildCount() == 1 || !(view.getChildAt(0) instanceof TextView)) view = (ViewGroup) view.getChildAt(0);
        return view;
    }

    static TextView tabView(CommonActivity activity, int index) {
        return (TextView) tabRow(activity).getChildAt(index);
    }

    static List<String> tabs(CommonActivity activity) {
        List<String> tabs = new ArrayList<>();
        // The row is looked up again for each tab; tabs keep indicator order, so index i is plate
        // i.
        for (int i = 0; i < tabRow(activity).getChildCount(); i++) tabs.add(tabView(activity, i).getText().toString());
        return tabs;
    }

    /** The tab drawn in the theme colour. */
    static int selectedTab(CommonActivity activity) {
        // Returns -1 when no tab has the theme colour; a second tab with it fails the "one tab
        // selected" assertion, so at most one may be coloured.
        int selected = -1;
        for (int i = 0; i < tabRow(activity).getChildCount(); i++) {
            if (tabView(activity, i).getCurrentTextColor() == TMColorUtil.getInstance().getThemeColor()) {
                assertEquals("one tab selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }
}
