/*
 * Forwards every scroll state change and vertical delta to the owner's optional callback, then
 * decides on each scroll whether to start a load-more. It sets owner.loadingMore before calling
 * the listener, so one approach to the end fires only once until the owner clears the flag.
 */
package com.lantalio.presentation.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Passes scrolls on to the PtrRecyclerView's callback and starts load-more near the end.
 */
final class PtrScrollListener extends RecyclerView.OnScrollListener {
    final PtrRecyclerView owner;

    PtrScrollListener(PtrRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (owner.scrollCallback != null) {
            owner.scrollCallback.onScrollStateChanged(newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (owner.scrollCallback != null) {
            owner.scrollCallback.onScrolled(dy);
        }
        // Pixels left below the visible part: a range of 5000, an offset of 4200 and an extent of
        // 700 leave 100, which fires when endDistance is 100 or more.
        int remaining = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset()
                - recyclerView.computeVerticalScrollExtent();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (dy > 0 && owner.loadMoreEnabled && !owner.loadingMore && owner.loadMoreListener != null
                && remaining <= owner.endDistance && adapter instanceof PtrAdapter
                && ((PtrAdapter) adapter).inner.getItemCount() >= owner.loadMoreCount) {
            owner.loadingMore = true;
            owner.loadMoreListener.onLoadMore();
        }
    }
}
