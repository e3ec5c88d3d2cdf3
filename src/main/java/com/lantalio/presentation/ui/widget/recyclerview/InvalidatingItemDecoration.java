/*
 * Base decoration that draws through drawDecoration and keeps redrawing itself: each onDraw
 * replaces any pending message with one delayed by delayMillis, and InvalidateHandler then
 * invalidates the list while its last item is visible, which triggers the next onDraw. It also
 * adds bottomSpacing below the last item. Subclasses override drawDecoration, since onDraw and
 * getItemOffsets are final.
 */
package com.lantalio.presentation.ui.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.lantalio.utils.ScreenUtils;

/**
 * 执行绘制动画的ItemDecoration
 * 在每次绘制动画后，会处理在指定时间自动刷新自己
 */
public abstract class InvalidatingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * At 150 ms the loop redraws about six to seven times a second while it is active.
     */
    protected long delayMillis = 150;

    protected String tag;

    protected PositionTracker positionTracker;
    /**
     * Converted from 40 dp to pixels once, when the decoration is created.
     */
    protected int bottomSpacing = (int) ScreenUtils.dipToPx(40);
    protected Handler handler = new InvalidateHandler(this);

    protected RecyclerView recyclerView;

    public InvalidatingItemDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        positionTracker = new PositionTracker();
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }

    public final int getBottomSpacing() {
        return bottomSpacing;
    }

    protected void drawDecoration(Canvas c, RecyclerView parent) {
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Removing first keeps at most one redraw pending, so frequent draws do not pile up
        // messages.
        handler.removeMessages(1);
        drawDecoration(c, parent);
        handler.sendEmptyMessageDelayed(1, delayMillis);
    }

    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Only the position equal to parent.getAdapter().getItemCount() minus one gets a bottom inset. Other positions
        // leave outRect unchanged.
        if (itemPosition == parent.getAdapter().getItemCount()-1) {
            outRect.set(0,0,0,bottomSpacing);
        }
    }
}
