/*
 * Marker popup for the line charts: the constructor finds the text view once, refreshContent
 * writes the highlighted entry's value into it, and the two offsets put the popup centred above
 * the point.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.mimelix.winea.R;

/**
 * Popup of the line charts: shows the highlighted entry's value above it.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    /**
     * layoutResource must hold a TextView with the id tvContent (custom_marker_view).
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    /**
     * A whole value is shown without decimals, e.g. 120 rather than 120.0.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float val = e.getVal();
        // 120.0 equals Math.round(120.0), which is 120, so "120" is shown; 12.5 rounds to 13,
        // which differs, so "12.5" stays.
        tvContent.setText(val == Math.round(val) ? String.valueOf(Math.round(val)) : String.valueOf(val));
    }

    /**
     * Centres the marker horizontally on the value.
     */
    @Override
    public int getXOffset(float xpos) {
        // A marker 80 pixels wide gets -40, so its middle sits on the point.
        return -(getWidth() / 2);
    }

    /**
     * Puts the marker just above the value.
     */
    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
