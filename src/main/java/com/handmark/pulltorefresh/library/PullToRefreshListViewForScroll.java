/*
 * Extends the pull-to-refresh list with a second loading layout, created from the same styled
 * attributes for the pull-from-start mode, and hides the built-in header and its loading view.
 * While hideHeader is set, each state callback first lets the parent run, then drives the second
 * layout through the matching state (pull, release, refreshing, reset) and re-hides the parent's
 * header views. The second layout is exposed through getReflectLayout.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.lantalio.framework.StyleableIds;

public class PullToRefreshListViewForScroll extends PullToRefreshListView {
    /**
     * Defaults to true; when false the callbacks do only the parent's work, though initLayouts has
     * already hidden the header during construction.
     */
    private boolean hideHeader = true;

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    public PullToRefreshListViewForScroll(Context context) {
        super(context);
        initLayouts(context, null, 0);
    }

    public PullToRefreshListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayouts(context, attrs, 0);
    }

    public PullToRefreshListViewForScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayouts(context, attrs, defStyle);
    }

    private void initLayouts(Context context, AttributeSet attrs, int defStyle) {
        // Same styleable set and defStyle as the parent; attrs is null from the one-argument
        // constructor.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableIds.pub_fw_PullToRefresh, defStyle, 0);
        mReflectLayout = createLoadingLayout(context, Mode.PULL_FROM_START, styledAttrs);
        styledAttrs.recycle();
        // Cached once here so the state callbacks can toggle the parent's loading view directly.
        mSuperLayout = getHeaderLoadingView();
        mSuperLayout.setVisibility(View.GONE);
        getHeaderLayout().setVisibility(View.INVISIBLE);
    }

    private LoadingLayout mReflectLayout;

    /**
     * Each override lets super act first, then reapplies visibility so these settings win, keeping
     * getHeaderLayout() invisible throughout.
     */
    @Override
    protected final void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        if (hideHeader) {
            mReflectLayout.setVisibility(View.VISIBLE);
            getHeaderLayout().setVisibility(View.INVISIBLE);
            // INVISIBLE keeps its layout space while refreshing, unlike GONE used in the other
            // states.
            mSuperLayout.setVisibility(View.INVISIBLE);
            mReflectLayout.refreshing();
        }
    }

    @Override
    protected final void onReset() {
        super.onReset();
        if (hideHeader) {
            // Reset happens before hiding so the layout is idle when shown again.
            mReflectLayout.reset();
            mReflectLayout.setVisibility(View. INVISIBLE);
            getHeaderLayout().setVisibility(View.INVISIBLE);
            mSuperLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onPullToRefresh() {
        super.onPullToRefresh();
        if(hideHeader) {
            mReflectLayout.pullToRefresh();
            mReflectLayout.setVisibility(View. VISIBLE);
            getHeaderLayout().setVisibility(View.INVISIBLE);
            mSuperLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void setHeaderScroll(int scrollYChange) {
        super.setHeaderScroll(scrollYChange);
        if (hideHeader) {
            // Re-applied on every scroll step so the header stays hidden whatever the parent set.
            getHeaderLayout().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected final void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        if (hideHeader) {
            mReflectLayout.setVisibility(View.VISIBLE);
            mReflectLayout.releaseToRefresh();
            getHeaderLayout().setVisibility(View.INVISIBLE);
            mSuperLayout.setVisibility(View.GONE);
        }
    }

    public final LoadingLayout getReflectLayout() {
        return mReflectLayout;
    }

    public void setmReflectLayout(LoadingLayout mReflectLayout) {
        this.mReflectLayout = mReflectLayout;
    }

    private LoadingLayout mSuperLayout;
}
