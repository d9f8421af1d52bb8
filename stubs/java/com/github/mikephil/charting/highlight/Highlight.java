/*
 * Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart 2.x), which no
 * registry serves here. Handed to MarkerView.refreshContent (MyMarkerView in this app).
 */
package com.github.mikephil.charting.highlight;

/**
 * Which value is highlighted: its x index and data set.
 */
public class Highlight {

    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
