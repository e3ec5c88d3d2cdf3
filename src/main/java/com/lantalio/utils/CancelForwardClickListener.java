/*
 * Forwards a click on the left button of the pre-API-21 two-button dialog to the caller's
 * listener. It passes the dialog, and the view id as which instead of a dialog button constant. It
 * does not dismiss the dialog.
 */
package com.lantalio.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class CancelForwardClickListener implements View.OnClickListener
{
    final DialogInterface.OnClickListener listenerLeft;
    final Dialog dialog;

    CancelForwardClickListener(final DialogInterface.OnClickListener listenerLeft, final Dialog d)
    {
        this.listenerLeft = listenerLeft;
        this.dialog = d;
    }

    @Override
    public final void onClick(final View v) {
        this.listenerLeft.onClick(this.dialog, v.getId());
    }
}
