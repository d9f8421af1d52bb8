/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart 2.x), which
 * no registry serves here: what the chart parts this app uses have in common.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // Stored as given, while the library clamps sizes to 6–24.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
