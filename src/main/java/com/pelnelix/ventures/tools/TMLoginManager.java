/*
 * Keeps a static list of listeners guarded by the class lock. Dispatch walks a copy taken under
 * that lock, so a listener may register or unregister during its callback without disturbing the
 * loop.
 */
package com.pelnelix.ventures.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells registered listeners when a user logs in or out (TMSharedPUtil.saveTMUser / clearTMUser).
 */
public class TMLoginManager {
    private static final List<OnLoginListener> listeners = new ArrayList<>();

    public interface OnLoginListener {
        void onLogin();

        void onLogout();
    }

    public static synchronized void registerLoginChangeListener(OnLoginListener listener) {
        // contains uses equals, so registering the same listener twice adds it only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregisterLoginChangeListener(OnLoginListener listener) {
        listeners.remove(listener);
    }

    public static void dispatchLogin() {
        // Callbacks run on the caller's thread, outside the lock.
        for (OnLoginListener listener : snapshot()) {
            listener.onLogin();
        }
    }

    public static void dispatchLogout() {
        for (OnLoginListener listener : snapshot()) {
            listener.onLogout();
        }
    }

    private static synchronized List<OnLoginListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
