/*
 * EditText subclass adding no behaviour, with just the two-argument constructor used when inflated
 * from XML.
 */
package com.pelnelix.ventures.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText.
 */
public class TMEditText extends EditText {

    public TMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
