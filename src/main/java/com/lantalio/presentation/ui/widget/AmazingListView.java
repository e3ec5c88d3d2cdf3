package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lantalio.presentation.ui.adapter.base.SectionedAdapter;

/**
 * List with a pinned section header drawn over its top. A SectionedAdapter set on it also becomes
 * its scroll listener and calls configureHeaderView on each scroll.
 */
public class AmazingListView extends ListView {
    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public AmazingListView(Context context) {
        super(context);
    }

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmazingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        // The header covers the top edge, so the fading edge would show through it.
        if (headerView != null) {
            setFadingEdgeLength(0);
        } else {
            headerVisible = false;
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof SectionedAdapter) {
            setOnScrollListener((SectionedAdapter) adapter);
        }
    }

    /**
     * Shows the header of the section holding firstVisibleItem. When the next section's first row
     * is the second visible row and reaches the header, the header is pushed up by the overlap.
     */
    public void configureHeaderView(int firstVisibleItem) {
        if (headerView == null || !(getAdapter() instanceof SectionedAdapter) || getAdapter().getCount() == 0) {
            headerVisible = false;
            return;
        }
        SectionedAdapter adapter = (SectionedAdapter) getAdapter();
        adapter.bindSectionHeader(headerView, firstVisibleItem);
        int section = adapter.getSectionForPosition(firstVisibleItem);
        int offset = 0;
        View first = getChildAt(0);
        if (first != null && adapter.getPositionForSection(section + 1) == firstVisibleItem + 1
                && first.getBottom() < headerHeight) {
            offset = first.getBottom() - headerHeight;
        }
        headerView.layout(0, offset, headerWidth, headerHeight + offset);
        headerVisible = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
