/*
 * Stand-in for org.achartengine.chart.BarChart (AChartEngine), which no registry serves here. The
 * app's code uses only its Type; the bars are drawn by GraphicalView.
 */
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        /**
         * The library also has STACKED and HEAP.
         */
        DEFAULT
    }

    private BarChart() {
    }
}
