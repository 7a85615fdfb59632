/*
 * Fetches the user-center configuration when started, turns it into EventBus events for the rest
 * of the app, then stops itself. onStartCommand either requests the configs or falls back to the
 * forbidden settings stored in the base config. The request path retries through its callback and
 * ends on that same fallback when attempts run out or the call is cancelled. Both paths end in
 * callbackToSplash, which posts an AppForbiddenControlEvent and calls stopSelf with the latest
 * start id, and both post an EnableBaiduStatisticsEvent. Several config values are written to
 * shared preferences or static flags as they are read.
 */
package com.pelnelix.ventures.navigation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.TMBaseConfig;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMConstant;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.navigation.event.AppForbiddenControlEvent;
import com.pelnelix.ventures.navigation.event.AppPlaster;
import com.pelnelix.ventures.navigation.event.EnableBaiduStatisticsEvent;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;

import org.greenrobot.eventbus.EventBus;

public class GetUserCenterConfigService extends Service {
    /**
     * Counts request attempts over the life of this service instance. It is raised before each
     * attempt and read by the callback to choose between another try and the fallback.
     */
    private int getUserCenterConfigsTimes = 0;
    private static final String LOG_TAG = GetUserCenterConfigService.class.getSimpleName();
    /**
     * Latest start id, kept so that stopSelf(startId) in callbackToSplash stops the service only
     * if no newer start command has arrived since.
     */
    private int startId;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stored before any request so the asynchronous callback stops the service against this
        // start.
        this.startId = startId;
        TMBaseConfig tmBaseConfig = TMSharedPUtil.getTMBaseConfig(getApplicationContext());
        if (tmBaseConfig != null) {
            // BASE_URL is replaced with the stored domain only when it still equals this fixed
            // address; any other value set earlier is kept.
            if (TMServerConfig.BASE_URL.equals("http://203.0.113.66")) {
                TMServerConfig.BASE_URL = tmBaseConfig.getDomain();
            }
            getUserCenterConfigs();
        } else {
            // Without a stored base config no request is made: the fallback is posted and the service stops.
            getBaseConfigForbiddenConfig();
        }
        // Returns the Service default restart mode; the actual work continues asynchronously in
        // the request callback.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void getUserCenterConfigs() {
        // Only attempts 1 to 3 send a request, and a call made once the counter is past 3 does
        // nothing. Trace: the first request fails at count 1 and onError retries at 2; that fails
        // and it retries at 3; the third failure sees count 3 and takes the fallback, so at most
        // three requests are sent.
        getUserCenterConfigsTimes++;
        if (getUserCenterConfigsTimes < 4) {
            String tmToken = TMSharedPUtil.getTMToken(this);
            TMUserAjaxModelImpl.getInstanceStart(this, 2, 2).getConfigs(tmToken, new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    Gson gson = new Gson();
                    // A null parse, a missing code, a code other than 200 or a missing data object
                    // all go to onError, so each counts as a failed attempt and may lead to a
                    // retry.
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null) {
                        if (jsonObject.has("code")) {
                            TMLog.i(LOG_TAG, "onNext: 获取个人中心配置成功====>" + getUserCenterConfigsTimes);
                            // The raw response is saved as soon as it has a code field, even when
                            // that code is not 200.
                            TMSharedPUtil.saveTMUserCenterConfig(GetUserCenterConfigService.this, response);
                            if (200 == jsonObject.get("code").getAsInt()) {
                                if (jsonObject.has("data")) {
                                    JsonObject data = jsonObject.getAsJsonObject("data");
                                    // Defaults used when a key is absent are no forbidden flag,
                                    // empty tips and image, and statistics on (1). isSave becomes
                                    // true once any of the three forbidden keys is seen.
                                    int forbidden_do = 0;
                                    boolean isSave = false;
                                    String forbidden_tips = "";
                                    String forbidden_image = "";
                                    int baiDuTjSwitch = 1;
                                    if (data.has("data")) {
                                        JsonArray configs = data.getAsJsonArray("data");
                                        if (configs != null && configs.size() > 0) {
                                            for (int i = 0; i < configs.size(); i++) {
                                                JsonObject config = configs.get(i).getAsJsonObject();
                                                // Each entry is read as a key and a value; keys not
                                                // matched below fall through to default and are
                                                // ignored.
                                                String key = config.get("key").getAsString();
                                                switch (key) {
                                                    //禁止模块
                                                    case "forbidden_do":
                                                        // Written to the tm_sp preferences and also kept
                                                        // locally, so later reads see the same value that
                                                        // goes into the event.
                                                        TMSharedP.putInt(GetUserCenterConfigService.this, "tm_sp", "forbidden_do", config.get("value").getAsInt());
                                                        forbidden_do = config.get("value").getAsInt();
                                                        isSave = true;
                                                        break;
                                                    //是否开启百度统计
                                                    case "Baidu_Tj_Switch":
                                                        // Only held locally and posted below; unlike the
                                                        // forbidden keys, it is not written to preferences.
                                                        baiDuTjSwitch = config.get("value").getAsInt();

                                                        break;
                                                    //禁止模块提示语
                                                    case "forbidden_tips":
                                                        TMSharedP.putString(GetUserCenterConfigService.this, "tm_sp", "forbidden_tips", config.get("value").getAsString());
                                                        forbidden_tips = config.get("value").getAsString();
                                                        isSave = true;
                                                        break;
                                                    //禁止模块图片
                                                    case "forbidden_image":
                                                        TMSharedP.putString(GetUserCenterConfigService.this, "tm_sp", "forbidden_image", config.get("value").getAsString());
                                                        forbidden_image = config.get("value").getAsString();
                                                        isSave = true;
                                                        break;
                                                    //app风格
                                                    case "app_style_type":
                                                        String value = config.get("value").getAsString();
                                                        // Only the value 3 changes the static flag, and only
                                                        // to true; any other value leaves the flag as it
                                                        // was.
                                                        if (value.equals("3")) {
                                                            TMConstant.IS_ENABLE_NEW_UI = true;
                                                        }
                                                        break;
                                                    //灰度显示控制模块接口
                                                    case "appPlaster":
                                                        // Stores and posts the whole config entry, not just
                                                        // its value, and then the loop continues with the
                                                        // next entry.
                                                        handleGrayedOut(config);
                                                        break;
                                                    case "report_switch":
                                                        int reportSwitch = config.get("value").getAsInt();
                                                        TMSharedPUtil.saveShareReportSwitch(GetUserCenterConfigService.this, reportSwitch);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    //通知百度统计开启状态
                                    EnableBaiduStatisticsEvent enableBaiduStatisticsEvent = new EnableBaiduStatisticsEvent();
                                    enableBaiduStatisticsEvent.setBaiDuTjSwitch(baiDuTjSwitch);
                                    // Posted on every successful parse, even when the list is
                                    // empty, so listeners always get a switch value on this path.
                                    EventBus.getDefault().post(enableBaiduStatisticsEvent);

                                    // Sent last because callbackToSplash stops the service.
                                    callbackToSplash(isSave, forbidden_do, forbidden_tips, forbidden_image);
                                } else {
                                    onError(null, null);
                                }

                            } else {
                                onError(null, null);
                            }
                        } else {
                            onError(null, null);
                        }
                    } else {
                        onError(null, null);
                    }
                }

                @Override
                public void onError(Object tag, Throwable e) {
                    TMLog.i(LOG_TAG, "onError: 获取个人中心配置失败====>" + getUserCenterConfigsTimes);
                    // Reaching count 3 here means the third request has failed, so the stored
                    // fallback replaces a further request.
                    if (getUserCenterConfigsTimes == 3) {
                        getBaseConfigForbiddenConfig();
                    } else {
                        getUserCenterConfigs();
                    }
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    TMLog.i(LOG_TAG, "onCancel: 获取个人中心配置取消====>" + getUserCenterConfigsTimes);
                    // A cancelled request skips any remaining retries and goes straight to the
                    // stored fallback.
                    getBaseConfigForbiddenConfig();
                }
            });
        }
    }

    /**
     * 从TMSharedPUtil中获取基础配置的禁止模块存值
     */
    private void getBaseConfigForbiddenConfig() {
        // Defaults are not forbidden, a maintenance tip and no image. They are kept when the
        // stored base config string is empty, does not parse to an object, or lacks forbidden_do.
        int forbidden_do = 0;
        String forbidden_tips = "系统维护中，请稍后访问";
        String forbidden_image = "";
        Gson gson = new Gson();
        String tmBaseConfigString = TMSharedPUtil.getTMBaseConfigString(this);
        if (!TextUtils.isEmpty(tmBaseConfigString)) {
            JsonObject baseConfig = gson.fromJson(tmBaseConfigString, JsonObject.class);
            if (baseConfig != null) {
                // forbidden_do being present is taken to mean that forbidden_tips and
                // forbidden_image are present too, since both are read without checks of their
                // own.
                if (baseConfig.has("forbidden_do")) {
                    forbidden_do = baseConfig.get("forbidden_do").getAsInt();
                    forbidden_tips = baseConfig.get("forbidden_tips").getAsString();
                    forbidden_image = baseConfig.get("forbidden_image").getAsString();
                }
            }
        }
        // Always passes isSave as true. This call stops the service before the statistics event
        // below is posted.
        callbackToSplash(true, forbidden_do, forbidden_tips, forbidden_image);
        //开启百度统计
        EnableBaiduStatisticsEvent enableBaiduStatisticsEvent = new EnableBaiduStatisticsEvent();
        // The fallback always reports statistics as on, with value 1.
        enableBaiduStatisticsEvent.setBaiDuTjSwitch(1);
        EventBus.getDefault().post(enableBaiduStatisticsEvent);
    }

    /**
     * 灰色显示模块处理
     */
    private void handleGrayedOut(final JsonObject data) {
        // Saved in the appPlaster preference file under the appPlaster key as the JSON of the full
        // entry, the same text that is posted in the event.
        TMSharedP.putString(GetUserCenterConfigService.this, "appPlaster", "appPlaster", GsonUtil.gson.toJson(data));
        AppPlaster appPlaster = new AppPlaster();
        appPlaster.setData(GsonUtil.gson.toJson(data));
        EventBus.getDefault().post(appPlaster);
        TMLog.i(LOG_TAG, "run: 接口请求真慢");
        // Called here as a plain method, so the framework does not treat the service as stopped;
        // stopping still happens in callbackToSplash.
        onDestroy();
    }

    private void callbackToSplash(boolean isSave, int forbidden_do, String forbidden_tips, String forbidden_image) {
        // isSave is false only when a successful response carried none of the forbidden keys; the
        // fallback path always sends true.
        AppForbiddenControlEvent controlEvent = new AppForbiddenControlEvent(isSave, forbidden_do, forbidden_tips, forbidden_image);
        EventBus.getDefault().post(controlEvent);
        // stopSelf with the stored id has no effect if a newer start command has been delivered,
        // leaving that start to finish.
        stopSelf(startId);
    }


}
