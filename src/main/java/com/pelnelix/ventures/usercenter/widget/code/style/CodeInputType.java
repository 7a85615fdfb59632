/*
 * Source-retained int constants, checked by @IntDef, choosing whether code input is masked like a
 * password, plain text, or neither.
 */
package com.pelnelix.ventures.usercenter.widget.code.style;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CodeInputType.NONE, CodeInputType.PASSWORD, CodeInputType.TEXT})
public @interface CodeInputType {

    /**
     * 无
     */
    int NONE = -1;
    /**
     * 掩码输入
     */
    int PASSWORD = 1;
    /**
     * 文本输入
     */
    int TEXT = 2;
}
