package com.pelnelix.ventures.usercenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.base.BaseLoginActivity;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;

/**
 * Binds a mobile to a login that has none (the server answered 510): the login request comes in
 * extra "data"; the user enters a mobile and its SMS code, and the bound login completes like any
 * other.
 */
public class BindMobileNewActivity extends BaseLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }
        setContentView(R.layout.new_ui_activity_bind_mobile);
        EditText etMobile = findViewById(R.id.et_mobile);
        EditText etValidateCode = findViewById(R.id.et_validate_code);
        findViewById(R.id.btn_validate_code).setOnClickListener(v -> {
            JsonObject request = new JsonObject();
            request.addProperty("mobile", etMobile.getText().toString().trim());
            request.addProperty("state", TMUCConstant.ValidateCodeType.TYPE_LOGIN);
            getValidateCode(request);
        });
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            JsonObject request = new Gson().fromJson(data, JsonObject.class);
            request.addProperty("mobile", etMobile.getText().toString().trim());
            request.addProperty("code", etValidateCode.getText().toString().trim());
            showLoadingDialog();
            userAjaxModel().bindMobile(request.toString(), loginCallback(request));
        });
    }
}
