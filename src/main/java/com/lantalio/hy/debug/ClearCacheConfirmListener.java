/*
 * Handles the positive button of the clear-cache restart dialog: sets netCacheEnabled, records
 * "clearcache" as "true", saves, then ends the process.
 */
package com.lantalio.hy.debug;

import android.content.DialogInterface;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final ClearCacheToggleListener owner;

    ClearCacheConfirmListener(final ClearCacheToggleListener paramClearCacheToggleListener) {
        owner = paramClearCacheToggleListener;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        DebugPanel.netCacheEnabled = true;
        DebugPanel.settingsMap.put("clearcache", "true");

        // Save preferences immediately
        owner.debugPanel.saveConfig();
        dialog.dismiss();
        // Saving must happen before this call, because exiting stops the process and any write
        // placed after it would never run.
        System.exit(0);
    }
}
