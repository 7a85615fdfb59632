/*
 * Reads the stored user-center config JSON and picks out the cancelSupport value from its
 * data.data list of key/value items. Each call parses the stored string again, and when there is
 * no config or no such key the result keeps the default of 0.
 */
package com.ixnevex.reslib.enums;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMSharedP;

/**
 * 应用的服务端配置, 取自启动时保存的配置列表 (data.data 中的 key/value)
 */
public class AppFactoryGlobalConfig {

    public static AppServerConfigInfo getAppServerConfigInfo(Context context) {
        AppServerConfigInfo info = new AppServerConfigInfo();
        // Gson returns null for a missing or empty stored string, which the null check below turns
        // into the default result.
        JsonObject config = GsonUtil.gson.fromJson(TMSharedP.getString(context, TMSharedPUtil.SP_NAME, TMSharedPUtil.KEY_TM_USER_CENTER_CONFIG), JsonObject.class);
        if (config != null && config.has("data") && config.getAsJsonObject("data").has("data")) {
            // Each item is expected to be an object with a string "key". If cancelSupport appears
            // more than once, the last value read wins.
            for (JsonElement item : config.getAsJsonObject("data").getAsJsonArray("data")) {
                if ("cancelSupport".equals(item.getAsJsonObject().get("key").getAsString())) {
                    // For example, the item {"key":"cancelSupport","value":1} sets the value to 1.
                    info.cancelSupport = item.getAsJsonObject().get("value").getAsInt();
                }
            }
        }
        return info;
    }

    public static class AppServerConfigInfo {
        private int cancelSupport;

        /**
         * 1 表示可以取消点赞
         */
        public int getCancelSupport() {
            return cancelSupport;
        }
    }
}
