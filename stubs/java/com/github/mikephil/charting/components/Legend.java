/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 2.x), which no
 * registry serves here. The app only switches it off (setEnabled from ComponentBase).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
