package com.pelnelix.ventures.usercenter;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * Hands a third-party login (extra thirdLoginType: 1 QQ, 2 WeChat, 3 Weibo) to that platform. No
 * platform has an app id in this build (LoginConstant), so there is no platform to log in with:
 * it says so and closes.
 */
public class TransparentLoginActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int thirdLoginType = getIntent().getIntExtra("thirdLoginType", 0);
        String platform = thirdLoginType == 1 ? "QQ" : thirdLoginType == 2 ? "微信" : thirdLoginType == 3 ? "微博" : "第三方";
        TMToast.show(platform + "登录未开通");
        finish();
    }
}
