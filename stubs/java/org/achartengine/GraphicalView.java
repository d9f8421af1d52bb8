/*
 * Stand-in for org.achartengine.GraphicalView (AChartEngine), which no registry serves here.
 * Written from its callers in this app (AnalysisActivity, AnalysisActivityTwo, through
 * ChartFactory.getBarChartView): a plain View that keeps its dataset, renderer and chart type and
 * draws the series as bars, with the renderer's x text labels (split at "\n") under the axis.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final BarChart.Type type;
    private final Paint paint = new Paint();

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
                         XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        this.type = type;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return renderer;
    }

    public BarChart.Type getType() {
        return type;
    }

    /** Redraws the chart, e.g. after its data changed. */
    public void repaint() {
        // This stub calls invalidate() directly, so it must run on the UI thread, whereas the
        // library's repaint posts the invalidate through a Handler.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub never draws a legend, a chart title or numeric x labels, all of which the
        // library's chart draws.
        super.onDraw(canvas);
        paint.setAntiAlias(renderer.isAntialiasing());
        paint.setPathEffect(null);
        float textSize = renderer.getLabelsTextSize();
        paint.setTextSize(textSize);

        // x range from the renderer, else the points' range with half a slot on each side
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = 0, minY = 0;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (minX > maxX) {
            minX = 1;
            maxX = 1;
        }
        double xMin = Double.isNaN(renderer.getXAxisMin()) ? minX - 0.5 : renderer.getXAxisMin();
        double xMax = Double.isNaN(renderer.getXAxisMax()) ? maxX + 0.5 : renderer.getXAxisMax();
        double yMin = Double.isNaN(renderer.getYAxisMin()) ? minY : renderer.getYAxisMin();
        double yMax = Double.isNaN(renderer.getYAxisMax()) ? maxY : renderer.getYAxisMax();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }

        // room under the axis for the tallest text label
        int lines = 1;
        for (Double x : renderer.getXTextLabelLocations()) {
            lines = Math.max(lines, renderer.getXTextLabel(x).split("\n").length);
        }
        int[] margins = renderer.getMargins();
        float left = margins[1];
        float top = margins[0];
        float right = getWidth() - margins[3];
        float bottom = getHeight() - Math.max(margins[2], textSize * 1.2f * lines + textSize / 2);
        float unit = (float) ((right - left) / (xMax - xMin));

        paint.setStyle(Paint.Style.FILL);
        if (renderer.getMarginsColor() != 0) {
            canvas.drawColor(renderer.getMarginsColor());
        }
        if (renderer.isApplyBackgroundColor()) {
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // value labels and grid
        int yLabels = Math.max(1, renderer.getYLabels());
        paint.setStrokeWidth(1);
        for (int i = 0; i <= yLabels; i++) {
            double value = yMin + (yMax - yMin) * i / yLabels;
            float y = yPos(value, yMin, yMax, top, bottom);
            if (renderer.isShowGrid()) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(renderer.getYLabelsColor(0));
            paint.setTextAlign(renderer.getYLabelsAlign());
            canvas.drawText(format(value), left - 4, y + textSize / 3, paint);
        }

        // text labels under the axis, one line per "\n" piece
        paint.setColor(renderer.getXLabelsColor());
        paint.setTextAlign(renderer.getXLabelsAlign());
        for (Double x : renderer.getXTextLabelLocations()) {
            if (x < xMin || x > xMax) {
                continue;
            }
            float px = left + (float) (x - xMin) * unit;
            if (renderer.isShowGrid()) {
                paint.setColor(0xFFDDDDDD);
                canvas.drawLine(px, top, px, bottom, paint);
                paint.setColor(renderer.getXLabelsColor());
            }
            String[] pieces = renderer.getXTextLabel(x).split("\n");
            for (int k = 0; k < pieces.length; k++) {
                canvas.drawText(pieces[k], px, bottom + textSize * 1.2f * (k + 1), paint);
            }
        }

        // bars, side by side when there are several series, values above them
        int seriesCount = dataset.getSeriesCount();
        float barWidth = (float) (unit / (1 + renderer.getBarSpacing())) / Math.max(1, seriesCount);
        float zeroY = yPos(Math.max(yMin, Math.min(yMax, 0)), yMin, yMax, top, bottom);
        for (int s = 0; s < seriesCount; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            // A series with no renderer gets plain blue bars in this stub, where the library
            // rejects such a mismatch when the view is made.
            SimpleSeriesRenderer sr = s < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(s) : null;
            for (int i = 0; i < series.getItemCount(); i++) {
                float cx = left + (float) (series.getX(i) - xMin) * unit
                        + (s - (seriesCount - 1) / 2f) * barWidth;
                float y = yPos(series.getY(i), yMin, yMax, top, bottom);
                paint.setColor(sr == null ? 0xFF0000FF : sr.getColor());
                canvas.drawRect(cx - barWidth / 2, Math.min(y, zeroY), cx + barWidth / 2, Math.max(y, zeroY), paint);
                if (sr != null && sr.isDisplayChartValues()) {
                    paint.setColor(renderer.getLabelsColor());
                    paint.setTextSize(sr.getChartValuesTextSize());
                    paint.setTextAlign(sr.getChartValuesTextAlign());
                    canvas.drawText(format(series.getY(i)), cx, Math.min(y, zeroY) - 4, paint);
                    paint.setTextSize(textSize);
                }
            }
        }

        // axes
        paint.setColor(renderer.getAxesColor());
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
    }

    private static float yPos(double value, double yMin, double yMax, float top, float bottom) {
        return (float) (bottom - (value - yMin) / (yMax - yMin) * (bottom - top));
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
