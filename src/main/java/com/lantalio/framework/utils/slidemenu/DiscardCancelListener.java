/*
 * Negative button of the discard dialog; it only closes the dialog and leaves the slide state and
 * activity unchanged.
 */
package com.lantalio.framework.utils.slidemenu;

import android.content.DialogInterface;

final class DiscardCancelListener implements DialogInterface.OnClickListener {
	final SlideMenuController controller;

	DiscardCancelListener(final SlideMenuController instance) {
		this.controller = instance;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
