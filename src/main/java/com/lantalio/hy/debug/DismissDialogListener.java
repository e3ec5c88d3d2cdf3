/*
 * Dialog button handler that only closes the dialog, whatever button was pressed.
 */
package com.lantalio.hy.debug;

import android.content.DialogInterface;

// Simple dialog dismissal button
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final DebugPanel debugPanel;
    DismissDialogListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
	}

	/**
	 * Dismissing is the whole action, so no setting is changed or saved.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
