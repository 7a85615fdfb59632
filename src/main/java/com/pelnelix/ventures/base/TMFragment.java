/*
 * Base Fragment with one lazily created loading dialog tied to its host activity and dismissed
 * when the view is destroyed. It also offers toasts and an empty onClick for subclasses.
 */
package com.pelnelix.ventures.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * Base of the app's Fragments: a loading dialog, toasts, and an onClick subclasses may override.
 */
public class TMFragment extends Fragment implements View.OnClickListener {
    private ProgressDialog loadingDialog;

    public void showLoadingDialog() {
        // getActivity() is null while the fragment is detached, and a finishing host may be losing
        // its window, so nothing is shown then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            // The message is set only when the dialog is created, so it stays the same on later
            // calls.
            loadingDialog.setMessage("加载中...");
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

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Dismisses before the view is torn down, so a showing dialog does not stay on screen
        // after the view is gone.
        hideLoadingDialog();
        super.onDestroyView();
    }
}
