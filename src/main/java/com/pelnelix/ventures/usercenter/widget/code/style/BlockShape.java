/*
 * Source-retained int constants for how a code input block's background is drawn: none, border,
 * solid rectangle or underline; @IntDef limits annotated values to these.
 */
package com.pelnelix.ventures.usercenter.widget.code.style;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BlockShape.NONE, BlockShape.STROKE, BlockShape.SOLID, BlockShape.UNDERLINE})
@Retention(RetentionPolicy.SOURCE)
public @interface BlockShape {

    /**
     * 无
     */
    int NONE = -1;
    /**
     * 背景为边框
     */
    int STROKE = 1;
    /**
     * 背景为实心矩形区域
     */
    int SOLID = 2;
    /**
     * 背景为下划线
     */
    int UNDERLINE = 3;
}
