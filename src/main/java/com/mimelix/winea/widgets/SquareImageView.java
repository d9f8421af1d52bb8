/*
 * Hands the width's measure spec to the superclass as both the width and the height spec, so the
 * height gets the same constraint as the width. Only the XML constructor exists, so it is built
 * from layouts.
 */
package com.mimelix.winea.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as tall as it is wide, used for the product pictures of item_order_detail.
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width's spec is used for both sides, so the height follows the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
