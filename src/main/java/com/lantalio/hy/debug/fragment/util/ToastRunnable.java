/*
 * Shows a long toast and replaces any earlier one through the static ToastUtils.toast field, so
 * only the latest message stays on screen.
 */
package com.lantalio.hy.debug.fragment.util;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;
    
    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        // Cancelling first keeps new messages from waiting behind toasts that are still on screen.
        if (ToastUtils.toast != null) {
            ToastUtils.toast.cancel();
        } 

        ToastUtils.toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        ToastUtils.toast.show();
    }
}
