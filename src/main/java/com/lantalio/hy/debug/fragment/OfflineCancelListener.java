/*
 * Cancel button of the offline-package delete dialog shown by OfflineItemClickListener; it only
 * closes the dialog and deletes nothing.
 */
package com.lantalio.hy.debug.fragment;

import android.content.DialogInterface;

final class OfflineCancelListener implements DialogInterface.OnClickListener {
	final OfflineItemClickListener owner;

	OfflineCancelListener(OfflineItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
