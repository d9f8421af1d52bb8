/*
 * Stand-in for org.achartengine.ChartFactory (AChartEngine), which no registry serves here.
 * Written from its callers in this app (AnalysisActivity, AnalysisActivityTwo).
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    private ChartFactory() {
    }

    /**
     * A view that draws the dataset as bars with the renderer's settings.
     */
    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
                                                XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        // Unlike the library, this stub throws no IllegalArgumentException for a null dataset or
        // renderer, or for unequal series counts.
        return new GraphicalView(context, dataset, renderer, type);
    }
}
