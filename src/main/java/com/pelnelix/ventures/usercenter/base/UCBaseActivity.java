package com.pelnelix.ventures.usercenter.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * Base of the user-center screens: the title in the layout's title_bar, a loading dialog, toasts.
 */
public class UCBaseActivity extends TMActivity {
    protected Context mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void setPageTitle(String title) {
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(title);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中…");
        }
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
}
