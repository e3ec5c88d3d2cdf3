/*
 * Gives every RecyclerView item a margin the size of one divider drawable on each side and draws
 * that drawable as lines around the visible items, beneath them. A single drawable instance is
 * reused, and its bounds are reset before each draw.
 */
package com.lantalio.presentation.ui.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lantalio.qua.R;

public final class DividerDecoration extends RecyclerView.ItemDecoration
{
    private Drawable divider;

    public DividerDecoration(Context context)
    {
        divider = context.getResources().getDrawable(R.drawable.divider_rectangle);
    }

    // Draws a divider below and above every child, then one along the right and one along the left edge.
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        // Horizontal lines span the parent's width inside its padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = 0, bottom = 0;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line below starts just past the child's bottom margin and the line above ends at
            // its top margin; each is one drawable-height thick.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);

            bottom = child.getTop() - params.topMargin;
            top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        // The two vertical lines ignore padding and run the parent's full height.
        top = 0;
        bottom = parent.getHeight();
        right = parent.getWidth();
        left = right - divider.getIntrinsicWidth();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
        left = 0;
        right = left + divider.getIntrinsicWidth();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Example: a drawable 2px wide and 1px tall reserves 2px left and right and 1px above and
        // below each item.
        outRect.set(
                divider.getIntrinsicWidth(),
                divider.getIntrinsicHeight(),
                divider.getIntrinsicWidth(),
                divider.getIntrinsicHeight()
        );
    }
}
