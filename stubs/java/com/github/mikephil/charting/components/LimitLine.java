/*
 * Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart 2.x), which no
 * registry serves here. Written from its callers in this app (AnalysisActivity,
 * AnalysisActivityTwo), which build one but never add it to an axis: it only keeps its settings.
 */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        RIGHT_BOTTOM
    }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private float[] dash;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_BOTTOM;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Not clamped here, while the library limits the width to 0.2–12 and stores it in pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }
}
