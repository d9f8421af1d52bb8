/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 2.x), which no
 * registry serves here. Written from its callers in this app (AnalysisActivity,
 * AnalysisActivityTwo); LineChart draws the value axis and grid with these settings.
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    private float axisMinValue = Float.NaN;
    private float[] gridDash;
    private boolean drawZeroLine;

    /** Fixes the bottom of the axis; unset (NaN) means the lowest value. */
    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // This stub keeps the three numbers; the library builds a DashPathEffect from them.
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** The grid's {line, space, phase} in px, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** Nothing to remove: this stand-in keeps no limit lines on an axis. */
    public void removeAllLimitLines() {
    }
}
