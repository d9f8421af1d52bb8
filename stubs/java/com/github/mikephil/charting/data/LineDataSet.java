/*
 * Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart 2.x), which no
 * registry serves here. Written from its callers in this app (AnalysisActivity,
 * AnalysisActivityTwo): keeps the entries, the label and the look the chart draws with.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {

    private final List<Entry> yVals;
    private final String label;
    private float lineWidth = 1f;
    private float circleSize = 4f;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int getEntryCount() {
        return yVals == null ? 0 : yVals.size();
    }

    /**
     * The entry at the given x index, or null.
     */
    public Entry getEntryForXIndex(int xIndex) {
        for (int i = 0; i < getEntryCount(); i++) {
            if (yVals.get(i).getXIndex() == xIndex) {
                return yVals.get(i);
            }
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        // This stub keeps the width as given, where the library clamps it to 0.2–10 dp and stores
        // it in px.
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Circle radius in dp. */
    public void setCircleSize(float size) {
        // The library converts the size to px, while this stub keeps the dp value.
        circleSize = size;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }
}
