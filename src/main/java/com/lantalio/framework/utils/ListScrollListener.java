/*
 * Estimates the list's total scroll offset on each scroll callback. Through locate, it decides
 * whether the user is moving up (show header and footer) or down (hide them). A FooterAnimator is
 * posted only when the direction stored in the shared PullToRefreshScrollHelper flips.
 */
package com.lantalio.framework.utils;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class ListScrollListener implements OnScrollListener {
	final PullToRefreshScrollHelper owner;

	/**
	 * Pixel offset from the previous onScroll call, used by both the delta test and the direction
	 * test.
	 */
	int lastScrollOffset;

	ListScrollListener(final PullToRefreshScrollHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {

	}

	@Override
	public final void onScroll(final AbsListView l, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		int currentScrollOffset = 0;
		View firstChild = l.getChildAt(0);

		if (firstChild != null) {
			// The estimate assumes every row is as tall as the first visible child. For example,
			// position 3 with 100px rows and a top at -40 gives 40 + 300 = 340px.
			currentScrollOffset = -firstChild.getTop();
			currentScrollOffset += l.getFirstVisiblePosition() * firstChild.getHeight();
		}

		// Only moves between MIN_SCROLL_DELTA and MAX_SCROLL_DELTA count; tiny jitter and large
		// jumps are filtered out.
		int offset = Math.abs(currentScrollOffset - lastScrollOffset);
		if (offset >= PullToRefreshScrollHelper.MIN_SCROLL_DELTA && offset < PullToRefreshScrollHelper.MAX_SCROLL_DELTA) {
			locate(currentScrollOffset);
		}

		/**
		 * header需要做动画
		 */
		if (currentScrollOffset < owner.headerHeight * 2 && owner.scrollDirection == 1) {
			// While the overlays are hidden and the offset is within twice the header height of
			// the top, every callback is checked, so the header comes back even on small moves.
			locate(currentScrollOffset);
		}
		// Stored after locate, so locate still compares against the previous offset.
		lastScrollOffset = currentScrollOffset;
	}

	/**
	 * @param top listview scroll offset
	 * */
	private void locate(final int top) {
		final int scrollDirectionNew;
		// Moving back toward the top always selects -1 (show).
		if (top < lastScrollOffset) {
			scrollDirectionNew = -1;
		} else {
			// Moving down hides the overlays only past twice the header height plus the footer
			// height. For example, a 90px header and a 120px footer need an offset of at least
			// 300px.
			if (top < owner.headerHeight * 2 + owner.bottomHeight) {
				return;
			}
			scrollDirectionNew = 1;
		}
		// Posting only on a change avoids restarting the animation during continued scrolling in
		// one direction. The animation runs on the UI thread after the current callback.
		if (scrollDirectionNew != owner.scrollDirection) {
			owner.scrollDirection = scrollDirectionNew;
			owner.listView.post(new FooterAnimator(owner));
		}
	}
}
