/*
 * TextView subclass with no added behaviour, exposing only the two-argument constructor that XML
 * inflation calls.
 */
package com.pelnelix.ventures.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView.
 */
public class TMTextView extends TextView {

    public TMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
