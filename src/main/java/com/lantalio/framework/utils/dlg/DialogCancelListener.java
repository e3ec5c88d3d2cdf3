/*
 * Click handler that onCreateDialog puts on the close button when the dialog is cancelable. It
 * cancels the dialog if one currently exists.
 */
package com.lantalio.framework.utils.dlg;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
	final QProgressDialogFragment dialogFragment;

	DialogCancelListener(final QProgressDialogFragment dialogFragment) {
		this.dialogFragment = dialogFragment;
	}

	@Override
	public void onClick(final View v) {
		if (dialogFragment.getDialog() != null) {
			dialogFragment.getDialog().cancel();
		}
	}
}
