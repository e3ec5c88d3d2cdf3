/*
 * Overlays a header view and a footer view on a pull-to-refresh list inside a ScrollHelperView,
 * hides them as the user scrolls down and shows them again on scroll up. The constructor builds
 * the view tree and wires collaborators that share this object's package-private fields.
 * HeaderStateListener and BottomStateListener record container heights and size the list's spacer
 * rows. ListScrollListener tracks scroll direction, and FooterAnimator performs the slide. The
 * spacer rows, added as list header and footer, keep content from being covered by the overlays.
 */
package com.lantalio.framework.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListViewForScroll;
import com.lantalio.framework.view.ScrollHelperFrameLayout;
import com.lantalio.framework.view.ScrollHelperView;

public final class PullToRefreshScrollHelper {
	/**
	 * Pixel window for the direction checks, computed once when the class loads; at density 2
	 * these are 10 and 66.
	 */
	final static int MIN_SCROLL_DELTA = DensityUtils.dpToPxRounded(5);
	final static int MAX_SCROLL_DELTA = DensityUtils.dpToPxRounded(33);

	/**
	 * -1: header and footer are shown, 1: header and footer are moved out
	 */
	int scrollDirection = 0;
	/**
	 * headerHeight starts at -1, so the first header report, even 0, differs from it and is
	 * processed.
	 */
	int headerHeight = -1, bottomHeight;
	/**
	 * headerView and footerView may be null, and each use of them here and in FooterAnimator
	 * checks for that.
	 */
	View headerView, footerView, bottomSpacer;
	/**
	 * Header row that can host the list's loading layout; it starts GONE until a nonzero header
	 * height is reported.
	 */
	LinearLayout topSpacer;

	PullToRefreshListViewForScroll listView;
	private ScrollHelperView scrollHelper;

	/**
	 * <em>Header and footer views are animated, so make sure they have no padding<br/>
	 * ensure header/footer view's width is {@link LayoutParams#MATCH_PARENT match_parent}</em>
	 */
	public PullToRefreshScrollHelper(final ScrollHelperView scrollHelper) {
		this.scrollHelper = scrollHelper;
		headerView = scrollHelper.getTopView();
		footerView = scrollHelper.getBottomView();
		listView = scrollHelper.getPtrlv();

		// Blank spacer rows that the dimension listeners size later.
		bottomSpacer = new View(listView.getContext());
		topSpacer = new LinearLayout(listView.getContext());
		topSpacer.setVisibility(View.GONE);

		// 1: header container, 2: footer container
		ScrollHelperFrameLayout headerContainer = new ScrollHelperFrameLayout(listView.getContext(),
				new HeaderStateListener(this), 1);
		ScrollHelperFrameLayout footerContainer = new ScrollHelperFrameLayout(listView.getContext(),
				new BottomStateListener(this), 2);

		if (headerView != null) {
			headerContainer.addView(headerView);
		}
		if (footerView != null) {
			footerContainer.addView(footerView);
		}

		final FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		final FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		final FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Pins the footer container to the bottom of the frame; the header container stays at the
		// top by default.
		footerParams.gravity = Gravity.BOTTOM;

		/** 列表铺满，header与footer容器叠加在列表之上 */
		scrollHelper.addView(listView, listParams);
		// Adding the containers after the list makes the FrameLayout draw them above it.
		scrollHelper.addView(headerContainer, headerParams);
		scrollHelper.addView(footerContainer, footerParams);

		/** 由于listView不支持动态addFooter/Header, 先添加再显示解决. */
		((ListView) listView.getRefreshableView()).addFooterView(bottomSpacer, null, false);
		((ListView) listView.getRefreshableView()).addHeaderView(topSpacer, null, false);
		((ListView) listView.getRefreshableView()).setFooterDividersEnabled(false);
		((ListView) listView.getRefreshableView()).setHeaderDividersEnabled(false);
		scrollHelper.invalidate();

		// Starts direction tracking. Its locate uses the heights recorded by the dimension
		// listeners, which stay at -1 and 0 until reported.
		listView.setOnScrollListener(new ListScrollListener(this));
	}
}
