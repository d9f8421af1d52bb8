/*
 * Stand-in for org.achartengine.model.CategorySeries (AChartEngine), which no registry serves
 * here. Written from its callers in this app (AnalysisActivity, AnalysisActivityTwo).
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of values, one per category.
 */
public class CategorySeries {

    private final String title;
    private final List<Double> values = new ArrayList<>();

    public CategorySeries(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The library also has add(category, value); this stub keeps no category names.
     */
    public void add(double value) {
        values.add(value);
    }

    public int getItemCount() {
        return values.size();
    }

    public double getValue(int index) {
        return values.get(index);
    }

    /**
     * The values as XY points: the i-th value (from 0) at x = i + 1, so with the callers' x axis
     * minimum of 0.5 the first bar stands half a slot from the axis.
     */
    public XYSeries toXYSeries() {
        XYSeries series = new XYSeries(title);
        for (int i = 0; i < values.size(); i++) {
            series.add(i + 1, values.get(i));
        }
        return series;
    }
}
