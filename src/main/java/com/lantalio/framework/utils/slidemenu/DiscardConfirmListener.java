/*
 * Positive button of the discard dialog. It starts the slide-in animation on the cover and then
 * closes the dialog; that animation's SlideOutFinishListener finishes the activity when it ends.
 */
package com.lantalio.framework.utils.slidemenu;

import android.content.DialogInterface;

final class DiscardConfirmListener implements DialogInterface.OnClickListener {
	final SlideMenuController controller;

	DiscardConfirmListener(final SlideMenuController owner) {
		this.controller = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		controller.coverView.startAnimation(controller.slideInAnimation);
		dialog.dismiss();
	}
}
