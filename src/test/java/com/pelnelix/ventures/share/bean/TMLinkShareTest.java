/*
 * Checks the order in which TMLinkShare.getSharePicture picks its image. Without the flag argument
 * it returns the app logo; with it, the logo under the older UI or the thumb under the new one.
 * When the thumb is null it falls back to the share config's default picture, then to the
 * local_logo preference.
 */
package com.pelnelix.ventures.share.bean;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelnelix.ventures.share.config.TMShareConstant;
import com.pelnelix.ventures.tools.TMSharedP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TMLinkShareTest {

    @Test
    public void sharePictureFollowsEachUiOrderThenConfigThenLocalLogo() {
        Context context = RuntimeEnvironment.getApplication();
        TMLinkShare link = new TMLinkShare();
        link.setAppLogo("app.png");
        link.setLogo("logo.png");
        link.setThumb("thumb.png");
        assertEquals("app.png", link.getSharePicture(context));
        TMShareConstant.IS_ENABLE_NEW_UI = false;
        assertEquals("logo.png", link.getSharePicture(context, true));
        TMShareConstant.IS_ENABLE_NEW_UI = true;
        assertEquals("thumb.png", link.getSharePicture(context, true));

        link.setThumb(null);
        // default_type 2 gives default_pic, while default_type 1 gives an empty string instead of
        // falling through to the local logo.
        TMSharedP.putString(context, "tm_sp", "tm_share_config", "{\"default_type\":2,\"default_pic\":\"default.png\"}");
        assertEquals("default.png", link.getSharePicture(context, true));
        TMSharedP.putString(context, "tm_sp", "tm_share_config", "{\"default_type\":1,\"default_pic\":\"default.png\"}");
        assertEquals("", link.getSharePicture(context, true));
        // An empty share config lets the picture come from the local_logo preference.
        TMSharedP.putString(context, "tm_sp", "tm_share_config", "");
        context.getSharedPreferences("local_logo", Context.MODE_PRIVATE).edit().putString("local_logo", "local.png").apply();
        assertEquals("local.png", link.getSharePicture(context, true));
        // IS_ENABLE_NEW_UI is static, so it is set back for later tests.
        TMShareConstant.IS_ENABLE_NEW_UI = false;
    }
}
