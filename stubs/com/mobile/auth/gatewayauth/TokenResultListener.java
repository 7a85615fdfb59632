// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth): receives TokenRet JSON results.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
