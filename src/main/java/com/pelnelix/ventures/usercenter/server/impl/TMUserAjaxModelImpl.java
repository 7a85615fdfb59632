/*
 * Builds each request body with params or takes a caller-built JSON string, sends it through post,
 * and delivers the outcome through the callback tagged with the path. Instances are created
 * through the static factories or a subclass constructor, which fix the header and the OkHttp
 * client; both stay the same for the instance's life and are shared by all its calls. Calls run
 * independently on RxJava's io scheduler, with no ordering between them.
 */
package com.pelnelix.ventures.usercenter.server.impl;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.devkit.network.TmOkClient;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;
import com.pelnelix.ventures.usercenter.config.TMUrlConfig;
import com.pelnelix.ventures.usercenter.server.TMUserAjaxModel;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * User-center requests: each POSTs a JSON body to TMServerConfig.BASE_URL + its TMUrlConfig path
 * with the given header, and hands the reply body to the callback on the main thread (a
 * non-2xx status or an I/O failure goes to onError, a cancelled call to onCancel).
 */
public class TMUserAjaxModelImpl implements TMUserAjaxModel {
    /**
     * Content type sent with every body; the charset tells the server the JSON is UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Map<String, String> header;
    private final OkHttpClient client;

    protected TMUserAjaxModelImpl(Map<String, String> header, OkHttpClient client) {
        // A null header becomes an empty map so post can iterate without a null check.
        this.header = header == null ? Collections.<String, String>emptyMap() : header;
        this.client = client;
    }

    public static TMUserAjaxModelImpl getInstance(Context context) {
        // Uses the header from TMEncryptBean and the shared client; each call returns a new
        // instance.
        return getInstance(context, new TMEncryptBean().getEncryptHeader());
    }

    public static TMUserAjaxModelImpl getInstance(Context context, Map<String, String> header) {
        return new TMUserAjaxModelImpl(header, TmOkClient.getInstance().internalEngine());
    }

    /**
     * For the start-up requests: short connect and read timeouts, in seconds.
     */
    public static TMUserAjaxModelImpl getInstanceStart(Context context, int connectTimeoutSeconds, int readTimeoutSeconds) {
        // newBuilder keeps the base client's other settings and shares its connection pool,
        // overriding only the two timeouts; for example getInstanceStart(ctx, 3, 5) fails a
        // connect after 3 s or a stalled read after 5 s, and OkHttp treats 0 as no timeout.
        OkHttpClient client = TmOkClient.getInstance().internalEngine().newBuilder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new TMUserAjaxModelImpl(new TMEncryptBean().getEncryptHeader(), client);
    }

    /**
     * A JSON object from key/value pairs.
     */
    protected static String params(Object... keyValues) {
        JsonObject json = new JsonObject();
        // Reads pairs; with an odd count the last key has no value and is dropped, and a key that
        // is not a String throws ClassCastException.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            // Numbers keep their JSON number type and anything else becomes its toString text, so
            // true is sent as the string "true"; a null value is written as JSON null. Example:
            // params("id", 7, "name", "a") gives {"id":7,"name":"a"}, and params() gives {}.
            if (value instanceof Number) {
                json.addProperty((String) keyValues[i], (Number) value);
            } else {
                json.addProperty((String) keyValues[i], value == null ? null : value.toString());
            }
        }
        return json.toString();
    }

    /**
     * POSTs the JSON body to BASE_URL + path; the callback's tag is the path.
     */
    protected void post(String path, String jsonBody, RxStringCallback callback) {
        Request.Builder builder = new Request.Builder().url(TMServerConfig.BASE_URL + path).post(RequestBody.create(JSON, jsonBody));
        for (Map.Entry<String, String> entry : header.entrySet()) {
            // OkHttp rejects a null header value, so such entries are left out; header() also
            // replaces any earlier value under the same name.
            if (entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        Call call = client.newCall(builder.build());
        // The blocking execute runs inside fromCallable on the io scheduler and the result is
        // observed on the main thread, so both callback methods run on the UI thread.
        Observable.fromCallable(() -> {
            // try-with-resources closes the response, releasing its connection, both on success
            // and on the error path.
            try (Response response = call.execute()) {
                // A non-2xx reply is turned into an IOException so it reaches the error branch
                // instead of onNext; the message carries the status code and path.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + path);
                }
                // string() reads the whole body into memory before the response is closed.
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                body -> callback.onNext(path, body),
                e -> {
                    // A failure after the call was cancelled is reported as onCancel, any other
                    // failure as onError.
                    if (call.isCanceled()) {
                        callback.onCancel(path, e);
                    } else {
                        callback.onError(path, e);
                    }
                });
    }

    @Override
    public void getAdvList(RxStringCallback callback) {
        // Requests without arguments send the empty object {}.
        post(TMUrlConfig.GET_ADV_LIST, params(), callback);
    }

    @Override
    public void getPopupList(String popupPointId, RxStringCallback rxStringCallback) {
        post(TMUrlConfig.GET_POPUP_LIST, params("popup_point_id", popupPointId), rxStringCallback);
    }

    @Override
    public void getPopupList(String erweima, String popupPointId, RxStringCallback rxStringCallback) {
        // Same path as the one-argument form; this one adds erweima before popup_point_id.
        post(TMUrlConfig.GET_POPUP_LIST, params("erweima", erweima, "popup_point_id", popupPointId), rxStringCallback);
    }

    @Override
    public void addDownload(String id, RxStringCallback rxStringCallback) {
        post(TMUrlConfig.ADD_DOWNLOAD, params("id", id), rxStringCallback);
    }

    @Override
    public void checkUpdateClient(String clientId, String version, RxStringCallback rxStringCallback) {
        post(TMUrlConfig.CHECK_UPDATE_CLIENT, params("client_id", clientId, "version", version), rxStringCallback);
    }

    @Override
    public void getConfigs(RxStringCallback callback) {
        post(TMUrlConfig.GET_CONFIGS, params(), callback);
    }

    @Override
    public void sendMsgV2(String phone, RxStringCallback callback) {
        post(TMUrlConfig.SEND_MSG_V2, params("phone", phone), callback);
    }

    /**
     * The argument is the whole JSON request body (state, token, site_code...).
     */
    @Override
    public void oneKeyLogin(String json, RxStringCallback callback) {
        post(TMUrlConfig.ONE_KEY_LOGIN, json, callback);
    }

    @Override
    public void thirdLogin(String unitId, RxStringCallback callback) {
        post(TMUrlConfig.THIRD_LOGIN, params("unit_id", unitId), callback);
    }

    @Override
    public void thirdLoginNotRequestPhone(String unitId, RxStringCallback callback) {
        post(TMUrlConfig.THIRD_LOGIN_NOT_REQUEST_PHONE, params("unit_id", unitId), callback);
    }

    @Override
    public void getUnitInviteCodeV2(String unitId, RxStringCallback callback) {
        post(TMUrlConfig.GET_UNIT_INVITE_CODE_V2, params("unit_id", unitId), callback);
    }

    @Override
    public void getUnitInviteCode(String unitId, RxStringCallback callback) {
        post(TMUrlConfig.GET_UNIT_INVITE_CODE, params("unit_id", unitId), callback);
    }

    @Override
    public void getInviteConfigs(RxStringCallback callback) {
        post(TMUrlConfig.GET_INVITE_CONFIGS, params(), callback);
    }

    @Override
    public void getReliefArticle(RxStringCallback callback) {
        post(TMUrlConfig.GET_RELIEF_ARTICLE, params(), callback);
    }

    @Override
    public void getBackground(RxStringCallback callback) {
        post(TMUrlConfig.GET_BACKGROUND_PIC, params(), callback);
    }

    @Override
    public void getMemberPageOne(RxStringCallback callback) {
        post(TMUrlConfig.GET_MEMBER_PAGE_ONE, params(), callback);
    }

    @Override
    public void getConfigs(String code, RxStringCallback callback) {
        // Same path as getConfigs(callback), which sends {} while this one sends {"code": code}.
        post(TMUrlConfig.GET_CONFIGS, params("code", code), callback);
    }

    // login: the calls the login screens make beyond the interface.

    /**
     * Requests an SMS code; the argument is the whole JSON request body (mobile, state).
     */
    public void getVerifyCode(String json, RxStringCallback callback) {
        // Sent unchanged, so the caller is responsible for a valid JSON body.
        post(TMUrlConfig.GET_VERIFY_CODE, json, callback);
    }

    /**
     * The login config (whether the password takes the app's keyboard, whether SMS login is on).
     */
    public void getMemberCheck(RxStringCallback callback) {
        post(TMUrlConfig.IS_NEED_MEMBER_CHECK, params(), callback);
    }

    /**
     * Binds a mobile to a login that has none; the argument is the whole JSON request body.
     */
    public void bindMobile(String json, RxStringCallback callback) {
        post(TMUrlConfig.BIND_MOBILE, json, callback);
    }
}
