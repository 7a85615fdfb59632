package com.pelnelix.ventures.tm_discover.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * With a full-screen (translucent status bar) window the soft keyboard does not resize the
 * content: this fits the content view above the keyboard while the keyboard shows.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final FrameLayout content;
    private final View childOfContent;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(visible);
        int usableHeightNow = visible.bottom;
        if (usableHeightNow == usableHeightPrevious) return;
        usableHeightPrevious = usableHeightNow;
        int windowHeight = childOfContent.getRootView().getHeight();
        // the keyboard shows when it covers more than a quarter of the window
        if (windowHeight - usableHeightNow > windowHeight / 4) {
            int[] location = new int[2];
            content.getLocationInWindow(location);
            childOfContent.getLayoutParams().height = usableHeightNow - location[1];
        } else {
            childOfContent.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
    }
}
