// Stand-in for Android-PullToRefresh's LoadingLayout: an image and a label shown while pulling,
// with hooks for each state that subclasses fill in.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.lantalio.framework.StringRes;
import com.lantalio.framework.StyleableIds;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private static final int PULL = 0, REFRESHING = 1, RELEASE = 2;

    protected final ImageView mHeaderImage;
    private final LinearLayout mInnerLayout;
    private final TextView mHeaderText;
    private CharSequence mPullLabel, mRefreshingLabel, mReleaseLabel;
    private int mShownLabel;

    /**
     * The scroll direction is ignored; the library builds a horizontal or vertical layout from it.
     */
    public LoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        super(context);
        boolean fromEnd = mode == Mode.PULL_FROM_END;
        mPullLabel = context.getString(fromEnd ? StringRes.pub_fw_pull_to_refresh_from_bottom_pull_label
                : StringRes.pub_fw_pull_to_refresh_pull_label);
        mRefreshingLabel = context.getString(fromEnd ? StringRes.pub_fw_pull_to_refresh_from_bottom_refreshing_label
                : StringRes.pub_fw_pull_to_refresh_refreshing_label);
        mReleaseLabel = context.getString(fromEnd ? StringRes.pub_fw_pull_to_refresh_from_bottom_release_label
                : StringRes.pub_fw_pull_to_refresh_release_label);

        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        mInnerLayout = new LinearLayout(context);
        mInnerLayout.setGravity(Gravity.CENTER);
        mInnerLayout.setPadding(padding, padding, padding, padding);
        mHeaderImage = new ImageView(context);
        mHeaderText = new TextView(context);
        mHeaderText.setPadding(padding, 0, 0, 0);
        mInnerLayout.addView(mHeaderImage);
        mInnerLayout.addView(mHeaderText);
        addView(mInnerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // One attribute serves both ends; the library lets the footer take its own end drawable
        // first.
        Drawable drawable = attrs == null ? null : attrs.getDrawable(StyleableIds.pub_fw_PullToRefresh_pub_fw_ptrDrawable);
        if (drawable == null) {
            drawable = getResources().getDrawable(getDefaultDrawableResId());
        }
        mHeaderImage.setImageDrawable(drawable);
        onLoadingDrawableSet(drawable);
        reset();
    }

    public final View getInnerLayout() {
        return mInnerLayout;
    }

    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        showLabel(PULL);
        pullToRefreshImpl();
    }

    public final void refreshing() {
        showLabel(REFRESHING);
        refreshingImpl();
    }

    public final void releaseToRefresh() {
        showLabel(RELEASE);
        releaseToRefreshImpl();
    }

    public final void reset() {
        showLabel(PULL);
        resetImpl();
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
        // Shows the new label at once if it is the one in view; the library only stores it until
        // the next state change.
        showLabel(mShownLabel);
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
        showLabel(mShownLabel);
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
        showLabel(mShownLabel);
    }

    private void showLabel(int label) {
        mShownLabel = label;
        mHeaderText.setText(label == REFRESHING ? mRefreshingLabel : label == RELEASE ? mReleaseLabel : mPullLabel);
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable drawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
