/*
 * Tapping the cover opens the same discard confirmation as the back key, through
 * SlideMenuController.confirmDiscard.
 */
package com.lantalio.framework.utils.slidemenu;

import android.view.View;

final class CoverClickListener implements View.OnClickListener {
	final SlideMenuController controller;

	CoverClickListener(final SlideMenuController coverDlg) {
		this.controller = coverDlg;
	}

	@Override
	public void onClick(final View v) {
		controller.confirmDiscard();
	}
}
