/*
 * Pull-to-refresh scroll view that sets the header loading layout's pull, refreshing and release
 * labels all to the refresh label. The mode and the footer labels stay at the library's defaults.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lantalio.qua.R;

public class PullToRefreshScrollViewBase extends PullToRefreshScrollView {

	public PullToRefreshScrollViewBase(Context context) {
		this(context, null);
	}

	public PullToRefreshScrollViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);

		// true, false selects only the header layout.
		ILoadingLayout headerProxy = getLoadingLayoutProxy(true, false);
		headerProxy.setPullLabel(getResources().getString(R.string.refresh_label));
		headerProxy.setRefreshingLabel(getResources().getString(R.string.refresh_label));
		headerProxy.setReleaseLabel(getResources().getString(R.string.refresh_label));
	}

}
