/*
 * Delete button of the offline-package dialog: it removes the named file from the "hybrid" folder
 * under the app's external files directory. When that file existed, it also drops the entry at the
 * same position from DebugFragment's offline adapter and refreshes the list.
 */
package com.lantalio.hy.debug.fragment;

import android.content.DialogInterface;

import java.io.File;

final class OfflineDeleteListener implements DialogInterface.OnClickListener {
	final OfflineItemClickListener owner;
	final String fileName;
	final int position;

	OfflineDeleteListener(OfflineItemClickListener owner, String fileName, int position) {
		this.owner = owner;
		this.fileName = fileName;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (fileName != null) {
			File file = new File(owner.owner.getActivity().getExternalFilesDir(null) + "/hybrid", fileName);
			// If the file is already gone, the list entry stays as it is.
			if (file.exists()) {
				file.delete();
				owner.owner.offlineAdapter.getHybrids().remove(position);
				owner.owner.offlineAdapter.notifyDataSetChanged();
			}
		}
	}
}
