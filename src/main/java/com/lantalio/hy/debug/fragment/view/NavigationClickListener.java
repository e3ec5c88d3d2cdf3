/*
 * Selects the tapped TopNavigation item by its child index in mLinear, then passes that same index
 * to mListener when one is set.
 */
package com.lantalio.hy.debug.fragment.view;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
	final TopNavigation navigation;

	NavigationClickListener(final TopNavigation navigation) {
		this.navigation = navigation;
	}

	/**
	 * 头部导航栏点击事件监听
	 */
	@Override
	public final void onClick(View v) {
		navigation.setCurrentPosition(navigation.mLinear.indexOfChild(v));
		if (navigation.mListener != null) {
			navigation.mListener.onItemClick(navigation.mLinear.indexOfChild(v));
		}
	}
}
