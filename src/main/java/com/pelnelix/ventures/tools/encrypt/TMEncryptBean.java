package com.pelnelix.ventures.tools.encrypt;

import android.content.Context;

import com.pelnelix.ventures.TMApplication;
import com.pelnelix.ventures.bean.TMBaseConfig;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The request header sent with member calls: plain values the app holds (site code, the
 * logged-in user's token, a timestamp). Nothing is enciphered.
 */
public class TMEncryptBean {

    public Map<String, String> getEncryptHeader() {
        Map<String, String> header = new HashMap<>();
        Context context = TMApplication.getInstance();
        if (context != null) {
            TMBaseConfig baseConfig = TMSharedPUtil.getTMBaseConfig(context);
            if (baseConfig != null && baseConfig.getSiteCode() != null) {
                header.put("site-code", baseConfig.getSiteCode());
            }
            header.put("token", TMSharedPUtil.getTMToken(context));
        }
        header.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return header;
    }
}
