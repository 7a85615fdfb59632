package com.pelnelix.ventures.tm_discover.common;

import android.os.Build;

import java.util.UUID;

/**
 * 设备标识: a UUID made from the build fields, the same on every call on one device.
 */
public class DeviceIdUtils {

    public static String getDeviceId() {
        String device = Build.BRAND + Build.MODEL + Build.DEVICE + Build.BOARD + Build.HARDWARE + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }
}
