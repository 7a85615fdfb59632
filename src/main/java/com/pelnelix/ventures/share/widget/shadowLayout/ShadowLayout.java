/*
 * Frame whose background is a single GradientDrawable, set in the constructor. Later colour and
 * radius calls change that same drawable in place.
 */
package com.pelnelix.ventures.share.widget.shadowLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame drawn as a rounded card: background colour and corner radius (px).
 */
public class ShadowLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(background);
    }

    public void setLayoutBackground(int color) {
        background.setColor(color);
    }

    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius);
        // Clipping to the outline makes the children follow the rounded corners too.
        setClipToOutline(true);
    }
}
