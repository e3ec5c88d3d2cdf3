/*
 * RecyclerView item decoration that reserves space around every item and paints one drawable into
 * that space. getItemOffsets insets each item by the drawable's intrinsic width on the left and
 * right and its intrinsic height on the top and bottom. onDraw then paints, for each child, a
 * strip above it and strips to its left and right, placed from the child's edges and margins.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantalio.qua.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = {android.R.attr.listDivider};
    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context) {
        // The drawable's intrinsic width and height set both the reserved offsets and the
        // thickness of every painted strip.
        this.mDivider = context.getResources().getDrawable(R.drawable.recycler_devide_line);
        this.mOrientation = 1;
    }

    // Draws a divider above each child, then on its left and right sides
    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = recyclerView.getChildAt(i2);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // The top strip spans the child plus its side margins and reaches one further divider
            // width on each side, so it also covers the corners above the side strips. Example:
            // child left 100, leftMargin 8 and a divider 2 wide give left = 90.
            int left = (childAt.getLeft() - layoutParams.leftMargin) - this.mDivider.getIntrinsicWidth();
            int right = childAt.getRight() + layoutParams.rightMargin + this.mDivider.getIntrinsicWidth();
            int top = childAt.getTop() - layoutParams.topMargin;
            // The strip's bottom sits at the margin-adjusted top, and the strip rises by the
            // divider's intrinsic height above it.
            int intrinsicHeight2 = top - this.mDivider.getIntrinsicHeight();
            this.mDivider.setBounds(left, intrinsicHeight2, right, top);
            this.mDivider.draw(canvas);
        }
        // Second pass: vertical strips just outside each child's left and right margins, running
        // from the top margin to the bottom margin.
        int childCount2 = recyclerView.getChildCount();
        for (int i3 = 0; i3 < childCount2; i3++) {
            View childAt2 = recyclerView.getChildAt(i3);
            RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) childAt2.getLayoutParams();
            int top2 = childAt2.getTop() - layoutParams2.topMargin;
            int bottom = childAt2.getBottom() + layoutParams2.bottomMargin;
            int left2 = childAt2.getLeft() - layoutParams2.leftMargin;
            int intrinsicWidth = left2 - this.mDivider.getIntrinsicWidth();
            this.mDivider.setBounds(intrinsicWidth, top2, left2, bottom);
            this.mDivider.draw(canvas);
            int right2 = childAt2.getRight() + layoutParams2.rightMargin;
            int intrinsicWidth2 = right2 + this.mDivider.getIntrinsicWidth();
            this.mDivider.setBounds(right2, top2, intrinsicWidth2, bottom);
            this.mDivider.draw(canvas);
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Every item gets the same inset, including the first and last. With a 2 by 2 divider,
        // each item gets 2 px on all four sides, so two stacked items end up 4 px apart.
        rect.set(this.mDivider.getIntrinsicWidth(), this.mDivider.getIntrinsicHeight(), this.mDivider.getIntrinsicWidth(), this.mDivider.getIntrinsicHeight());
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the strips show in the reserved offsets or
        // wherever the items are transparent.
        drawVertical(canvas, recyclerView);
    }
}
