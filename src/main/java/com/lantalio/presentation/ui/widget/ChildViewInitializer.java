/*
 * Runnable that records the layout's first child as mChildView and then calls
 * CircleRefreshLayout.access$2800 on the layout.
 */
package com.lantalio.presentation.ui.widget;

final class ChildViewInitializer implements Runnable {
    final CircleRefreshLayout refreshLayout;

    ChildViewInitializer(CircleRefreshLayout circleRefreshLayout) {
        refreshLayout = circleRefreshLayout;
    }

    @Override
    public final void run() {
        // Assigned first so the following call already sees the child.
        refreshLayout.mChildView = refreshLayout.getChildAt(0);
        CircleRefreshLayout.access$2800(refreshLayout);
    }
}
