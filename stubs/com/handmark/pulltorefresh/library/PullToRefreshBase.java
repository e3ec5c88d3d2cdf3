// Stand-in for Android-PullToRefresh's PullToRefreshBase (as forked): a header loading layout
// above the refreshable view and a footer below it, both kept just out of sight; pulling the
// view at its top or bottom brings one in, and releasing past its height starts a refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.AnimationDrawableLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.lantalio.framework.StyleableIds;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;
    private static final int RESET = 0, PULL_TO_REFRESH = 1, RELEASE_TO_REFRESH = 2, REFRESHING = 3;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private int mState = RESET;
    private boolean mIsBeingDragged;
    private float mInitialY, mLastY;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.pub_fw_PullToRefresh, defStyle, 0);
        int mode = a.getInteger(StyleableIds.pub_fw_PullToRefresh_pub_fw_ptrMode, 1);
        mMode = mode >= 0 && mode < 4 ? Mode.values()[mode] : Mode.PULL_FROM_START;
        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, a);
        mFooterLayout = createLoadingLayout(context, Mode.PULL_FROM_END, a);
        a.recycle();
        super.addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        // Every loading layout gets the vertical direction; the library asks each subclass for its
        // scroll direction and can also pull sideways.
        return new AnimationDrawableLoadingLayout(context, mode, Orientation.VERTICAL, attrs);
    }

    /** Children declared inside this view in a layout go to the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(mRefreshableView instanceof ViewGroup)) {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected final LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setMode(Mode mode) {
        // Only stores the mode; the library also adds or removes the loading layouts to suit the
        // new one.
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** This stand-in pulls by touch only, so over-scrolling never starts a refresh either way. */
    public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
    }

    public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        // Adds each layout whatever the mode; the library adds one only when the current mode
        // shows it.
        if (includeStart) {
            proxy.addLayout(mHeaderLayout);
        }
        if (includeEnd) {
            proxy.addLayout(mFooterLayout);
        }
        return proxy;
    }

    public final boolean isRefreshing() {
        return mState == REFRESHING;
    }

    /** Shows the refreshing header and calls the listener, as if the user had pulled. */
    public final void setRefreshing() {
        if (!isRefreshing()) {
            mCurrentMode = mMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
            setState(REFRESHING, true);
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(RESET, false);
        }
    }

    protected void setHeaderScroll(int value) {
        // Jumps at once; the library animates resets and scrolls to the refreshing view with a
        // smooth scroll.
        scrollTo(0, value);
    }

    protected void onPullToRefresh() {
        currentLayout().pullToRefresh();
    }

    protected void onReleaseToRefresh() {
        currentLayout().releaseToRefresh();
    }

    protected void onRefreshing(boolean doScroll) {
        if (mMode.showHeaderLoadingLayout()) {
            mHeaderLayout.refreshing();
        }
        if (mMode.showFooterLoadingLayout()) {
            mFooterLayout.refreshing();
        }
        if (doScroll) {
            setHeaderScroll(mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout.getHeight() : -mHeaderLayout.getHeight());
        }
    }

    protected void onReset() {
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        setHeaderScroll(0);
    }

    private LoadingLayout currentLayout() {
        return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
    }

    private void setState(int state, boolean doScroll) {
        mState = state;
        if (state == RESET) {
            onReset();
        } else if (state == PULL_TO_REFRESH) {
            onPullToRefresh();
        } else if (state == RELEASE_TO_REFRESH) {
            onReleaseToRefresh();
        } else {
            onRefreshing(doScroll);
            // The listener runs at once; when scrolling into place, the library waits for the
            // scroll to finish before calling it.
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh(this);
            } else if (mOnRefreshListener2 != null && mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else if (mOnRefreshListener2 != null) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    /** The loading layouts sit just outside the visible area until pulled in. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setPadding(0, -mHeaderLayout.getMeasuredHeight(), 0, -mFooterLayout.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialY = mLastY = event.getY();
            mIsBeingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE && !mIsBeingDragged) {
            float diff = event.getY() - mLastY;
            if (Math.abs(diff) > mTouchSlop) {
                if (diff > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                    mCurrentMode = Mode.PULL_FROM_START;
                    mIsBeingDragged = true;
                } else if (diff < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                    mCurrentMode = Mode.PULL_FROM_END;
                    mIsBeingDragged = true;
                }
                mLastY = event.getY();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsBeingDragged = false;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (!mIsBeingDragged) {
            // a touch the refreshable view left alone may still turn into a pull
            return onInterceptTouchEvent(event)
                    || action == MotionEvent.ACTION_DOWN && mMode != Mode.DISABLED && !isRefreshing();
        }
        if (action == MotionEvent.ACTION_MOVE) {
            mLastY = event.getY();
            pullEvent();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsBeingDragged = false;
            setState(mState == RELEASE_TO_REFRESH ? REFRESHING : RESET, true);
        }
        return true;
    }

    private void pullEvent() {
        boolean fromEnd = mCurrentMode == Mode.PULL_FROM_END;
        int value = Math.round((fromEnd ? Math.max(mInitialY - mLastY, 0) : Math.min(mInitialY - mLastY, 0)) / FRICTION);
        int size = currentLayout().getHeight();
        setHeaderScroll(value);
        if (value != 0 && size > 0) {
            currentLayout().onPull(Math.abs(value) / (float) size);
            if (mState != PULL_TO_REFRESH && size >= Math.abs(value)) {
                setState(PULL_TO_REFRESH, false);
            } else if (mState == PULL_TO_REFRESH && size < Math.abs(value)) {
                setState(RELEASE_TO_REFRESH, false);
            }
        }
    }
}
