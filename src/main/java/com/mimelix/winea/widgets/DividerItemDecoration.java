/*
 * Reserves a one-pixel gap after each child in getItemOffsets and paints that gap in onDraw; both
 * branch on the same orientation value. onDraw runs before the children are drawn. The rectangle
 * starts just past the child's margin, so it fills exactly the reserved space. Any orientation
 * other than vertical is treated as horizontal.
 */
package com.mimelix.winea.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1px light-grey line between the rows of a RecyclerView: below each row for a vertical list,
 * to the right of each item for a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0); callers also pass LinearLayout.VERTICAL,
     * which has the same value.
     */
    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * The reserved gap and the painted line share this width, so changing it keeps them matched.
     */
    private final int size = 1;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line spans the list's width inside its padding. For example, width 720 with
                // padding 16 on each side draws from x 16 to x 704.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // Mirrors the vertical case: the line starts past the right margin and spans the
                // height inside the top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
