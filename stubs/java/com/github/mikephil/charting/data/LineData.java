/*
 * Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart 2.x), which no registry
 * serves here. Written from its callers in this app (AnalysisActivity, AnalysisActivityTwo): the
 * x labels and the one data set they are given.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

    private final List<String> xVals;
    /**
     * This stub holds one data set only, where the library's LineData keeps a list of them.
     */
    private final LineDataSet dataSet;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getXValCount() {
        return xVals == null ? 0 : xVals.size();
    }

    public int getDataSetCount() {
        return dataSet == null ? 0 : 1;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index == 0 ? dataSet : null;
    }
}
