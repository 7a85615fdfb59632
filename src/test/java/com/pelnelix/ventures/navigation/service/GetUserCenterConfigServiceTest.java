/*
 * Runs GetUserCenterConfigService in Robolectric and checks what it leaves behind: the config list
 * stored under tm_sp, single values copied into their own preferences and static flags, and the
 * events it posts on the default EventBus. The test instance catches those events through its own
 * subscriber methods. The first test serves the config from the backend started by BackendServer
 * and compares each value with core-configs.json. The second points the stored base config at a
 * port where nothing listens and checks the fallback to that stored config after three failed
 * tries. In both tests the service must stop itself.
 */
package com.pelnelix.ventures.navigation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMConstant;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.navigation.event.AppForbiddenControlEvent;
import com.pelnelix.ventures.navigation.event.AppPlaster;
import com.pelnelix.ventures.navigation.event.EnableBaiduStatisticsEvent;
import com.pelnelix.ventures.tools.TMSharedP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GetUserCenterConfigServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the subscribers below; JUnit builds a new test instance per test method, so each
     * test starts with all three null.
     */
    private AppForbiddenControlEvent forbidden;
    private EnableBaiduStatisticsEvent statistics;
    private AppPlaster plaster;

    @Subscribe
    public void on(AppForbiddenControlEvent event) {
        forbidden = event;
    }

    @Subscribe
    public void on(EnableBaiduStatisticsEvent event) {
        statistics = event;
    }

    @Subscribe
    public void on(AppPlaster event) {
        plaster = event;
    }

    @Before
    public void setUp() {
        // Fixed starting values, so the asserts on BASE_URL and IS_ENABLE_NEW_UI show what the
        // service set rather than what an earlier test left.
        TMServerConfig.BASE_URL = "http://203.0.113.66";
        TMConstant.IS_ENABLE_NEW_UI = false;
        // Registering this instance is what lets the three on methods receive the service's
        // events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private GetUserCenterConfigService runService() throws InterruptedException {
        // startCommand(0, 1) passes flags 0 and start id 1, as a first start would.
        GetUserCenterConfigService service = Robolectric.buildService(GetUserCenterConfigService.class).create().startCommand(0, 1).get();
        // Waits up to 500 rounds of 20 ms, about 10 seconds, idling the main looper so posted
        // events are delivered; only the forbidden event ends the wait, so the statistics and
        // plaster checks rely on those events having arrived by then.
        for (int i = 0; i < 500 && forbidden == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no AppForbiddenControlEvent", forbidden);
        return service;
    }

    /**
     * Returns the value of the first item whose key matches and fails the test if none does, so a
     * key dropped from core-configs.json shows up as a clear error.
     */
    private static JsonElement value(JsonArray configs, String key) {
        for (JsonElement item : configs) {
            if (item.getAsJsonObject().get("key").getAsString().equals(key)) {
                return item.getAsJsonObject().get("value");
            }
        }
        throw new AssertionError("no " + key + " in the stand-in's data");
    }

    @Test
    public void storesTheStandInConfigAndPostsItsValues() throws Exception {
        BackendServer.start();
        JsonArray configs = BackendServer.readJson("core-configs.json").getAsJsonArray();
        GetUserCenterConfigService service = runService();

        // The service takes BASE_URL from the stored base config's domain.
        assertEquals(TMSharedPUtil.getTMBaseConfig(context).getDomain(), TMServerConfig.BASE_URL);
        JsonObject stored = JsonParser.parseString(TMSharedP.getString(context, "tm_sp", "tm_user_center_config")).getAsJsonObject();
        // JsonArray equality compares element by element, so the stored list must match the file
        // in both content and order.
        assertEquals(configs, stored.getAsJsonObject("data").getAsJsonArray("data"));
        assertEquals(value(configs, "forbidden_tips").getAsString(), TMSharedP.getString(context, "tm_sp", "forbidden_tips"));
        assertEquals(value(configs, "report_switch").getAsInt(), TMSharedPUtil.getShareReportSwitch(context));
        // Expected true only when app_style_type is "3"; any other value must leave the flag
        // false, as setUp set it.
        assertEquals("3".equals(value(configs, "app_style_type").getAsString()), TMConstant.IS_ENABLE_NEW_UI);

        assertTrue(forbidden.isSave());
        assertEquals(value(configs, "forbidden_do").getAsInt(), forbidden.getForbiddenDo());
        assertEquals(value(configs, "forbidden_tips").getAsString(), forbidden.getForbiddenTips());
        assertEquals(value(configs, "forbidden_image").getAsString(), forbidden.getForbiddenImage());
        assertEquals(value(configs, "Baidu_Tj_Switch").getAsInt(), statistics.getBaiDuTjSwitch());
        // The plaster data is a JSON object whose value member must equal the config's appPlaster
        // value.
        assertEquals(value(configs, "appPlaster"), JsonParser.parseString(plaster.getData()).getAsJsonObject().get("value"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void fallsBackToTheStoredBaseConfigAfterThreeFailedTries() throws Exception {
        // Binding port 0 gets a free port from the system; closing the socket at once leaves a
        // port with nothing listening, so every request to it fails.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Only the stored base config names that port; forbidden_do 1 and the tips and image
        // strings let the asserts tell stored values from served ones.
        TMSharedP.putString(context, "tm_sp", "tm_base_config", "{\"domain\":\"http://127.0.0.1:" + closedPort
                + "\",\"site_code\":\"local\",\"forbidden_do\":1,\"forbidden_tips\":\"stored tips\",\"forbidden_image\":\"stored.png\"}");
        GetUserCenterConfigService service = runService();

        assertEquals("http://127.0.0.1:" + closedPort, TMServerConfig.BASE_URL);
        // Each failed try logs a message starting with onError under the service's tag, so
        // counting those entries gives the number of tries.
        long tries = ShadowLog.getLogsForTag("GetUserCenterConfigService").stream().filter(log -> log.msg.startsWith("onError")).count();
        assertEquals(3, tries);
        assertTrue(forbidden.isSave());
        assertEquals(1, forbidden.getForbiddenDo());
        assertEquals("stored tips", forbidden.getForbiddenTips());
        assertEquals("stored.png", forbidden.getForbiddenImage());
        // With no served config, the statistics switch is expected to be 1.
        assertEquals(1, statistics.getBaiDuTjSwitch());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
