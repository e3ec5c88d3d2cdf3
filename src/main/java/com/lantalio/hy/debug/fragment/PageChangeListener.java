/*
 * Keeps the TopNavigation highlight on the page the ViewPager shows. Scroll progress and state
 * changes are ignored, so the highlight moves only once a page is selected.
 */
package com.lantalio.hy.debug.fragment;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final DebugFragment owner;

	PageChangeListener(DebugFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		owner.topNavigation.setCurrentPosition(position);
	}
}
