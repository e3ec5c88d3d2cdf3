/*
 * Cancel button of the package delete dialog shown by ComponentItemClickListener; it only closes
 * the dialog and leaves the package in place.
 */
package com.lantalio.hy.debug.fragment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final ComponentItemClickListener owner;

	DismissClickListener(ComponentItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
