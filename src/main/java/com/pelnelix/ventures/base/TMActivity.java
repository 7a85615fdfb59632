/*
 * Base Activity that sets mContext in onCreate and keeps one reusable loading dialog per activity,
 * dismissed in onDestroy. It also offers toasts and an empty onClick that subclasses override.
 */
package com.pelnelix.ventures.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * Base of the app's Activities: mContext, a loading dialog, toasts. Subclasses that declare
 * View.OnClickListener override onClick.
 */
public class TMActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Null until onCreate runs; subclasses should only read it after calling super.onCreate.
     */
    protected Context mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so code that runs inside super.onCreate sees null.
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the window it is
        // attached to.
        hideLoadingDialog();
        super.onDestroy();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中");
    }

    public void showLoadingDialog(String message) {
        // A finishing activity may be losing its window, and showing a dialog on it can fail, so
        // the call does nothing.
        if (isFinishing()) {
            return;
        }
        // The dialog is created once and reused; each call replaces its message, so a second call
        // shows the newer text.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        TMToast.show(message);
    }

    @Override
    public void onClick(View v) {
    }
}
