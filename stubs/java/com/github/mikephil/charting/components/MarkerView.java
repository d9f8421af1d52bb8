/*
 * Stand-in for com.github.mikephil.charting.components.MarkerView (MPAndroidChart 2.x), which no
 * registry serves here. Base of the app's MyMarkerView: a popup layout that LineChart fills and
 * draws at the highlighted value.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    /**
     * Inflates layoutResource into this view.
     */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        // Not measured or laid out here, unlike the library's constructor; LineChart does both
        // before each draw.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called with the highlighted entry before the marker is drawn.
     */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Offset from the value's x position to the marker's left edge. */
    public abstract int getXOffset(float xpos);

    /** Offset from the value's y position to the marker's top edge. */
    public abstract int getYOffset(float ypos);

    /**
     * Draws the (measured and laid out) marker at the given value position plus its offsets.
     */
    public void draw(Canvas canvas, float posx, float posy) {
        posx += getXOffset(posx);
        posy += getYOffset(posy);
        canvas.save();
        canvas.translate(posx, posy);
        draw(canvas);
        canvas.restore();
    }
}
