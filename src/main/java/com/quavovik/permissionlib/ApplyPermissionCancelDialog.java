/*
 * Shows a dialog in the permission dialog style that displays a message given by the caller and
 * closes when its confirm button is tapped.
 */
package com.quavovik.permissionlib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 取消权限申请之后，提示如何再次开启权限的dialog
 */
public class ApplyPermissionCancelDialog extends Dialog {

    private final String message;

    public ApplyPermissionCancelDialog(Context context, String message) {
        super(context, R.style.DialogPermission);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_permission_cancel);
        ((TextView) findViewById(R.id.tv_permission_content)).setText(message);
        findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
    }
}
