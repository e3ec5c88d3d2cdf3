package com.lantalio.presentation.ui.widget.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with pull-to-refresh from the top and load-more at the bottom. Footer views, a
 * load-more footer and an empty view are shown after the adapter's rows. Load-more fires once when
 * the list is scrolled within endDistance pixels of its end, and not again until
 * finishLoadMore, setOnRefreshComplete or setLoadMoreStatus.
 */
public class PtrRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    final List<View> footers = new ArrayList<View>();
    LoadMoreFooter loadMoreFooter;
    View emptyView;
    boolean loadMoreEnabled;
    boolean loadingMore;
    int endDistance;
    int loadMoreCount;
    LoadMoreCallback loadMoreListener;
    RecyclerScrollCallback scrollCallback;
    private OnRefreshListener refreshListener;
    private PtrAdapter adapter;

    public PtrRecyclerView(Context context) {
        this(context, null);
    }

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, -1, -1);
        recyclerView.addOnScrollListener(new PtrScrollListener(this));
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void setupDefaults() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public final void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public final void setAdapter(RecyclerView.Adapter inner) {
        adapter = inner == null ? null : new PtrAdapter(this, inner);
        recyclerView.setAdapter(adapter);
    }

    private void notifyRows() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void addFooterView(View view) {
        footers.add(view);
        notifyRows();
    }

    public final void setLoadMoreFooter(LoadMoreFooter footer) {
        loadMoreFooter = footer;
        notifyRows();
    }

    public final void setEmptyView(View view) {
        emptyView = view;
        notifyRows();
    }

    public final void setLoadmoreString(String text) {
        if (loadMoreFooter != null) {
            loadMoreFooter.setLoadingText(text);
        }
    }

    public final void setRecycleBackgroundColor(int colorRes) {
        recyclerView.setBackgroundColor(getResources().getColor(colorRes));
    }

    public final void setSwipeEnable(boolean enable) {
        setEnabled(enable);
    }

    public final void setEndDistance(int distance) {
        endDistance = distance;
    }

    /**
     * Load-more fires only while the adapter holds at least this many rows, a full first page.
     */
    public final void setLoadMoreCount(int count) {
        loadMoreCount = count;
    }

    public final void setOnLoadMoreListener(LoadMoreCallback listener) {
        loadMoreListener = listener;
    }

    public final void addOnScrollListener(RecyclerScrollCallback callback) {
        scrollCallback = callback;
    }

    /**
     * enable shows the load-more footer and lets it fire; loading marks a load as running.
     */
    public final void setLoadMoreStatus(boolean enable, boolean loading) {
        loadMoreEnabled = enable;
        loadingMore = loading;
        notifyRows();
    }

    public final void enableLoadMore() {
        setLoadMoreStatus(true, false);
    }

    public final boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public final void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        super.setOnRefreshListener(listener);
    }

    /**
     * Not the spinner: callers pass true once data has come, to let load-more fire again, and false
     * when no more is to be loaded; loading marks a load as running, as in setLoadMoreStatus.
     */
    public final void setRefreshing(boolean canLoadMore, boolean loading) {
        setLoadMoreStatus(canLoadMore, loading);
    }

    /**
     * Shows the refresh spinner and, with notify, starts a refresh through the listener, as a pull
     * by the user would.
     */
    public final void autoRefresh(boolean notify, boolean unused) {
        setRefreshing(true);
        if (notify && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public final void setOnRefreshComplete() {
        setRefreshing(false);
        finishLoadMore();
    }

    public final void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public final int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : -1;
    }
}
