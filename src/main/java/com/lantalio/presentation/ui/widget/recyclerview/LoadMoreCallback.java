package com.lantalio.presentation.ui.widget.recyclerview;

/**
 * Told when a list is scrolled near its end and the next page should be loaded.
 */
public interface LoadMoreCallback {
    void onLoadMore();
}
