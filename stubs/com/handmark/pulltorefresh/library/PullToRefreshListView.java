// Stand-in for Android-PullToRefresh's PullToRefreshListView (as forked): a pull-to-refresh
// ListView whose own first row holds a loading layout, shown while refreshing from the top.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    // set from createRefreshableView, which runs inside the super constructor, so no initializer
    private LoadingLayout mHeaderLoadingView;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // a GONE child inside a frame gives a zero-height row, which a bare GONE row would not
        FrameLayout frame = new FrameLayout(context);
        // Null attributes give this row the default drawable; the library styles it from the
        // view's attributes and adds a matching loading row at the list's foot for pulls from the
        // end.
        mHeaderLoadingView = createLoadingLayout(context, Mode.PULL_FROM_START, null);
        mHeaderLoadingView.setVisibility(View.GONE);
        frame.addView(mHeaderLoadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(frame, null, false);
        return listView;
    }

    public final LoadingLayout getHeaderLoadingView() {
        return mHeaderLoadingView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    @Override
    public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = super.getLoadingLayoutProxy(includeStart, includeEnd);
        if (includeStart) {
            proxy.addLayout(mHeaderLoadingView);
        }
        return proxy;
    }

    /** Refreshing from the top shows the list's own loading row instead of the pulled header. */
    @Override
    protected void onRefreshing(boolean doScroll) {
        if (getCurrentMode() == Mode.PULL_FROM_END) {
            super.onRefreshing(doScroll);
            return;
        }
        super.onRefreshing(false);
        setHeaderScroll(0);
        mHeaderLoadingView.setVisibility(View.VISIBLE);
        mHeaderLoadingView.refreshing();
        if (doScroll) {
            getRefreshableView().setSelection(0);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        mHeaderLoadingView.reset();
        mHeaderLoadingView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        View first = listView.getChildAt(0);
        return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int last = listView.getLastVisiblePosition();
        View lastChild = listView.getChildAt(last - listView.getFirstVisiblePosition());
        return last >= listView.getCount() - 1 && (lastChild == null || lastChild.getBottom() <= listView.getHeight());
    }
}
