package com.pelnelix.ventures.usercenter;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.QQ;
import cn.sharesdk.framework.WeChat;
import cn.sharesdk.framework.Weibo;

/**
 * Hands a third-party login (extra thirdLoginType: 1 QQ, 2 WeChat, 3 Weibo) to that platform's
 * authorization; a failure is told, and the screen closes when the platform answers.
 */
public class TransparentLoginActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int thirdLoginType = getIntent().getIntExtra("thirdLoginType", 0);
        String name = thirdLoginType == 1 ? "QQ" : thirdLoginType == 2 ? "微信" : "微博";
        Platform platform = thirdLoginType == 1 ? new QQ() : thirdLoginType == 2 ? new WeChat() : new Weibo();
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                runOnUiThread(() -> finish());
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                runOnUiThread(() -> {
                    showToast(name + "登录失败：" + throwable.getMessage());
                    finish();
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(() -> finish());
            }
        });
        platform.authorize();
    }
}
