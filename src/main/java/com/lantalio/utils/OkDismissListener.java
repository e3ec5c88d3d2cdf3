/*
 * Dismisses its dialog on any click. DialogUtils uses it for the right button when no right
 * listener is given.
 */
package com.lantalio.utils;

import android.app.Dialog;
import android.view.View;

final class OkDismissListener implements View.OnClickListener
{
    final Dialog dialog;

    OkDismissListener(final Dialog d)
    {
        this.dialog = d;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
    }
}
