/*
 * Base fragment that holds back its content setup until two groups of runtime permissions are
 * settled. On Android M and later, onCreateView inflates the layout and checks the normal
 * permissions first, then the must permissions. Only when the must group is granted or empty does
 * allPermissionAllowed run initArgs, initView and initOther, in that order. Each request uses the
 * number of permissions asked as its request code, and onRequestPermissionsResult uses two flags
 * to tell which step a reply belongs to. A refused normal group still moves on to the must step,
 * while a refused must group is asked again or explained in a dialog.
 */
package com.ixnevex.model.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.assembly.util.Utility;
import com.ixnevex.model.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限控制类
 */
public abstract class AbstractPermissionFragment extends BaseFragment {

    /**
     * These flags mark which request is pending; they are set just before requesting and read when
     * the result arrives.
     */
    boolean isInvokeNormalPermissions = false;
    boolean isInvokeMustPermissions = false;

    /**
     * Final so subclasses cannot change the setup order; it runs only once the must permissions
     * are settled, or directly below Android M.
     */
    final void allPermissionAllowed() {
        initArgs();
        initView();
        initOther();
    }

    /**
     * 加载layout
     *
     * 不要再重载了,框架需要进行其他处理
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state takes precedence over arguments; if both are null, createBundle keeps
        // whatever value it already had.
        if (savedInstanceState != null) {
            this.createBundle = savedInstanceState;
        } else if (getArguments() != null) {
            this.createBundle = getArguments();
        }

        // With a null parent the root's own layout parameters from the XML are not applied.
        mRootView = (ViewGroup) inflater.inflate(getLayoutResID(), null);
        mRootView.setBackgroundColor(Color.WHITE);
        // The content description joins the class name with the current time, e.g. "NewsFragment"
        // followed by the date text.
        mRootView.setContentDescription(getClass().getSimpleName() + Calendar.getInstance().getTime());

        //检测权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission requests exist only from Android M on; older versions grant at
            // install, so setup runs at once.
            checkNormalPermissions();
        } else {
            allPermissionAllowed();
        }

        return mRootView;
    }

    /**
     * 检测权限
     */
    final void checkNormalPermissions() {
        // The permission getters are called several times here and must return the same array each
        // time.
        if (getNormalPermissons().length > 0) {
            if (PermissionUtils.hasSelfPermissions(getActivity(), getNormalPermissons())) {
                checkMustPermissions();

            } else {
                isInvokeNormalPermissions = true;
                // The request code is the array length, e.g. 3 permissions give code 3, which
                // onRequestPermissionsResult compares with the reply's length.
                ActivityCompat.requestPermissions(getActivity()
                        , getNormalPermissons()
                        , getNormalPermissons().length);
            }
        } else {
            checkMustPermissions();
        }
    }

    /**
     * 检测权限
     */
    final void checkMustPermissions() {
        // Clearing the normal flag routes the next result to the must branch.
        isInvokeNormalPermissions = false;

        if (getMustPermissons().length > 0) {
            if (PermissionUtils.hasSelfPermissions(getActivity(), getMustPermissons())) {
                allPermissionAllowed();

            } else {
                isInvokeMustPermissions = true;
                ActivityCompat.requestPermissions(getActivity()
                        , getMustPermissons()
                        , getMustPermissons().length);
            }
        } else {
            allPermissionAllowed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int permissionLen = permissions.length;
        // Replies with no permissions or a length that differs from the code are ignored; groups
        // of equal size share a code, and the flags tell them apart.
        if (permissionLen > 0 && permissionLen == requestCode) {
            if (this.isInvokeNormalPermissions) {
                // The normal group's result is not checked: setup moves on to the must group
                // whether it was granted or not.
                checkMustPermissions();
            } else if (this.isInvokeMustPermissions) {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    allPermissionAllowed();

                } else if (PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), getMustPermissons())) {
                    // The user has not chosen "don't ask again", so the must group is requested
                    // again.
                    ActivityCompat.requestPermissions(getActivity()
                            , getMustPermissons()
                            , getMustPermissons().length);

                } else {
                    // Further requests would be refused without asking, so the user is sent to the
                    // dialog instead.
                    showNoPermissionsDialog();
                }
            }
        }
    }

    /**
     * 权限错误时,弹框处理
     */
    public final void showNoPermissionsDialog() {
        showRationaleDialog(R.string.note_give_permission
                , new PermissionRequestImpl(getActivity()));
    }

    /**
     * 弹出对话框
     *
     * @param messageResId Resource id
     * @param request      Permission request
     */
    final void showRationaleDialog(@StringRes int messageResId, @NonNull final PermissionRequest request) {
        // Not cancelable, so the dialog closes only through allow or deny, each of which calls the
        // request.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.button_allow,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(@NonNull DialogInterface dialog, int which) {
                                request.proceed();
                            }
                        })
                .setNegativeButton(R.string.button_deny,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(@NonNull DialogInterface dialog, int which) {
                                request.cancel();
                            }
                        })
                .setCancelable(false)
                .setTitle(R.string.help)
                .setMessage(messageResId)
                .show();
    }

    /**
     * 普通权限
     */
    @NonNull
    public abstract String[] getNormalPermissons();

    /**
     * 必备权限
     */
    @NonNull
    public abstract String[] getMustPermissons();

    /**
     * 如果有一个权限没有给出
     */
    public abstract void someOnePermissionDenied();

    /**
     * 权限处理内部类
     */
    final class PermissionRequestImpl implements PermissionRequest {

        /**
         * A weak reference keeps a pending dialog from holding the activity alive.
         */
        final WeakReference<Activity> weakTarget;

        PermissionRequestImpl(Activity targent) {
            this.weakTarget = new WeakReference<>(targent);
        }

        @Override
        public void proceed() {
            if (this.weakTarget.get() != null) {
                // Permissions are checked again after the user taps allow; if they are still
                // missing, the app settings page opens and the denial is reported.
                if (PermissionUtils.hasSelfPermissions(this.weakTarget.get(), getMustPermissons())) {
                    allPermissionAllowed();
                } else {
                    Utility.getAppDetailSettingIntent(this.weakTarget.get());

                    AbstractPermissionFragment.this.someOnePermissionDenied();
                }
            }
        }

        @Override
        public void cancel() {
            // Denial is reported only while the activity still exists.
            if (this.weakTarget.get() != null) {
                AbstractPermissionFragment.this.someOnePermissionDenied();
            }
        }

    }

}
