/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart 2.x), which no
 * registry serves here. Written from its callers in this app (AnalysisActivity,
 * AnalysisActivityTwo, activity_linechart*.xml): a plain View that keeps the LineData it is given
 * (getData()) and draws it as a polyline with its x labels and a value axis. A tap highlights the
 * nearest value and shows the marker there. No zooming, dragging or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private MarkerView markerView;
    private Highlight highlight;
    /**
     * The description is empty by default here, while the library's chart draws a default
     * description text until one is set.
     */
    private String description = "";
    private String noDataTextDescription;
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    /** Text drawn at the bottom right; empty for none. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Drawn under the no-data text while there is no data. */
    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /** Without touch, taps do not highlight values. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Kept only: this chart does not drag. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Kept only: this chart does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Kept only: this chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** No animation: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * Highlights the value at xIndex of the given data set (a negative xIndex clears it) and
     * refreshes the marker's content for it.
     */
    public void highlightValue(int xIndex, int dataSetIndex) {
        Entry e = entryFor(xIndex, dataSetIndex);
        highlight = e == null ? null : new Highlight(xIndex, dataSetIndex);
        if (highlight != null && markerView != null) {
            markerView.refreshContent(e, highlight);
        }
        invalidate();
    }

    private Entry entryFor(int xIndex, int dataSetIndex) {
        if (xIndex < 0 || data == null || data.getDataSetByIndex(dataSetIndex) == null) {
            return null;
        }
        return data.getDataSetByIndex(dataSetIndex).getEntryForXIndex(xIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getXValCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float left = contentLeft();
            float width = getWidth() - left - contentRight();
            int count = data.getXValCount();
            int index = count <= 1 ? 0 : Math.round((event.getX() - left) / width * (count - 1));
            index = Math.max(0, Math.min(count - 1, index));
            boolean same = highlight != null && highlight.getXIndex() == index;
            // Taps always highlight data set 0, whereas the library picks the data set nearest the
            // touch.
            highlightValue(same ? -1 : index, 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    private float contentLeft() {
        return axisLeft.isEnabled() ? dp(40) : dp(12);
    }

    private float contentRight() {
        return axisRight.isEnabled() ? dp(40) : dp(16);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        paint.setTextSize(sp(xAxis.getTextSize()));
        paint.setColor(Color.DKGRAY);
        // Only the first data set is drawn, taken for the value range and shown in the legend,
        // whereas the library's LineChart draws every data set and gives each a legend entry.
        LineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f,
                        getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
            }
            return;
        }

        float left = contentLeft();
        float right = getWidth() - contentRight();
        float top = dp(16);
        float bottom = getHeight() - dp(28);
        float width = right - left;
        float height = bottom - top;
        int xCount = Math.max(1, data.getXValCount());

        // value range: the axis minimum if set, else the lowest value; 10% space on top
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry e : set.getYVals()) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
        }
        if (!Float.isNaN(axisLeft.getAxisMinValue())) {
            min = axisLeft.getAxisMinValue();
        }
        if (max <= min) {
            max = min + 1;
        }
        max += (max - min) * 0.1f;

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // value axis with grid lines and labels
        paint.setStrokeWidth(dp(0.5f));
        paint.setTextSize(sp(axisLeft.getTextSize()));
        for (int i = 0; i < Y_LABEL_COUNT && axisLeft.isEnabled(); i++) {
            // Labels split the range into equal steps, whereas the library rounds its label
            // interval to round numbers.
            float value = min + (max - min) * i / (Y_LABEL_COUNT - 1);
            float y = bottom - (value - min) / (max - min) * height;
            float[] dash = axisLeft.getGridDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(value), left - dp(4), y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(Color.DKGRAY);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
            if (axisLeft.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
                float y = bottom - (0 - min) / (max - min) * height;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        // The right axis gets only its line here, with no labels or grid lines, whereas the
        // library's right axis is drawn with its own labels.
        if (axisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
        }

        // x axis and its labels
        if (xAxis.isEnabled()) {
            paint.setTextSize(sp(xAxis.getTextSize()));
            canvas.drawLine(left, bottom, right, bottom, paint);
            // Every x label is drawn when labelsToSkip is 0, and no vertical grid lines are drawn,
            // whereas the library skips labels on its own to avoid overlap and draws x grid lines.
            for (int i = 0; i < data.getXValCount(); i += xAxis.getLabelsToSkip() + 1) {
                Paint.Align align = Paint.Align.CENTER;
                if (xAxis.isAvoidFirstLastClippingEnabled() && xCount > 1) {
                    align = i == 0 ? Paint.Align.LEFT : i == xCount - 1 ? Paint.Align.RIGHT : align;
                }
                paint.setTextAlign(align);
                canvas.drawText(String.valueOf(data.getXVals().get(i)), xPos(i, xCount, left, width),
                        bottom + paint.getTextSize() + dp(4), paint);
            }
        }

        // the line and its circles
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setStyle(Paint.Style.STROKE);
        // No value text is drawn beside the points, whereas the library's data sets draw their
        // values by default.
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getYVals().get(i);
            float x = xPos(e.getXIndex(), xCount, left, width);
            float y = bottom - (e.getVal() - min) / (max - min) * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getCircleColor());
        for (Entry e : set.getYVals()) {
            canvas.drawCircle(xPos(e.getXIndex(), xCount, left, width),
                    bottom - (e.getVal() - min) / (max - min) * height, dp(set.getCircleSize()), paint);
        }

        if (legend.isEnabled()) {
            paint.setTextSize(sp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawRect(left, getHeight() - dp(10), left + dp(8), getHeight() - dp(2), paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(set.getLabel()), left + dp(12), getHeight() - dp(2), paint);
        }
        if (description != null && description.length() > 0) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, right, getHeight() - dp(2), paint);
        }

        // highlighted value: a line in the highlight colour and the marker
        Entry e = highlight == null ? null : entryFor(highlight.getXIndex(), highlight.getDataSetIndex());
        if (e != null) {
            float x = xPos(e.getXIndex(), xCount, left, width);
            float y = bottom - (e.getVal() - min) / (max - min) * height;
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(x, top, x, bottom, paint);
            if (markerView != null) {
                markerView.refreshContent(e, highlight);
                markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                markerView.draw(canvas, x, y);
            }
        }
    }

    private static float xPos(int xIndex, int xCount, float left, float width) {
        return xCount <= 1 ? left + width / 2 : left + width * xIndex / (xCount - 1);
    }

    private static String format(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }
}
