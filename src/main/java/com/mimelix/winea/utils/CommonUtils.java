/*
 * One static helper that multiplies a dp length by the display density read from the context's
 * resources.
 */
package com.mimelix.winea.utils;

import android.content.Context;

/**
 * Small helpers shared by the widgets.
 */
public class CommonUtils {

    /**
     * Converts dp to pixels with the screen density: 40dp at density 2.0 gives 80.0.
     */
    public static float dpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
