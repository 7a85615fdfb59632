/*
 * Starts one ShareSDK action as soon as the activity is created and passes its outcome to a static
 * listener. onCreate first reads "type" from the intent, then gets the platform from getPlatform
 * and the parameters from getShareParams, which subclasses override. It then attaches a listener
 * and calls share. Each of the three callbacks switches to the UI thread, passes type to the
 * listener if one is set, and finishes the activity. The listener must be set through
 * setLoginListener before the activity starts.
 */
package com.pelnelix.ventures.share.login;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.WeChat;

import java.util.HashMap;

/**
 * Runs one third-party action through ShareSDK, reports its outcome to the static listener and
 * finishes. Here: "type" 23 opens the WeChat mini program "username" at "path" ("app_type" is
 * the mini program's version type).
 */
public class LoginActivity extends Activity {

    /**
     * Static, so every instance and subclass shares it. Nothing here clears it, so it keeps
     * receiving outcomes until it is replaced.
     */
    private static LoginUtil.LoginListener loginListener;
    protected int type;

    public static void setLoginListener(LoginUtil.LoginListener listener) {
        loginListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before getPlatform is called, because ShareActivity chooses its platform from type.
        // It is 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        Platform platform = getPlatform();
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                runOnUiThread(() -> {
                    if (loginListener != null) {
                        loginListener.onComplete(type, result);
                    }
                    finish();
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                runOnUiThread(() -> {
                    if (loginListener != null) {
                        // A null throwable is reported as an empty message.
                        loginListener.onError(type, throwable == null ? "" : throwable.getMessage());
                    }
                    finish();
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(() -> {
                    if (loginListener != null) {
                        loginListener.onCancel(type);
                    }
                    finish();
                });
            }
        });
        platform.share(getShareParams());
    }

    /**
     * The platform the action goes to.
     */
    protected Platform getPlatform() {
        return new WeChat();
    }

    /**
     * What the platform is asked to do.
     */
    protected Platform.ShareParams getShareParams() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.OPEN_WXMINIPROGRAM);
        params.setWxUserName(getIntent().getStringExtra("username"));
        params.setWxPath(getIntent().getStringExtra("path"));
        params.setWxMiniProgramType(getIntent().getIntExtra("app_type", 0));
        return params;
    }
}
