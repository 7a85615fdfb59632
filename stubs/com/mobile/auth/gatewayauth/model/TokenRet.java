// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): a result as passed to the listeners.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String token;

    /** Reads {"code", "token"}; throws IllegalArgumentException on anything but a JSON object. */
    public static TokenRet fromJson(String json) {
        if (json == null) {
            throw new IllegalArgumentException("no token result");
        }
        try {
            JSONObject object = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = object.optString("code");
            ret.token = object.optString("token");
            return ret;
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a token result: " + json, e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
