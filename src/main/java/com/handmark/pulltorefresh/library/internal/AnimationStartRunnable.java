package com.handmark.pulltorefresh.library.internal;

/**
 * Posted by refreshingImpl: starts the layout's AnimationDrawable on the UI thread.
 */
final class AnimationStartRunnable implements Runnable {
	final AnimationDrawableLoadingLayout layout;

	AnimationStartRunnable(AnimationDrawableLoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		layout.mImageDrawable.start();
	}
}
