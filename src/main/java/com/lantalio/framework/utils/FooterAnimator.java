/*
 * ListScrollListener posts this Runnable after owner.scrollDirection changes. It slides the
 * overlaid header and footer to match that direction and resizes the bottom spacer. It reads every
 * value from the owner when it runs, not when it is posted.
 */
package com.lantalio.framework.utils;

import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;
import android.widget.AbsListView;

final class FooterAnimator implements Runnable {
	final PullToRefreshScrollHelper owner;

	FooterAnimator(final PullToRefreshScrollHelper owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// With direction -1 both views return to translation 0. Otherwise the header moves up by
		// its full height and the footer moves down by its own height; for example, a 90px header
		// and a 120px footer give -90 and 120.
		int topViewAnimY = owner.scrollDirection == -1 ? 0 : -owner.headerHeight;
		int bottomViewAnimY = owner.scrollDirection == -1 ? 0 : owner.bottomHeight;
		if (owner.headerView != null) {
			ViewCompat.animate(owner.headerView).setDuration(300).translationY(topViewAnimY);
		}
		if (owner.footerView != null) {
			ViewCompat.animate(owner.footerView).setDuration(300).translationY(bottomViewAnimY);
		}

		// The spacer keeps the footer height only while the footer is shown, so a hidden footer
		// leaves no blank space at the end of the list.
		owner.bottomSpacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				owner.scrollDirection == -1 ? owner.bottomHeight : 0));
	}
}
