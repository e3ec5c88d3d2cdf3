/*
 * Dialog button handler that dismisses its dialog and does nothing else. createDismissListener
 * hands it out.
 */
package com.lantalio.presentation.ui.activity.base;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    DismissListener(BaseActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
