/*
 * Receives the delayed messages the URL list's listeners post 1000 ms after a gesture: what 1 from
 * UrlSettingRefreshListener completes the refresh on configList, what 2 from
 * UrlSettingLoadMoreListener clears refreshing and finishes load-more.
 */
package com.lantalio.presentation.ui.fragment;

import android.os.Handler;
import android.os.Message;

final class UrlSettingHandler extends Handler {
    final UrlSettingFragment fragment;

    UrlSettingHandler(UrlSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if(msg != null && msg.what == 1) {
            this.fragment.configList.setOnRefreshComplete();
            this.fragment.configList.setRefreshing(true, false);
        }
        if(msg.what == 2) {
            this.fragment.configList.setRefreshing(false, false);
            this.fragment.configList.finishLoadMore();
        }
    }
}
