/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 2.x), which no
 * registry serves here. Written from its callers in this app (AnalysisActivity,
 * AnalysisActivityTwo); LineChart draws the x labels with these settings.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        /**
         * Only BOTTOM exists in this stub; the library's enum also has TOP, BOTH_SIDED, TOP_INSIDE
         * and BOTTOM_INSIDE.
         */
        BOTTOM
    }

    private int labelsToSkip;
    private boolean avoidFirstLastClipping;
    private int spaceBetweenLabels = 4;
    private XAxisPosition position = XAxisPosition.BOTTOM;

    /** Draws every (n + 1)th label. */
    public void setLabelsToSkip(int count) {
        labelsToSkip = Math.max(0, count);
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }

    /** Keeps the first and last labels inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /** Kept only; the labels to skip are set explicitly. */
    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
