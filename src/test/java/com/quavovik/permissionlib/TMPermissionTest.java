/*
 * Robolectric tests for the TMPermission singleton: permission checks, requests that are held back
 * for two days after a denial unless forced, dialogs shown before asking, the location, camera and
 * storage helpers, and opening app settings. The listener records each callback as its name
 * followed by the list, such as "denied[android.permission.CAMERA]", so a test can compare the
 * whole sequence of calls. Denial times are read from and written to TMSharedP under "tm_sp",
 * keyed by permission name and stored in milliseconds. answerPrompt plays out the AndPermission
 * activities, while latestDialog and click idle the main looper so that dialogs appear and clicks
 * take effect.
 */
package com.quavovik.permissionlib;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.pelnelix.ventures.tools.TMSharedP;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TMPermissionTest {

    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000.
     */
    private static final long TWO_DAYS = 2L * 24 * 60 * 60 * 1000;

    private final TMPermission permission = TMPermission.getInstance();
    private final List<String> calls = new ArrayList<>();
    /**
     * List.toString supplies the brackets and the ", " separators that the expected strings
     * repeat.
     */
    private final OnRequestPermissionListener listener = new OnRequestPermissionListener() {
        @Override
        public void onGranted(List<String> permissions) {
            calls.add("granted" + permissions);
        }

        @Override
        public void onDenied(List<String> permissions) {
            calls.add("denied" + permissions);
        }

        @Override
        public void onRequested(List<String> permissions) {
            calls.add("requested" + permissions);
        }
    };
    private Activity activity;
    private ShadowApplication application;

    @Before
    public void setUp() {
        // A plain Activity is enough to host the dialogs and start the permission activities.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        application = shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void checksFollowTheGrants() {
        // Grants and denials are set on the shadow application, which the checks below consult.
        application.grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        application.denyPermissions(CAMERA);

        assertTrue(permission.hasPermission(activity, Permission.STORAGE));
        assertTrue(permission.isGranted(activity, Permission.STORAGE));
        assertFalse(permission.isDenied(activity, Permission.STORAGE));
        // This returns true when one of the given permissions is denied, even though the other is
        // granted.
        assertTrue(permission.isDenied(activity, CAMERA, READ_EXTERNAL_STORAGE));
        assertTrue(permission.hasPermission(activity, READ_EXTERNAL_STORAGE));
        assertFalse(permission.hasPermission(activity, CAMERA));
        assertTrue(permission.isPermissionDenied(activity, CAMERA));
        assertFalse(permission.isPermissionDenied(activity, WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void requestAsksThenWaitsTwoDaysUnlessForced() {
        application.grantPermissions(CAMERA);
        // An already granted permission is reported through onGranted at once, without starting
        // any activity.
        permission.request(activity, listener, Permission.CAMERA);
        assertEquals(Arrays.asList("granted[" + CAMERA + "]"), calls);
        assertNull(application.getNextStartedActivity());

        application.denyPermissions(CAMERA);
        // Once denied, the request opens the prompt; answering no reports a denial and stamps the
        // time. The next request, within two days, only calls onRequested and starts nothing.
        permission.request(activity, listener, Permission.CAMERA);
        answerPrompt(false);
        permission.request(activity, listener, Permission.CAMERA);
        assertNull(application.getNextStartedActivity());
        // Passing true asks again despite the recent stamp.
        permission.request(activity, listener, true, Permission.CAMERA);
        answerPrompt(true);
        assertEquals(Arrays.asList("granted[" + CAMERA + "]", "denied[" + CAMERA + "]",
                "requested[" + CAMERA + "]", "granted[" + CAMERA + "]"), calls);
        // A stamp from within the last minute is present after this sequence.
        assertStampedNow(CAMERA);
    }

    @Test
    public void requestByDialog_okAsks_cancelStampsAndDenies() {
        // The dialog carries a fixed title and the given message; go_setting closes it and opens
        // the prompt.
        permission.requestByDialog(activity, "需要相机", listener, CAMERA);
        Dialog dialog = latestDialog("权限申请", "需要相机");
        click(dialog, R.id.go_setting);
        assertFalse(dialog.isShowing());
        // The prompt asked for CAMERA alone; granting it adds the first granted call.
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(answerPrompt(true)));

        application.denyPermissions(CAMERA);
        permission.requestByDialog(activity, "需要相机", listener, CAMERA);
        // Cancel opens no prompt, reports a denial and stamps the permission.
        click(latestDialog("权限申请", "需要相机"), R.id.cancel);
        assertNull(application.getNextStartedActivity());
        assertEquals(Arrays.asList("granted[" + CAMERA + "]", "denied[" + CAMERA + "]"), calls);
        assertStampedNow(CAMERA);
    }

    @Test
    public void helperDialogs_andOpenPermissionSetting() {
        permission.requestLocationPermission(activity, listener);
        // The title is not compared exactly here; only its ending is checked on the next line.
        Dialog dialog = latestDialog(null, "请允许APP使用您的位置信息，以使用APP参加活动、社区、天气和爆料发布文章等时显示位置的相关功能");
        assertTrue(((TextView) dialog.findViewById(R.id.tv_permission_title)).getText().toString().endsWith("将使用您的位置信息"));
        click(dialog, R.id.go_setting);
        // Location asks for both fine and coarse; denying them reports a single call listing both.
        assertEquals(Arrays.asList(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), Arrays.asList(answerPrompt(false)));
        assertEquals(Arrays.asList("denied[" + ACCESS_FINE_LOCATION + ", " + ACCESS_COARSE_LOCATION + "]"), calls);

        // Cancel stamps, shows how to turn the permission on, and reports nothing.
        permission.requestCameraPermission(activity, listener);
        // Cancel on the camera helper stamps CAMERA and shows a second dialog explaining how to
        // turn the permission on.
        click(latestDialog(null, "APP将在你使用拍照，拍视频，访问文件以及录音时使用您的相机权限"), R.id.cancel);
        latestDialog(null, "相机访问权限被关闭，请进入手机设置或第三方安全软件，授权APP访问相机权限");
        // The listener hears nothing from the camera cancel, so calls still holds only the
        // location denial.
        assertEquals(1, calls.size());
        assertStampedNow(CAMERA);

        permission.openPermissionSetting(activity);
        click(ShadowDialog.getLatestDialog(), R.id.go_setting);
        Intent settings = application.getNextStartedActivity();
        // go_setting opens the app details settings screen for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        permission.openPermissionSetting(activity);
        click(ShadowDialog.getLatestDialog(), R.id.cancel);
        // Cancel opens nothing.
        assertNull(application.getNextStartedActivity());
    }

    @Test
    public void twoDayWindow_holdsBackOnlyDenialsUnderTwoDaysOld() {
        long now = System.currentTimeMillis();
        // READ is stamped exactly two days ago and WRITE one minute less than that, so WRITE falls
        // inside the window and READ does not.
        TMSharedP.putLong(activity, "tm_sp", READ_EXTERNAL_STORAGE, now - TWO_DAYS);
        TMSharedP.putLong(activity, "tm_sp", WRITE_EXTERNAL_STORAGE, now - TWO_DAYS + 60_000);

        // Only the permission denied less than two days ago is held back; the other is asked.
        permission.requestByDialog(activity, "需要存储", listener, Permission.STORAGE);
        // WRITE is held back and reported through onRequested before any dialog appears.
        assertEquals(Arrays.asList("requested[" + WRITE_EXTERNAL_STORAGE + "]"), calls);
        click(latestDialog("权限申请", "需要存储"), R.id.go_setting);
        // The dialog then prompts for READ alone; denying it stamps READ now, so both permissions
        // are inside the window for the next request.
        assertEquals(Arrays.asList(READ_EXTERNAL_STORAGE), Arrays.asList(answerPrompt(false)));

        // Held back entirely: no dialog, no prompt.
        calls.clear();
        Dialog before = ShadowDialog.getLatestDialog();
        permission.requestByDialog(activity, "需要存储", listener, Permission.STORAGE);
        // With both held back, the request reports them together and shows no dialog; the latest
        // dialog is still the same object.
        assertEquals(Arrays.asList("requested[" + READ_EXTERNAL_STORAGE + ", " + WRITE_EXTERNAL_STORAGE + "]"), calls);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void externalCallback_okHandsOverWithoutAsking() {
        List<String> external = new ArrayList<>();
        // The storage helper is given an external callback and false as its last argument.
        permission.requestStoragePermission(activity, listener, new ExternalApplyCallback() {
            @Override
            public void onCancel() {
                external.add("cancel");
            }

            @Override
            public void onSure() {
                external.add("sure");
            }
        }, false);
        click(latestDialog(null, "APP将在你使用图片、视频、音频时，保存文件，上传头像，识别二维码，文章中上传、评论中上传，社区发稿等时使用您的存储权限"), R.id.go_setting);
        // With an external callback, go_setting calls onSure and does nothing more: no prompt is
        // opened and no listener is called.
        assertEquals(Arrays.asList("sure"), external);
        assertNull(application.getNextStartedActivity());
        assertTrue(calls.isEmpty());
    }

    /** Plays the system prompt AndPermission opens: its PermissionActivity, answered for all. */
    private String[] answerPrompt(boolean grant) {
        // The first intent AndPermission starts must be its PermissionActivity.
        Intent rationale = application.getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), rationale.getComponent().getClassName());
        // resolveActivity returns null unless the manifest registers PermissionActivity.
        assertNotNull("registered in the manifest", activity.getPackageManager().resolveActivity(rationale, 0));
        // Creating this first instance makes it start another PermissionActivity, whose intent the
        // next line takes.
        Robolectric.buildActivity(PermissionActivity.class, rationale).create();
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class, application.getNextStartedActivity()).create().get();
        // The second instance's permission request is recorded by Robolectric, and it also shows
        // up as a started ACTION_REQUEST_PERMISSIONS intent.
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, application.getNextStartedActivity().getAction());
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission receives the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Grants are applied to the shadow before the result is delivered, so checks made
            // while handling it already see them.
            application.grantPermissions(request.requestedPermissions);
        }
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Returns the requested names so a test can check exactly what was asked.
        return request.requestedPermissions;
    }

    private Dialog latestDialog(String title, String content) {
        // Idling first lets a dialog whose show was posted appear before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (title != null) {
            assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_permission_title)).getText().toString());
        }
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_permission_content)).getText().toString());
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStampedNow(String name) {
        // An unstamped permission reads as 0, so the check below fails for it.
        long stamp = TMSharedP.getLong(activity, "tm_sp", name, 0);
        // The stamp must fall within the last minute.
        assertTrue(System.currentTimeMillis() - stamp < 60_000);
    }
}
