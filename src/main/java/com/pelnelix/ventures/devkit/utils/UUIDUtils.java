package com.pelnelix.ventures.devkit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelnelix.ventures.tools.TMSharedP;

import java.util.UUID;

public class UUIDUtils {

    /**
     * A random id made once per install and kept in the preferences.
     */
    public static synchronized String getDeviceUUID(Context context) {
        String uuid = TMSharedP.getString(context, "tm_sp", "device_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            TMSharedP.putString(context, "tm_sp", "device_uuid", uuid);
        }
        return uuid;
    }
}
