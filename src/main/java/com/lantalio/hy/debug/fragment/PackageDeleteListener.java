/*
 * Delete button of the package dialog: it deletes the file at the tapped component's path when a
 * path is set and the file exists. It then ends the whole process with System.exit(0), whether or
 * not anything was deleted.
 */
package com.lantalio.hy.debug.fragment;

import android.content.DialogInterface;

import java.io.File;

final class PackageDeleteListener implements DialogInterface.OnClickListener {
	final ComponentItemClickListener owner;
	final int position;

	PackageDeleteListener(ComponentItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (owner.fragment.components.get(position).getPath() != null) {
			File file = new File(owner.fragment.components.get(position).getPath());
			if (file.exists())
				file.delete();
		}
		System.exit(0);
	}
}
