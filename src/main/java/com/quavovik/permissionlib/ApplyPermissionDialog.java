/*
 * Dialog that shows a title and message with two buttons, each of which dismisses the dialog and
 * then calls the matching ApplyCallBack method. Back or an outside touch also closes it, but this
 * class attaches no callback to that path. Its width is fixed in show rather than in the layout.
 */
package com.quavovik.permissionlib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnelix.ventures.tools.TMDensity;

/**
 * 没有给权限的dialog
 */
public class ApplyPermissionDialog extends Dialog {

    private final String message;
    private final String title;
    private final Context mContext;
    private final ApplyCallBack applyCallBack;

    public interface ApplyCallBack {
        void onCancel();

        void onSure();
    }

    /**
     * Uses the fixed title 权限申请 when the caller gives only a message.
     */
    public ApplyPermissionDialog(Context context, String message, ApplyCallBack applyCallBack) {
        this(context, "权限申请", message, applyCallBack);
    }

    public ApplyPermissionDialog(Context context, String title, String message, ApplyCallBack applyCallBack) {
        super(context, R.style.DialogPermission);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.applyCallBack = applyCallBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_permission);
        setCancelable(true);
        TextView titleTv = findViewById(R.id.tv_permission_title);
        TextView content = findViewById(R.id.tv_permission_content);
        titleTv.setText(title);
        content.setText(message);
        // The dialog is dismissed before the callback runs, so a callback that opens another
        // screen or dialog starts with this one already gone.
        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            applyCallBack.onCancel();
        });
        findViewById(R.id.go_setting).setOnClickListener(v -> {
            dismiss();
            applyCallBack.onSure();
        });
        setCanceledOnTouchOutside(true);
    }

    /**
     * The window size is set after super.show() on each showing: 280 dp wide, converted with
     * TMDensity, and as tall as its content.
     */
    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = TMDensity.dipToPx(mContext, 280);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }
}
