/*
 * Wraps AndPermission requests with a two-day cooldown. When a permission is denied or its
 * explanatory dialog is cancelled, the current time is stored in the "tm_sp" preferences under the
 * permission name. Non-forced requests then skip any permission stamped less than two days ago and
 * report it through onRequested instead. The request, requestByDialog and request*Permission
 * overloads mostly fill in defaults and funnel into doRequest, which asks the system directly, or
 * doRequestByDialog, which first shows an ApplyPermissionDialog. Both begin by returning onGranted
 * for the full list when everything is already granted. The stored timestamps are the only state
 * shared between calls.
 */
package com.quavovik.permissionlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMSharedP;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * TMPermission是对AndPermission的封装；
 */
public class TMPermission {

    /**
     * Two days in milliseconds: 1000*60*60*24 = 86,400,000 fits in an int, and the final 2L widens
     * the product to long, giving 172,800,000. A permission denied at time T is skipped by
     * non-forced requests until now - T reaches this value. At T plus one day the difference is
     * 86,400,000, so it is still skipped; at exactly T plus two days it is requested again.
     */
    private static final long REQUEST_PERMISSION_INTERVAL_TIME = 1000 * 60 * 60 * 24 * 2L;

    /**
     * Created lazily by getInstance. The class keeps no per-request fields, so the instance only
     * serves as a handle for the methods.
     */
    private static TMPermission INSTANCE;

    private TMPermission() {

    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static TMPermission getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TMPermission();
        }
        return INSTANCE;
    }

    /**
     * 判断是否已经授权；
     */
    public boolean hasPermission(Context context, @NonNull String... permissions) {
        // Used by doRequest and doRequestByDialog as their early-exit check. A call with a single
        // String argument resolves to the non-varargs hasPermission(Context, String) further down
        // instead, because Java prefers fixed-arity overloads over varargs.
        return AndPermission.hasPermission(context, permissions);
    }

    /**
     * 判断是否已经授权；
     */
    public boolean hasPermission(Fragment fragment, @NonNull String... permissions) {
        // requireNonNull throws NullPointerException when the fragment is not attached and
        // getContext() returns null, instead of passing null on to AndPermission.
        return AndPermission.hasPermission(Objects.requireNonNull(fragment.getContext()), permissions);
    }

    /**
     * 判断是否没有权限；
     */
    public boolean isDenied(Context context, @NonNull String... permissions) {
        // The exact negation of the varargs hasPermission check, computed through the same
        // AndPermission call.
        return !AndPermission.hasPermission(context, permissions);
    }

    /**
     * 判断是否已经授权；
     */
    public boolean isGranted(Context context, @NonNull String... permissions) {
        // Returns the same result as the varargs hasPermission(Context, String...).
        return AndPermission.hasPermission(context, permissions);
    }

    /**
     * 请求权限；
     */
    public void request(Context context, @NonNull String... permissions) {
        // These convenience overloads default the listener to null and isForce to false; every
        // Context variant ends in doRequest.
        request(context, null, false, permissions);
    }

    /**
     * 请求权限；
     */
    public void request(Context context, boolean isForce, @NonNull String... permissions) {
        request(context, null, isForce, permissions);
    }

    /**
     * 请求权限；
     * @param onRequestPermissionListener 请求结果；
     */
    public void request(Context context, @Nullable final OnRequestPermissionListener onRequestPermissionListener, @NonNull String... permissions) {
        request(context, onRequestPermissionListener, false, permissions);
    }

    /**
     * 请求权限；
     * @param isForce 是否强制请求，默认false；当为false时，当权限被拒绝之后，两天内不再询问。
     */
    public void request(Context context, @Nullable final OnRequestPermissionListener onRequestPermissionListener, boolean isForce, @NonNull String... permissions) {
        doRequest(context, onRequestPermissionListener, isForce, permissions);
    }

    /**
     * 请求权限；
     */
    public void request(Fragment fragment, @NonNull String... permissions) {
        request(fragment, null, false, permissions);
    }

    /**
     * 请求权限；
     */
    public void request(Fragment fragment, boolean isForce, @NonNull String... permissions) {
        request(fragment, null, isForce, permissions);
    }
    /**
     * 请求权限；
     * @param onRequestPermissionListener 请求结果；
     */
    public void request(Fragment fragment, @Nullable final OnRequestPermissionListener onRequestPermissionListener, @NonNull String... permissions) {
        request(fragment, onRequestPermissionListener, false, permissions);
    }

    /**
     * 请求权限；
     * @param isForce 是否强制请求，默认false；当为false时，当权限被拒绝之后，两天内不再询问。
     */
    public void request(Fragment fragment, @Nullable final OnRequestPermissionListener onRequestPermissionListener, boolean isForce, @NonNull String... permissions) {
        // Fragment requests are routed through the host activity, so they run against
        // getActivity() rather than the fragment's own context.
        request(fragment.getActivity(), onRequestPermissionListener, isForce, permissions);
    }

    /**
     * 请求权限；
     */
    public void request(Activity activity, @NonNull String... permissions) {
        request(activity, null, false, permissions);
    }

    /**
     * 请求权限；
     */
    public void request(Activity activity, boolean isForce, @NonNull String... permissions) {
        request(activity, null, isForce, permissions);
    }

    /**
     * 请求权限；
     * @param onRequestPermissionListener 请求结果；
     */
    public void request(Activity activity, @Nullable final OnRequestPermissionListener onRequestPermissionListener, @NonNull String... permissions) {
        request(activity, onRequestPermissionListener, false, permissions);
    }

    /**
     * 请求权限；
     * @param isForce 是否强制请求，默认false；当为false时，当权限被拒绝之后，两天内不再询问。
     */
    public void request(Activity activity, @Nullable final OnRequestPermissionListener onRequestPermissionListener, boolean isForce, @NonNull String... permissions) {
        doRequest(activity, onRequestPermissionListener, isForce, permissions);
    }

    /**
     * 具体的请求方法；
     */
    private void doRequest(Context context, @Nullable OnRequestPermissionListener onRequestPermissionListener, boolean isForce, @NonNull String... permissions) {
        // When every permission is already granted, the listener gets onGranted with the full
        // input list and no system request happens, even when isForce is true.
        if (hasPermission(context, permissions)) {
            if (onRequestPermissionListener != null) {
                onRequestPermissionListener.onGranted(Arrays.asList(permissions));
            }
            return;
        }

        // Non-forced path: split the permissions by their last denial time. A missing key reads as
        // 0, so a never-denied permission has an elapsed time far above the interval and is
        // requested.
        if (!isForce) {
            List<String> needRequestPermissions = new ArrayList<>();
            List<String> requestedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                long lastRequestPermissionTime = TMSharedP.getLong(context, "tm_sp", permission, 0);
                if ((System.currentTimeMillis() - lastRequestPermissionTime) >= REQUEST_PERMISSION_INTERVAL_TIME) {
                    needRequestPermissions.add(permission);
                } else {
                    requestedPermissions.add(permission);
                }
            }
            // Permissions still inside the two-day window are reported through onRequested and
            // dropped. The listener may therefore receive onRequested and then a later onGranted
            // or onDenied for the same call.
            if (requestedPermissions.size() > 0) {
                if (onRequestPermissionListener != null) {
                    onRequestPermissionListener.onRequested(requestedPermissions);
                }
            }
            // The varargs parameter is reassigned here, so the callbacks below read the list
            // argument AndPermission hands them instead of capturing permissions.
            permissions = needRequestPermissions.toArray(new String[0]);
        }

        // When not forced and every permission is in its cooldown, the array is empty and nothing
        // is shown; only onRequested has fired. With isForce the original array is sent
        // unfiltered.
        if (permissions.length > 0 || isForce) {
            AndPermission.with(context)
                    .permission(permissions)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int i, @NonNull List<String> list) {

                            if (onRequestPermissionListener != null) {
                                onRequestPermissionListener.onGranted(list);
                            }
                        }

                        @Override
                        public void onFailed(int i, @NonNull List<String> list) {
                            for (String permission : list) {
                                // Each permission AndPermission reports as denied gets the current
                                // time, which starts its two-day cooldown for later non-forced
                                // calls. Granted permissions are not stamped.
                                TMSharedP.putLong(context, "tm_sp", permission, System.currentTimeMillis());
                            }
                            if (onRequestPermissionListener != null) {
                                onRequestPermissionListener.onDenied(list);
                            }
                        }
                    }).start();
        }
    }

    /**
     * 在被永久拒绝权限之后，可以由开发者选择是否主动打开设置页面；
     */
    public void openPermissionSetting(final Context context) {
        // Shows the explanatory dialog first and opens the system app-details screen only on
        // confirmation; cancelling does nothing.
        new RequestPermissionDialog(context, new RequestPermissionDialog.RequestCallBack() {
            @Override
            public void onSure() {
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context, which Android otherwise refuses.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" URI built from the application's package name selects this app's
                // own details page.
                Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param permissions 权限列表
     */
    public void requestByDialog(final Fragment fragment, String message, @NonNull String... permissions) {
        // These overloads default isForce to false and the listener to null. They all reach the
        // five-argument doRequestByDialog, which supplies the title 权限申请, an empty cancel message
        // and no external callback.
        requestByDialog(fragment, message, false, null, permissions);
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param permissions 权限列表
     */
    public void requestByDialog(final Fragment fragment, String message, boolean isForce, @NonNull String... permissions) {
        requestByDialog(fragment, message, isForce, null, permissions);
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param onRequestPermissionListener 权限申请回调
     * @param permissions 权限列表
     */
    public void requestByDialog(final Fragment fragment, String message,
                                @Nullable final OnRequestPermissionListener onRequestPermissionListener, @NonNull String... permissions) {
        requestByDialog(fragment, message, false, onRequestPermissionListener, permissions);
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param onRequestPermissionListener 权限申请回调
     * @param permissions 权限列表
     */
    public void requestByDialog(final Fragment fragment, String message, boolean isForce,
                                @Nullable final OnRequestPermissionListener onRequestPermissionListener, @NonNull String... permissions) {
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // detached fragment fails here before any dialog.
        doRequestByDialog(fragment.requireContext(), message, onRequestPermissionListener, isForce,  permissions);
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param permissions 权限列表
     */
    public void requestByDialog(final Context context, String message, @NonNull String... permissions) {
        requestByDialog(context, message, false, null, permissions);
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param onRequestPermissionListener 权限申请回调
     * @param permissions 权限列表
     */
    public void requestByDialog(final Context context, String message, @Nullable final OnRequestPermissionListener onRequestPermissionListener, @NonNull String... permissions) {
        requestByDialog(context, message, false, onRequestPermissionListener, permissions);
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param permissions 权限列表
     */
    public void requestByDialog(final Context context, String message, boolean isForce,  @NonNull String... permissions) {
        requestByDialog(context, message, isForce, null, permissions);
    }

    /**
     * 通过对话框进行权限请求，和AndPermission的区别是不用提前判断是否有权限；
     * @param message 缺失权限的描述
     * @param onRequestPermissionListener 权限申请回调
     * @param permissions 权限列表
     */
    public void requestByDialog(final Context context, String message, boolean isForce, @Nullable final OnRequestPermissionListener onRequestPermissionListener, @NonNull String... permissions) {
        doRequestByDialog(context, message, onRequestPermissionListener, isForce, permissions);
    }

    public void requestCameraPermission(Context context) {
        // Camera overloads default the listener and external callback to null and isForce to false
        // before reaching the four-argument variant.
        requestCameraPermission(context, (OnRequestPermissionListener)null);
    }

    public void requestCameraPermission(Context context, final boolean isForce) {
        requestCameraPermission(context, null, null, isForce);
    }

    public void requestCameraPermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener) {
        requestCameraPermission(context, onRequestPermissionListener, false);
    }

    public void requestCameraPermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener, boolean isForce) {
        requestCameraPermission(context, onRequestPermissionListener, null, isForce);
    }

    public void requestCameraPermission(Context context, final ExternalApplyCallback externalApplyCallback, boolean isForce) {
        requestCameraPermission(context, null, externalApplyCallback, isForce);
    }

    /**
     * The title is built from the app name, and the cancel message is non-empty. A cancelled
     * dialog therefore shows ApplyPermissionCancelDialog instead of calling onDenied on the
     * listener.
     */
    public void requestCameraPermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener, ExternalApplyCallback externalApplyCallback, boolean isForce) {
        doRequestByDialog(
                context,
                TMAndroid.getAppName(context) + "将使用您的相机权限",
                "APP将在你使用拍照，拍视频，访问文件以及录音时使用您的相机权限",
                "相机访问权限被关闭，请进入手机设置或第三方安全软件，授权APP访问相机权限",
                onRequestPermissionListener,
                externalApplyCallback,
                isForce,
                Permission.CAMERA);
    }

    public void requestStoragePermission(Context context) {
        requestStoragePermission(context, (OnRequestPermissionListener)null);
    }

    public void requestStoragePermission(Context context, final boolean isForce) {
        requestStoragePermission(context, null, null, isForce);
    }

    public void requestStoragePermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener) {
        requestStoragePermission(context, onRequestPermissionListener, false);
    }

    public void requestStoragePermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener, boolean isForce) {
        requestStoragePermission(context, onRequestPermissionListener, null, isForce);
    }

    public void requestStoragePermission(Context context, final ExternalApplyCallback externalApplyCallback, boolean isForce) {
        requestStoragePermission(context, null, externalApplyCallback, isForce);
    }

    /**
     * Same flow as the camera helper, applied to AndPermission's storage group with
     * storage-specific texts.
     */
    public void requestStoragePermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener, ExternalApplyCallback externalApplyCallback, boolean isForce) {
        doRequestByDialog(
                context,
                TMAndroid.getAppName(context) + "将使用您的媒体库权限",
                "APP将在你使用图片、视频、音频时，保存文件，上传头像，识别二维码，文章中上传、评论中上传，社区发稿等时使用您的存储权限",
                "媒体库访问权限被关闭，请进入手机设置或第三方安全软件，授权APP访问媒体库权限",
                onRequestPermissionListener,
                externalApplyCallback,
                isForce,
                Permission.STORAGE);
    }

    public void requestLocationPermission(Context context, final boolean isForce) {
        requestLocationPermission(context, null, null, isForce);
    }

    public void requestLocationPermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener) {
        requestLocationPermission(context, onRequestPermissionListener, false);
    }

    public void requestLocationPermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener, boolean isForce) {
        requestLocationPermission(context, onRequestPermissionListener, null, isForce);
    }

    public void requestLocationPermission(Context context, final ExternalApplyCallback externalApplyCallback, boolean isForce) {
        requestLocationPermission(context, null, externalApplyCallback, isForce);
    }

    /**
     * Same flow as the camera helper, applied to AndPermission's location group with
     * location-specific texts.
     */
    public void requestLocationPermission(Context context, final @Nullable OnRequestPermissionListener onRequestPermissionListener, ExternalApplyCallback externalApplyCallback, boolean isForce) {
        doRequestByDialog(
                context,
                TMAndroid.getAppName(context) + "将使用您的位置信息",
                "请允许APP使用您的位置信息，以使用APP参加活动、社区、天气和爆料发布文章等时显示位置的相关功能",
                "位置访问权限被关闭，请进入手机设置或第三方安全软件，授权APP访问位置权限",
                onRequestPermissionListener,
                externalApplyCallback,
                isForce,
                Permission.LOCATION);
    }

    /**
     * 具体的请求方法；
     */
    private void doRequestByDialog(Context context, String message,  final @Nullable OnRequestPermissionListener onRequestPermissionListener, boolean isForce, @NonNull String... permissions) {
        // The empty cancelMessage makes cancelling report onDenied to the listener rather than
        // show a cancel dialog. The null external callback means that confirming starts the system
        // request.
        doRequestByDialog(context, "权限申请", message, "", onRequestPermissionListener, null, isForce, permissions);
    }

    /**
     * 具体的请求方法；
     */
    private void doRequestByDialog(Context context, String title, String message, String cancelMessage,  final @Nullable OnRequestPermissionListener onRequestPermissionListener, final ExternalApplyCallback externalApplyCallback, boolean isForce, @NonNull String... permissions) {
        // Kept apart from permissions because the anonymous callbacks below capture permissions,
        // which Java allows only for effectively final variables. requestPermissions becomes the
        // filtered list, while permissions stays the full input.
        String[] requestPermissions = permissions;
        if (hasPermission(context, permissions)) {
            if (onRequestPermissionListener != null) {
                onRequestPermissionListener.onGranted(Arrays.asList(permissions));
            }
            return;
        }

        // Same two-day filtering as doRequest: stamped permissions go to onRequested and only the
        // rest stay in requestPermissions.
        if (!isForce) {
            List<String> needRequestPermissions = new ArrayList<>();
            List<String> requestedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                long lastRequestPermissionTime = TMSharedP.getLong(context, "tm_sp", permission, 0);
                if ((System.currentTimeMillis() - lastRequestPermissionTime) >= REQUEST_PERMISSION_INTERVAL_TIME) {
                    needRequestPermissions.add(permission);
                } else {
                    requestedPermissions.add(permission);
                }
            }
            if (requestedPermissions.size() > 0) {
                if (onRequestPermissionListener != null) {
                    onRequestPermissionListener.onRequested(requestedPermissions);
                }
            }
            requestPermissions = needRequestPermissions.toArray(new String[0]);
        }

        // An empty filtered list without isForce ends the call without showing any dialog.
        if (requestPermissions.length > 0 || isForce) {
            // With an external callback, confirming only calls externalApplyCallback.onSure. For
            // that confirmation this class makes no system request, stamps nothing and sends no
            // result to the listener.
            if (externalApplyCallback != null) {
                new ApplyPermissionDialog(context, title, message, new ApplyPermissionDialog.ApplyCallBack() {
                    @Override
                    public void onSure() {
                        externalApplyCallback.onSure();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling stamps every originally passed permission, including ones
                        // filtered out or already granted, so all of them enter the two-day
                        // cooldown.
                        for (String permission : permissions) {
                            TMSharedP.putLong(context, "tm_sp", permission, System.currentTimeMillis());
                        }
                        // A non-empty cancelMessage shows the cancel dialog and the listener is
                        // not told of the denial. Only with an empty message does onDenied fire,
                        // carrying the full input list.
                        if (!TextUtils.isEmpty(cancelMessage)) {
                            new ApplyPermissionCancelDialog(context, cancelMessage).show();
                        } else {
                            if (onRequestPermissionListener != null) {
                                onRequestPermissionListener.onDenied(Arrays.asList(permissions));
                            }
                        }
                    }
                }).show();
            } else {
                // A final copy is needed because requestPermissions is reassigned above and so
                // cannot be captured by the anonymous class.
                final String[] needRequestPermissions = requestPermissions;
                new ApplyPermissionDialog(context, title, message, new ApplyPermissionDialog.ApplyCallBack() {
                    @Override
                    public void onSure() {
                        // Only the filtered permissions reach AndPermission, and only after the
                        // user confirms the dialog.
                        AndPermission.with(context)
                                .permission(needRequestPermissions)
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int i, @NonNull List<String> list) {

                                        if (onRequestPermissionListener != null) {
                                            onRequestPermissionListener.onGranted(list);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int i, @NonNull List<String> list) {
                                        for (String permission : list) {
                                            // Denied permissions reported by AndPermission start
                                            // their cooldown, exactly as in doRequest.
                                            TMSharedP.putLong(context, "tm_sp", permission, System.currentTimeMillis());
                                        }
                                        if (onRequestPermissionListener != null) {
                                            onRequestPermissionListener.onDenied(list);
                                        }
                                    }
                                }).start();
                    }

                    @Override
                    public void onCancel() {
                        // Same cancel handling as the external-callback branch: stamp the full
                        // input, then either show the cancel dialog or report onDenied.
                        for (String permission : permissions) {
                            TMSharedP.putLong(context, "tm_sp", permission, System.currentTimeMillis());
                        }
                        if (!TextUtils.isEmpty(cancelMessage)) {
                            new ApplyPermissionCancelDialog(context, cancelMessage).show();
                        } else {
                            if (onRequestPermissionListener != null) {
                                onRequestPermissionListener.onDenied(Arrays.asList(permissions));
                            }
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * 判断是否已经授权；
     */
    public boolean hasPermission(Context context, String permission) {
        // Below API 16 every permission counts as granted without asking ContextCompat. From API
        // 16 on, the runtime grant state decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ||
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断是否已经拒绝授权；
     */
    public boolean isPermissionDenied(Context context, String permission) {
        // This is the negation of the single-permission hasPermission above: below API 16 nothing
        // is denied.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
