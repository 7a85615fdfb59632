package com.pelnelix.ventures.usercenter;

import android.os.Bundle;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.usercenter.utils.UCUtil;

/**
 * The user center: the logged-in style when a user is stored, the logged-out one otherwise,
 * switched when the login state has changed on coming back.
 */
public class UserCenterActivity extends TMActivity {
    private Boolean showsLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isLogin = UCUtil.isLogin(this);
        if (showsLogin == null || showsLogin != isLogin) {
            showsLogin = isLogin;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_user_center, isLogin ? new UserCenterStyleNewUIFragment() : new UserCenterStyleNotLoginFragment())
                    .commitNow();
        }
    }
}
