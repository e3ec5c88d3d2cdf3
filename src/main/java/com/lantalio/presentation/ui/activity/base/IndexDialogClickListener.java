/*
 * Dialog click listener that dismisses the dialog and then finishes IndexActivity, whichever
 * button index was clicked.
 */
package com.lantalio.presentation.ui.activity.base;

import android.content.DialogInterface;

final class IndexDialogClickListener implements DialogInterface.OnClickListener {
    final IndexActivity activity;

    IndexDialogClickListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
