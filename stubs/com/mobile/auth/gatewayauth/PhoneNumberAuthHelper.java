// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): answers as a phone without a carrier SIM.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One helper per process. Without a carrier SIM no number can be fetched, so the environment
 * check, the pre-login and the token request each fail with code 600007; results are posted to
 * the main thread and go to the listener set at that moment. The auth page never opens, so its
 * settings go unused.
 */
public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    /** The failure a phone without a SIM card gets. */
    private static final String CODE_NO_SIM = "600007";
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;

    private PhoneNumberAuthHelper() {
    }

    /** Returns the helper, now reporting to listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void setAuthSDKInfo(String info) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** Reports through the token listener whether one-key login can work here: it cannot. */
    public void checkEnvAvailable(int type) {
        postTokenFailed("checkEnvAvailable(" + type + ")");
    }

    public void accelerateLoginPage(int timeoutMillis, final PreLoginResultListener listener) {
        final String result = failure();
        log("accelerateLoginPage: " + result);
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed("", result));
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        postTokenFailed("getLoginToken");
    }

    private void postTokenFailed(String call) {
        final String result = failure();
        log(call + ": " + result);
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener listener = authListener;
            if (listener != null) {
                listener.onTokenFailed(result);
            }
        });
    }

    private static String failure() {
        try {
            return new JSONObject().put("code", CODE_NO_SIM).put("msg", "no SIM card").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void log(String message) {
        if (reporter.isLoggerEnable()) {
            Log.d(TAG, message);
        }
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void userControlAuthPageCancel() {
    }

    public void prohibitUseUtdid() {
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
