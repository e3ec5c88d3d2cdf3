package com.handmark.pulltorefresh.library.internal;

/**
 * Posted by resetImpl: stops the layout's AnimationDrawable on the UI thread.
 */
final class AnimationStopRunnable implements Runnable {
	final AnimationDrawableLoadingLayout layout;

	AnimationStopRunnable(AnimationDrawableLoadingLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		layout.mImageDrawable.stop();
	}
}
