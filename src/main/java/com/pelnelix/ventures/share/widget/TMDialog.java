package com.pelnelix.ventures.share.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs, themed by the given style.
 */
public class TMDialog extends Dialog {

    public TMDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
