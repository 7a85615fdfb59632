package com.pelnelix.ventures.devkit;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.TMApplication;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.devkit.network.TmOkClient;
import com.pelnelix.ventures.tools.GsonUtil;

import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Observable;

/**
 * The devkit's app config (site logo) from the server at the base config's domain.
 */
public class ServerConfig {
    private static final String APP_CONFIG_PATH = "/api/devkit/getAppConfig";

    public static class AppConfig {
        public Config config;
    }

    public static class Config {
        public String siteHomeLogo;
        public boolean detailShowLogo;
    }

    /**
     * Emits the reply's data as an AppConfig (with a null config when the reply has none).
     */
    public static Observable<AppConfig> getAppConfig() {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(TMSharedPUtil.getTMBaseConfig(TMApplication.getInstance()).getDomain() + APP_CONFIG_PATH).build();
            try (Response response = TmOkClient.getInstance().internalEngine().newCall(request).execute()) {
                JsonObject body = GsonUtil.gson.fromJson(response.body().string(), JsonObject.class);
                if (body == null || !body.has("data") || !body.get("data").isJsonObject()) {
                    return new AppConfig();
                }
                return GsonUtil.gson.fromJson(body.get("data"), AppConfig.class);
            }
        });
    }
}
