/*
 * Drives TMShareUtil on a FragmentActivity and checks the share sheet it shows as a dialog: which
 * entries appear for the app IDs and report settings in force, and what tapping each entry does
 * (clipboard, started activities, poster dialog, saved file). It also checks what the
 * ShareActivity and LoginActivity it starts report back through a PlatformActionListener. Entries
 * are read and tapped by their label text through labels and tap, which idle the main looper so
 * the RecyclerView has laid out its rows. setUp clears the singleton and sets only the WX app ID
 * and report switch 1; tearDown clears the static IDs and UI flag again.
 */
package com.pelnelix.ventures.share.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.share.R;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.bean.TMPictureShare;
import com.pelnelix.ventures.share.bean.TMTextShare;
import com.pelnelix.ventures.share.config.TMShareConstant;
import com.pelnelix.ventures.share.login.LoginActivity;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.share.login.ShareActivity;
import com.pelnelix.ventures.tools.TMSharedP;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * shareLink, shareText / shareImagePath / goWXApp / getBitmap, the poster dialogs, and the report
 * entries. The sheet is wide enough to lay out every entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class TMShareUtilTest {

    private FragmentActivity activity;
    /**
     * Collects every listener callback of one test in arrival order, each as kind, platform class
     * name and action code; tests compare the whole list as a string.
     */
    private final List<String> heard = new ArrayList<>();
    private final PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            heard.add("complete " + platform.getClass().getSimpleName() + " " + action);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            heard.add("error " + platform.getClass().getSimpleName() + " " + action);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            heard.add("cancel " + platform.getClass().getSimpleName() + " " + action);
        }
    };

    @Before
    public void setUp() {
        // getInstance keeps a static instance, so it is cleared to make this test's instance use
        // this test's activity.
        TMShareUtil.instance = null;
        // With only this ID set, the sheet shows just the two WX entries besides poster, copy and
        // report; QQ and WB entries appear only in tests that set their IDs.
        LoginConstant.WX_APP_ID = "wx-app";
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Report switch 1 puts the report entry on the sheet even without setEnableReport.
        TMSharedPUtil.saveShareReportSwitch(activity, 1);
        // enable 1 in the share config; later tests overwrite it with more keys where they need an
        // app name.
        TMSharedP.putString(activity, "tm_sp", "tm_share_config", "{\"enable\":1}");
    }

    @After
    public void tearDown() {
        // These IDs and the flag are static and outlive the test, so they are cleared for
        // whichever test runs next.
        LoginConstant.WX_APP_ID = "";
        LoginConstant.QQ_APP_ID = "";
        LoginConstant.WB_APP_ID = "";
        TMShareConstant.IS_ENABLE_NEW_UI = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> labels(Dialog dialog) {
        // Idling first lets the dialog's RecyclerView bind and lay out its rows; rows not laid out
        // would be missing from the list, which the wide screen qualifier avoids.
        idle();
        RecyclerView rv = dialog.findViewById(R.id.rv_share_platform);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            labels.add(((TextView) rv.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return labels;
    }

    private static void tap(Dialog dialog, String label) {
        RecyclerView rv = dialog.findViewById(R.id.rv_share_platform);
        // Finds the row by the position of its label, so the label must be on the sheet; idling
        // afterwards runs what the click posted.
        rv.getChildAt(labels(dialog).indexOf(label)).performClick();
        idle();
    }

    private TMLinkShare link() {
        TMLinkShare link = new TMLinkShare();
        link.setUrl("http://127.0.0.1:18080/news/1.html");
        link.setTitle("Harbour bridge opens");
        return link;
    }

    @Test
    public void shareLinkOpensSheetCopiesAndSharesThroughShareActivity() {
        TMShareUtil.getInstance(activity).shareLink(link(), listener);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Only the WX ID is set and the report switch is 1, so these five entries appear, in this
        // order.
        assertEquals("[微信好友, 朋友圈, 海报分享, 复制链接, 举报]", labels(sheet).toString());

        tap(sheet, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18080/news/1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Copying also dismisses the sheet, so the next share opens a new dialog.
        assertFalse(sheet.isShowing());

        TMShareUtil.getInstance(activity).shareLink(link(), listener);
        tap(ShadowDialog.getLatestDialog(), "微信好友");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        // The first entry starts ShareActivity with share_type 1.
        assertEquals(1, intent.getIntExtra("share_type", 0));
        // Robolectric records a started activity without running it, so ShareActivity is built
        // here by hand before it can report to the listener.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle();
        assertEquals("[complete ShortMessage 21, error WeChat 11]", heard.toString());
        // ShareActivity finishes itself after reporting.
        assertTrue(share.isFinishing());
    }

    @Test
    public void posterShowsTitleCoverAndQrAndSavesOnlyWithStoragePermission() throws Exception {
        // A 300 by 200 red PNG in the cache directory serves as the cover; it only needs to
        // decode, and its colour is not checked.
        File cover = new File(activity.getCacheDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Under the new UI the link's thumb is the picture used, so the cover path goes into
        // setThumb.
        TMShareConstant.IS_ENABLE_NEW_UI = true;
        TMLinkShare link = link();
        link.setThumb(cover.getAbsolutePath());
        TMShareUtil.getInstance(activity).shareLink(link, listener);
        tap(ShadowDialog.getLatestDialog(), "海报分享");
        Dialog poster = ShadowDialog.getLatestDialog();
        // Glide answers on its own thread; the looper's clock moves on too, so frames (and posts held for them) run.
        for (int i = 0; i < 100 && poster.findViewById(R.id.ll_poster).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, poster.findViewById(R.id.ll_poster).getVisibility());
        assertEquals("Harbour bridge opens", ((TextView) poster.findViewById(R.id.tv_content)).getText().toString());
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_cover)).getDrawable());
        // The QR bitmap is read back pixel by pixel and decoded with ZXing; PURE_BARCODE suits an
        // image that holds only the code, and the decoded text must be the link URL.
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link.getUrl(), new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
        // The poster dialog has its own list: the two WX entries and a save entry.
        assertEquals("[微信好友, 朋友圈, 保存本地]", labels(poster).toString());

        tap(poster, "保存本地");
        // Without storage permission, the save tap starts the permission library's
        // PermissionActivity from the application and keeps the poster open.
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(poster.isShowing());

        // Once STORAGE is granted, the same tap saves the poster, shows a toast and dismisses the
        // dialog.
        shadowOf(activity.getApplication()).grantPermissions(Permission.STORAGE);
        tap(poster, "保存本地");
        assertEquals("海报已保存到相册", ShadowToast.getTextOfLatestToast());
        assertFalse(poster.isShowing());
        // Exactly one non-empty file is expected, so the public Pictures directory must hold
        // nothing else.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void shareTextAndShareImagePathWorkTheSameWayGoWXAppReportsBackAndGetBitmapGivesTheIcon() {
        // Setting the QQ ID adds the QQ pair to the sheet; app_name is what the text poster shows
        // as the app name.
        LoginConstant.QQ_APP_ID = "qq-app";
        TMSharedP.putString(activity, "tm_sp", "tm_share_config", "{\"enable\":1,\"app_name\":\"Harbour News\"}");
        TMTextShare text = new TMTextShare();
        text.setContent("Ferry timetable changes");
        TMShareUtil.getInstance(activity).shareText(text, listener);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("[微信好友, 朋友圈, QQ好友, QQ空间, 海报分享, 复制链接, 举报]", labels(sheet).toString());
        tap(sheet, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // For a text share, the copy entry puts the text content on the clipboard.
        assertEquals("Ferry timetable changes", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The text poster (older UI here) has no cover: the text is its title.
        TMShareUtil.getInstance(activity).shareText(text, listener);
        tap(ShadowDialog.getLatestDialog(), "海报分享");
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, poster.findViewById(R.id.ll_poster).getVisibility());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.ll_no_cover).getVisibility());
        assertEquals("Ferry timetable changes", ((TextView) poster.findViewById(R.id.tv_no_cover_title)).getText().toString());
        assertEquals("Harbour News", ((TextView) poster.findViewById(R.id.tv_app_name)).getText().toString());
        // Dismissed by hand, since nothing in the poster is tapped.
        poster.dismiss();

        TMPictureShare picture = new TMPictureShare();
        picture.setContent("/sdcard/Pictures/poster.jpg");
        TMShareUtil.getInstance(activity).shareImagePath(picture, listener);
        tap(ShadowDialog.getLatestDialog(), "QQ好友");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The QQ friend entry starts ShareActivity with share_type 3 and the picture share as
        // share_param.
        assertEquals(3, intent.getIntExtra("share_type", 0));
        assertEquals("/sdcard/Pictures/poster.jpg", ((TMPictureShare) intent.getParcelableExtra("share_param")).getContent());
        Robolectric.buildActivity(ShareActivity.class, intent).setup();
        idle();

        // goWXApp starts LoginActivity with type 23; the third argument is passed as 0.
        TMShareUtil.getInstance(activity).goWXApp("gh_mini", "pages/index", 0, listener);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(23, intent.getIntExtra("type", 0));
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        idle();
        // heard now holds every callback of this test in arrival order, after both built
        // activities have run.
        assertEquals("[complete ShortMessage 21, error QQ 13, error WeChat 0]", heard.toString());

        // getBitmap gives the app's launcher icon. Robolectric's package manager loads no icon
        // itself: as a device does, it is handed the one the manifest names.
        Bitmap icon = ((BitmapDrawable) activity.getDrawable(activity.getApplicationInfo().icon)).getBitmap();
        // The manifest icon resource is cast to BitmapDrawable, so this assumes it is a bitmap;
        // its size is what getBitmap must return.
        shadowOf(activity.getPackageManager()).setApplicationIcon(activity.getPackageName(), new BitmapDrawable(activity.getResources(), icon));
        Bitmap bitmap = TMShareUtil.getBitmap(activity);
        assertEquals(icon.getWidth(), bitmap.getWidth());
        assertEquals(icon.getHeight(), bitmap.getHeight());
        // an adaptive icon is drawn into a bitmap of its size
        GradientDrawable layer = new GradientDrawable();
        // A GradientDrawable has no intrinsic size until setSize is called; 108 by 108 gives both
        // layers a size.
        layer.setSize(108, 108);
        AdaptiveIconDrawable adaptive = new AdaptiveIconDrawable(layer, layer);
        shadowOf(activity.getPackageManager()).setApplicationIcon(activity.getPackageName(), adaptive);
        // For an adaptive icon, the bitmap width must equal the drawable's intrinsic width.
        assertEquals(adaptive.getIntrinsicWidth(), TMShareUtil.getBitmap(activity).getWidth());
    }

    @Test
    public void reportEntriesOpenTheirPagesAndOnlyLinksOfferOnePair() {
        LoginConstant.QQ_APP_ID = "qq-app";
        LoginConstant.WB_APP_ID = "wb-app";
        // Switch 0 with setEnableReport(true) shows the report entry and makes it open the given
        // report URL as load_url.
        TMSharedPUtil.saveShareReportSwitch(activity, 0);
        TMShareUtil.getInstance(activity).setEnableReport(true).setReportUrl("http://127.0.0.1:18080/report.html").shareLink(link(), listener);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // All three app IDs are set, so every platform entry appears.
        assertEquals("[微信好友, 朋友圈, QQ好友, QQ空间, 微博, 海报分享, 复制链接, 举报]", labels(sheet).toString());
        tap(sheet, "举报");
        assertEquals("http://127.0.0.1:18080/report.html", shadowOf(activity).getNextStartedActivity().getStringExtra("load_url"));

        TMSharedPUtil.saveShareReportSwitch(activity, 1);
        // Switch 1 with setEnableReport(false) still shows the report entry, and shareQQOnlyLink
        // limits the platform entries to the QQ pair.
        TMShareUtil.getInstance(activity).setEnableReport(false).shareQQOnlyLink(link(), listener);
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("[QQ好友, QQ空间, 海报分享, 复制链接, 举报]", labels(sheet).toString());
        tap(sheet, "举报");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // This report entry opens the web container action of the app's package with BASE_URL plus
        // TMShareConstant.COMPLAIN as load_url and type 2.
        assertEquals(activity.getPackageName() + ".web.container", intent.getAction());
        assertEquals(TMServerConfig.BASE_URL + TMShareConstant.COMPLAIN, intent.getStringExtra("load_url"));
        assertEquals(2, intent.getIntExtra("type", 0));

        // an ordinary share after that offers every platform again; another page has no report entry of its own
        TMSharedPUtil.saveShareReportSwitch(activity, 0);
        TMShareUtil.getInstance(activity).setEnableReport(true).shareLink(link(), listener);
        assertEquals("[微信好友, 朋友圈, QQ好友, QQ空间, 微博, 海报分享, 复制链接, 举报]", labels(ShadowDialog.getLatestDialog()).toString());
        // The instance for the other activity was not given setEnableReport(true), and with switch
        // 0 its sheet has no report entry.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TMShareUtil.getInstance(other).shareLink(link(), listener);
        assertEquals("[微信好友, 朋友圈, QQ好友, QQ空间, 微博, 海报分享, 复制链接]", labels(ShadowDialog.getLatestDialog()).toString());
    }
}
