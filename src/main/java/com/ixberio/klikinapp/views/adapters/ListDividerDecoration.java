/*
 * Leaves room under every row except the last in getItemOffsets, then paints the divider into that
 * room in onDraw at each attached child's bottom edge. Both methods use the drawable's intrinsic
 * height, so the space and the painted line match.
 */
package com.ixberio.klikinapp.views.adapters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider between the rows of a vertical list, inset by the given pixels from the left
 * and right edges.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mLeftInset;
    private final int mRightInset;

    public ListDividerDecoration(Drawable divider, int leftInset, int rightInset) {
        mDivider = divider;
        mLeftInset = leftInset;
        mRightInset = rightInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions count from 0, so with 5 items rows 0 to 3 get the offset and row 4 gets none.
        // A view being removed has position -1, which is below the limit, so it keeps its offset.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftInset;
        // For example, width 1080, no padding and insets 72 and 0 give a divider from x 72 to x
        // 1080.
        int right = parent.getWidth() - parent.getPaddingRight() - mRightInset;
        // No divider under the last row.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            // top is the child's bottom edge, which is where the gap reserved by getItemOffsets
            // begins.
            int top = parent.getChildAt(i).getBottom();
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
