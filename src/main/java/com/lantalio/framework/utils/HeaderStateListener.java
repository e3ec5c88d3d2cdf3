/*
 * Handles height reports for PullToRefreshScrollHelper and stores the new value. A nonzero header
 * height moves the list's loading layout into the top spacer row, so the refresh indicator shows
 * below the overlaid header instead of behind it. A zero height gives the indicator back to the
 * list by un-hiding the list's own header. The spacer row is then sized to the header height so
 * the first items start below the overlay.
 */
package com.lantalio.framework.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.lantalio.framework.view.DimensionListener;

final class HeaderStateListener implements DimensionListener {
	final PullToRefreshScrollHelper owner;

	HeaderStateListener(final PullToRefreshScrollHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onDimensionsChanged(final int height, final int type) {
		// Unchanged heights are ignored, so the loading layout is not re-parented on every layout
		// pass. headerHeight starts at -1 in the owner, so even a first report of 0 gets through.
		if (owner.headerHeight == height) {
			return;
		}
		// 1: header container
		if (1 == type) {
			owner.headerHeight = height;

			// Zero means no header overlay, so the list shows its own refresh header and the
			// spacer row collapses.
			if (owner.headerHeight == 0) {
				owner.listView.setHideHeader(false);
				if (owner.topSpacer != null) {
					owner.topSpacer.setVisibility(View.GONE);
					owner.topSpacer.removeAllViews();
				}
			} else {
				owner.listView.setHideHeader(true);

				if (owner.topSpacer != null) {
					owner.topSpacer.setVisibility(View.VISIBLE);
					// Clearing first keeps at most one child in the spacer across repeated height
					// changes.
					owner.topSpacer.removeAllViews();
					final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					owner.topSpacer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
					LoadingLayout reflectLayout = owner.listView
							.getReflectLayout();

					// Headers shorter than 45dp get no vertical padding on the loading layout;
					// taller ones get 12dp top and bottom. Horizontal padding is 24dp in both
					// cases. For example, at density 2, 45dp is 90px, so an 80px header takes the
					// first branch.
					if (owner.headerHeight < DensityUtils.dpToPx(45)) {
						reflectLayout.getInnerLayout().setPadding(
								DensityUtils.dpToPx(24), 0, DensityUtils.dpToPx(24), 0);
					} else {
						reflectLayout.getInnerLayout().setPadding(
								DensityUtils.dpToPx(24), DensityUtils.dpToPx(12), DensityUtils.dpToPx(24),
								DensityUtils.dpToPx(12));
					}

					owner.topSpacer.addView(reflectLayout, params);
				}
			}
			// Sizing the spacer row to the header height pushes the first list item below the
			// overlay.
			owner.topSpacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					owner.headerHeight));

		} else {
			// Reports of any other type update the footer height that the scroll and animation
			// code use.
			owner.bottomHeight = height;
		}

	}

}
