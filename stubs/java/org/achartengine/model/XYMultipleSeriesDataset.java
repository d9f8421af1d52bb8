/*
 * Stand-in for org.achartengine.model.XYMultipleSeriesDataset (AChartEngine), which no registry
 * serves here. Written from its callers in this app (AnalysisActivity, AnalysisActivityTwo).
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The series a chart draws.
 */
public class XYMultipleSeriesDataset {

    private final List<XYSeries> series = new ArrayList<>();

    public void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
