/*
 * Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart 2.x), which no registry
 * serves here. Written from its callers in this app (AnalysisActivity, AnalysisActivityTwo,
 * MyMarkerView): only what they use.
 */
package com.github.mikephil.charting.data;

/**
 * One value of a data set, at an index into the chart's x labels.
 */
public class Entry {

    /**
     * These fields are final in this stub, unlike the library's Entry, which has setVal and
     * setXIndex.
     */
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    @Override
    public String toString() {
        return "Entry, xIndex: " + xIndex + " val: " + val;
    }
}
