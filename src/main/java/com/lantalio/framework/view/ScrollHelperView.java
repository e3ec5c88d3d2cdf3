/*
 * Builds, from XML attributes, the three pieces of a screen: a top view, a pull-to-refresh list
 * and a bottom view, and keeps them in fields alongside a PullToRefreshScrollHelper. Both
 * constructors read the pub_fw_ScrollHelper styleable. Indexes 0 and 1 name layouts that are
 * inflated into the top and bottom views. Index 2 names the list layout, with a plain new list as
 * the fallback. The helper is created last and is given this view, whose fields are already filled
 * by then. The setters let callers replace any piece afterwards.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListViewForScroll;
import com.lantalio.framework.StyleableIds;
import com.lantalio.framework.utils.PullToRefreshScrollHelper;

/**
 * 结构：顶部view+pull机制的listview+底部view
 */
public class ScrollHelperView extends FrameLayout {
    private PullToRefreshScrollHelper mScrollHelper;
    private PullToRefreshListViewForScroll mPtrlv;
    private View mTopView;
    private View mBottomView;

    public void setmScrollHelper(PullToRefreshScrollHelper mScrollHelper) {
        this.mScrollHelper = mScrollHelper;
    }

    public final PullToRefreshListViewForScroll getPtrlv() {
        return mPtrlv;
    }

    public void setmPtrlv(PullToRefreshListViewForScroll mPtrlv) {
        this.mPtrlv = mPtrlv;
    }

    public final View getTopView() {
        return mTopView;
    }

    public void setmTopView(View topView) {
        this.mTopView = topView;
    }

    public final View getBottomView() {
        return mBottomView;
    }

    public void setmBottomView(View bottomView) {
        this.mBottomView = bottomView;
    }

    // constructors
    public ScrollHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ScrollHelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, and 0 means no default style
        // resource.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.pub_fw_ScrollHelper, defStyle, 0);
        // 顶部view id
        if (a.hasValue(0)) {
            int topViewId = a.getResourceId(0, 0);
            // Inflated with a null parent, so the layout's root is not attached to anything here.
            // Its layout_ attributes from the XML are not applied either.
            mTopView = LayoutInflater.from(getContext()).inflate(topViewId, null);
        }
        // 底部view id
        if (a.hasValue(1)) {
            int bottomViewId = a.getResourceId(1, 0);
            mBottomView = LayoutInflater.from(getContext()).inflate(bottomViewId, null);
        }
        // listview id
        if (a.hasValue(2)) {
            int ptrlvId = a.getResourceId(2, 0);
            if (ptrlvId != 0) {
                // The layout's root must be a PullToRefreshListViewForScroll, or the cast throws
                // ClassCastException.
                mPtrlv = (PullToRefreshListViewForScroll) LayoutInflater.from(getContext()).inflate(ptrlvId, null);
            } else {
                // An attribute that resolves to resource id 0 gets the same default list as a
                // missing attribute, so mPtrlv is non-null on every path.
                mPtrlv = new PullToRefreshListViewForScroll(getContext());
            }
        } else {
            mPtrlv = new PullToRefreshListViewForScroll(getContext());
        }
        // Recycled only after all three indexes are read; the TypedArray must not be touched after
        // this.
        a.recycle();

        // Created after the views are assigned, so the helper receives a view whose list is
        // already set.
        mScrollHelper = new PullToRefreshScrollHelper(this);

    }

}
