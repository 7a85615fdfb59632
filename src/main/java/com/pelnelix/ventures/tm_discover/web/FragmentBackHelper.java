package com.pelnelix.ventures.tm_discover.web;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Hands the back key to the web fragments shown (children included).
 */
public class FragmentBackHelper {

    /**
     * True when a web fragment went back, so the Activity stays.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!fragment.isVisible()) continue;
            if (handleBackPress(fragment.getChildFragmentManager())) return true;
            if (fragment instanceof BaseH5Fragment && ((BaseH5Fragment) fragment).onKeyBack()) return true;
        }
        return false;
    }
}
