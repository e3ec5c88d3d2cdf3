/*
 * Dismisses its dialog on any click. DialogUtils uses it for the left button when no left listener
 * is given.
 */
package com.lantalio.utils;

import android.app.Dialog;
import android.view.View;

final class CancelDismissListener implements View.OnClickListener
{
    final Dialog dialog;

    CancelDismissListener(final Dialog d)
    {
        this.dialog = d;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }
}
