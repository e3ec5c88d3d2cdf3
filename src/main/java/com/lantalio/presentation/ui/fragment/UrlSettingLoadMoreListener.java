package com.lantalio.presentation.ui.fragment;

import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreCallback;

final class UrlSettingLoadMoreListener implements LoadMoreCallback {
    final UrlSettingFragment fragment;

    UrlSettingLoadMoreListener(UrlSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // Posts what 2 after 1000 ms. UrlSettingHandler then turns load-more off and finishes it.
        this.fragment.handler.sendEmptyMessageDelayed(2, 1000L);
    }
}
