/*
 * Pull-to-refresh loading layout that animates its header image only when the loading drawable is
 * an AnimationDrawable. onLoadingDrawableSet keeps such a drawable, refreshingImpl and resetImpl
 * post start and stop runnables for it to this view's message queue, and the pull and release
 * callbacks do nothing.
 */
package com.handmark.pulltorefresh.library.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.lantalio.framework.DrawableRes;

@SuppressLint("ViewConstructor")
public class AnimationDrawableLoadingLayout extends LoadingLayout {
	AnimationDrawable mImageDrawable;
	public AnimationDrawableLoadingLayout(Context context, Mode mode,
			Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
	}

	@Override
	protected final void onLoadingDrawableSet(Drawable drawable) {
		// Any other drawable type is ignored, so mImageDrawable keeps its previous value, null at
		// first, and refreshing and reset then do nothing.
		if (null != drawable && (drawable instanceof AnimationDrawable)) {
			mImageDrawable = (AnimationDrawable) drawable;
			mHeaderImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
	}

	@Override
	protected final void onPullImpl(float scaleOfLayout) {
	}

	@Override
	protected final void pullToRefreshImpl() {
	}

	// starts the loading animation
	@Override
	protected final void refreshingImpl() {
		if (null != mImageDrawable) {
			// Posting defers the start until the view's queued work runs rather than starting
			// inside this callback.
			post(new AnimationStartRunnable(this));
		}
	}

	@Override
	protected final void releaseToRefreshImpl() {
	}

	// stops the loading animation
	@Override
	protected final void resetImpl() {
		if (null != mImageDrawable) {
			post(new AnimationStopRunnable(this));
		}
	}

	@Override
	protected final int getDefaultDrawableResId() {
		return DrawableRes.pub_fw_loading;
	}
}
