/*
 * Trigger that, when fired, starts the refresh layout's mUpTopAnimator.
 */
package com.lantalio.presentation.ui.widget;

final class UpTopStarter implements Trigger {
    final CircleRefreshLayout refreshLayout;

    UpTopStarter(CircleRefreshLayout circleRefreshLayout) {
        refreshLayout = circleRefreshLayout;
    }

    @Override
    public final void trigger() {
        refreshLayout.mUpTopAnimator.start();
    }
}
