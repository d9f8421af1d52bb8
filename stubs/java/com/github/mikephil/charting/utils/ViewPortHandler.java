/*
 * Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart 2.x), which no
 * registry serves here. Written from its callers in this app (AnalysisActivity,
 * AnalysisActivityTwo): keeps the zoom matrix they set; the plain drawing does not zoom.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();

    /**
     * Takes over the given matrix and, when asked, redraws the chart. Returns the kept matrix.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Unlike the library, this stub puts no limit on scale or translation before keeping the
        // matrix.
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }
}
