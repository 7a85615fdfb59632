package com.quavovik.permissionlib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 权限被拒绝之后，引导打开设置页面的dialog
 */
public class RequestPermissionDialog extends Dialog {

    private final RequestCallBack requestCallBack;

    public interface RequestCallBack {
        void onSure();

        void onCancel();
    }

    public RequestPermissionDialog(Context context, RequestCallBack requestCallBack) {
        super(context, R.style.DialogPermission);
        this.requestCallBack = requestCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_permission);
        ((TextView) findViewById(R.id.tv_permission_title)).setText(R.string.permission_setting_title);
        ((TextView) findViewById(R.id.tv_permission_content)).setText(R.string.permission_setting_content);
        ((TextView) findViewById(R.id.go_setting)).setText(R.string.permission_go_setting);
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            requestCallBack.onCancel();
        });
        findViewById(R.id.go_setting).setOnClickListener(v -> {
            dismiss();
            requestCallBack.onSure();
        });
    }
}
