/*
 * Dismisses its dialog on any click. DialogUtils uses it for the OK button of the pre-API-21
 * one-button message dialog.
 */
package com.lantalio.utils;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener
{
    final Dialog dialog;

    DialogDismissListener(final Dialog d)
    {
        this.dialog = d;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }
}
