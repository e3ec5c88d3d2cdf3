/*
 * Handles the negative button of the clear-cache restart dialog by closing it and unchecking the
 * panel's netCacheToggle, so the switch no longer shows a clear as pending.
 */
package com.lantalio.hy.debug;

import android.content.DialogInterface;

final class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    final ClearCacheToggleListener owner;

    ClearCacheCancelListener(final ClearCacheToggleListener paramClearCacheToggleListener) {
        owner = paramClearCacheToggleListener;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        owner.debugPanel.netCacheToggle.setChecked(false);
    }
}
