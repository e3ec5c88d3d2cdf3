/*
 * Refresh handler that posts message 1 to the fragment's handler with a 1000 ms delay;
 * UrlSettingHandler then completes the refresh.
 */
package com.lantalio.presentation.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class UrlSettingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UrlSettingFragment fragment;

    UrlSettingRefreshListener(UrlSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.handler.sendEmptyMessageDelayed(1, 1000L);
    }
}
