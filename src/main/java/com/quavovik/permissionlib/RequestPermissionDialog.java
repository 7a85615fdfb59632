/*
 * Reuses the parent permission dialog with the settings title and content strings, passing the
 * caller's callback through, and in onCreate relabels the go_setting button with the
 * go-to-settings text after the parent's setup runs.
 */
package com.quavovik.permissionlib;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 权限被拒绝之后，引导打开设置页面的dialog
 */
public class RequestPermissionDialog extends ApplyPermissionDialog {

    public interface RequestCallBack extends ApplyCallBack {
    }

    public RequestPermissionDialog(Context context, RequestCallBack requestCallBack) {
        super(context, context.getString(R.string.permission_setting_title), context.getString(R.string.permission_setting_content), requestCallBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.go_setting)).setText(R.string.permission_go_setting);
    }
}
