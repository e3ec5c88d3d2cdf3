/*
 * Shows a long toast with the given message. It first cancels the owner's previous toast, so a new
 * message replaces the old one instead of waiting behind it.
 */
package com.lantalio.hy.plugin.debug;

import android.content.Context;
import android.widget.Toast;

final class ShowToastTask implements Runnable {

    final DebugLogPlugin owner;
    final Context context;
    final String message;

    ShowToastTask(DebugLogPlugin owner, Context context, String message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }

    public final void run() {
        if (owner.toast != null) {
            owner.toast.cancel();
        }
        owner.toast = Toast.makeText(this.context, this.message, Toast.LENGTH_LONG);
        owner.toast.show();
    }
}
