package com.pelnelix.ventures.usercenter;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.QQ;
import cn.sharesdk.framework.WeChat;
import cn.sharesdk.framework.Weibo;

/**
 * Hands a third-party login (extra thirdLoginType: 1 QQ, 2 WeChat, 3 Weibo) to that platform's
 * authorization. A completed one logs in with the platform's user id, the reply handled as on the
 * other login screens and the platform saved as the recent login; a failure is told, and the
 * screen, which shows nothing of its own, closes.
 */
public class TransparentLoginActivity extends BaseLoginActivity {

    private int thirdLoginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thirdLoginType = getIntent().getIntExtra("thirdLoginType", 0);
        String name = thirdLoginType == 1 ? "QQ" : thirdLoginType == 2 ? "微信" : "微博";
        Platform platform = thirdLoginType == 1 ? new QQ() : thirdLoginType == 2 ? new WeChat() : new Weibo();
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                String userId = platform.getDb().getUserId();
                JsonObject data = new JsonObject();
                data.addProperty("unit_id", userId);
                runOnUiThread(() -> {
                    showLoadingDialog();
                    userAjaxModel().thirdLogin(userId, loginCallback(data));
                });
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

    @Override
    protected int recentlyLoginType() {
        return thirdLoginType == 1 ? TMUCConstant.LoginType.TYPE_RECENTLY_QQ
                : thirdLoginType == 2 ? TMUCConstant.LoginType.TYPE_RECENTLY_WX : TMUCConstant.LoginType.TYPE_RECENTLY_WB;
    }

    @Override
    protected void onLoginFailed() {
        finish();
    }
}
