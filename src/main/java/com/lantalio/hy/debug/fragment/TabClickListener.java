/*
 * Moves DebugFragment's pager to the tapped tab's index, so tab order must match page order.
 */
package com.lantalio.hy.debug.fragment;

import com.lantalio.hy.debug.fragment.view.TopItemClickListener;

final class TabClickListener implements TopItemClickListener {
	final DebugFragment owner;

	TabClickListener(DebugFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(int position) {
		owner.pager.setCurrentItem(position);
	}
}
