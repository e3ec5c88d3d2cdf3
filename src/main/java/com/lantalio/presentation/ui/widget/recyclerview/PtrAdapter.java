/*
 * Shows an inner adapter's rows followed by PtrRecyclerView's extra rows. It reads the owner's
 * footers, empty view and load-more state on each call, so the owner must notify this adapter
 * after changing them. Inner rows are created and bound by the inner adapter; extra rows get
 * FooterHolders that are never bound.
 */
package com.lantalio.presentation.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps the list's adapter: its rows first (or the empty view when it has none), then the added
 * footer views, then the load-more footer while loading more is on. Extra rows use negative view
 * types.
 */
final class PtrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD_MORE = -1000;
    private static final int TYPE_EMPTY = -1001;
    final PtrRecyclerView owner;
    final RecyclerView.Adapter inner;

    PtrAdapter(PtrRecyclerView owner, RecyclerView.Adapter inner) {
        this.owner = owner;
        this.inner = inner;
        // Any inner change becomes a full refresh, because it can shift the extra rows or switch
        // the empty row on or off.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private int innerRows() {
        int count = inner.getItemCount();
        // Zero items with an empty view set gives one row; with no empty view it gives zero rows.
        return count == 0 && owner.emptyView != null ? 1 : count;
    }

    private boolean showsLoadMore() {
        return owner.loadMoreFooter != null && owner.loadMoreEnabled;
    }

    @Override
    public int getItemCount() {
        return innerRows() + owner.footers.size() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < innerRows()) {
            return inner.getItemCount() == 0 ? TYPE_EMPTY : inner.getItemViewType(position);
        }
        int footer = position - innerRows();
        // With 3 inner rows, two footers and load-more on, positions 3 and 4 get types -1 and -2,
        // and position 5 gets TYPE_LOAD_MORE.
        return footer < owner.footers.size() ? -1 - footer : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inner view types must be non-negative, because negative ones are read as extra rows.
        if (viewType >= 0) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        View view = viewType == TYPE_LOAD_MORE ? owner.loadMoreFooter
                : viewType == TYPE_EMPTY ? owner.emptyView : owner.footers.get(-1 - viewType);
        // A view already shown by an older holder is moved to the new one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new FooterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FooterHolder)) {
            // Inner rows need no position shift because they come first.
            inner.onBindViewHolder(holder, position);
        }
    }
}
