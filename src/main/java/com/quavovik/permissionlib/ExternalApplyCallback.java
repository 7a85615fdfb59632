/*
 * Cancel and confirm callback pair, shaped like ApplyPermissionDialog.ApplyCallBack.
 */
package com.quavovik.permissionlib;

public interface ExternalApplyCallback {
    void onCancel();

    void onSure();
}
