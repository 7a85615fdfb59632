/*
 * Converts dip values to whole pixels.
 */
package com.pelnelix.ventures.tools;

import android.content.Context;

public class TMDensity {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds: 10 dip at density 2.75 gives 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
