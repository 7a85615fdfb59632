package com.quavovik.permissionlib;

import java.util.List;

/**
 * 权限请求结果；
 */
public interface OnRequestPermissionListener {
    /**
     * 已授权的权限；
     */
    void onGranted(List<String> permissions);

    /**
     * 被拒绝的权限；
     */
    void onDenied(List<String> permissions);

    /**
     * 两天内已被拒绝、本次不再询问的权限；
     */
    void onRequested(List<String> permissions);
}
