package com.pelnelix.ventures.share.login;

import java.util.HashMap;

/**
 * Holds the listener type through which ShareActivity and LoginActivity report a third-party
 * action's outcome.
 */
public class LoginUtil {

    public interface LoginListener {
        void onComplete(int type, HashMap<String, Object> userInfo);

        void onError(int type, String errorMsg);

        void onCancel(int type);
    }
}
