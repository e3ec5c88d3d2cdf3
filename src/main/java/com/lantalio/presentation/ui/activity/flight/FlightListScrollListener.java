/*
 * Hides the flight list activity's floating views after enough downward scrolling and restores
 * them after enough upward scrolling, with a threshold of 25. reset returns to the shown state
 * with no distance counted. A scroll stop logs an event.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.presentation.ui.widget.recyclerview.RecyclerScrollCallback;
import com.lantalio.utils.LocaleEventLogger;

final class FlightListScrollListener implements RecyclerScrollCallback {

    final FlightListActivity activity;
    private boolean visible;
    private int scrollDistance;
    private final int threshold;

    FlightListScrollListener(FlightListActivity activity) {
        this.activity = activity;
        this.visible = true;
        this.scrollDistance = 0;
        this.threshold = 25;
    }

    public final void reset() {
        this.visible = true;
        this.scrollDistance = 0;
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        // 停止滑动
        if (newState == 0) {
            LocaleEventLogger.logEventWithLocale("FlightListScroll");
        }
    }

    @Override
    public final void onScrolled(int dy) {
        // The check uses the total from before this dy is added. With dy 10 on each call, the
        // total reaches 30 after three calls, and the views hide on the fourth call, but only if
        // the first visible item is past position 1.
        if (scrollDistance > threshold && visible && activity.mRecyclerView.findFirstVisibleItemPosition() > 1) {
            FlightListActivity.hideFloatingViews(activity);
            visible = false;
            scrollDistance = 0;
        } else if (scrollDistance < -threshold && !visible) {
            activity.resetViewTranslations();
            visible = true;
            scrollDistance = 0;
        }
        // 处理累计逻辑
        if ((dy > 0 && visible || dy < 0 && !visible)) {
            scrollDistance += dy;
        }
    }
}
