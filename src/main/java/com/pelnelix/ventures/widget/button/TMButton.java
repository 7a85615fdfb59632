/*
 * Button subclass that adds no behaviour and offers only the constructor used when inflating from
 * XML.
 */
package com.pelnelix.ventures.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button.
 */
public class TMButton extends Button {

    public TMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
