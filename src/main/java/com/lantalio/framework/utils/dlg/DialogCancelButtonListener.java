/*
 * Click handler that setCancelable(true) puts on the close button. It cancels the fragment's
 * dialog if one currently exists.
 */
package com.lantalio.framework.utils.dlg;

import android.view.View;

final class DialogCancelButtonListener implements View.OnClickListener {
	final QProgressDialogFragment dialogFragment;

	DialogCancelButtonListener(final QProgressDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	public void onClick(final View v) {
		if (dialogFragment.getDialog() != null) {
			dialogFragment.getDialog().cancel();
		}
	}
}
