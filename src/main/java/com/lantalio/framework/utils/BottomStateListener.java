/*
 * Records height reports from the footer container into the shared PullToRefreshScrollHelper
 * state, so scroll handling and FooterAnimator see current header and footer heights. A footer
 * height also resizes the list's bottom spacer row so the last items can scroll clear of the
 * overlaid footer.
 */
package com.lantalio.framework.utils;

import android.view.ViewGroup;
import android.widget.AbsListView;

import com.lantalio.framework.view.DimensionListener;
import com.lantalio.tools.log.Logger;

final class BottomStateListener implements DimensionListener {
	final PullToRefreshScrollHelper owner;

	BottomStateListener(final PullToRefreshScrollHelper owner) {
		this.owner = owner;

	}

	@Override
	public void onDimensionsChanged(final int height, final int type) {
		// 1: header container
		if (1 == type) {
			owner.headerHeight = height;

		} else {
			owner.bottomHeight = height;
			Logger.log("mBottomHeight" + owner.bottomHeight);

			// The spacer row takes the footer height; for example, a 120px footer gives a 120px
			// blank row under the last item.
			owner.bottomSpacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					owner.bottomHeight));
		}

	}

}
