/*
 * Forwards a click on the right button of the pre-API-21 two-button dialog to the caller's
 * listener. It passes the dialog, and the view id as which instead of a dialog button constant. It
 * does not dismiss the dialog.
 */
package com.lantalio.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class OkForwardClickListener implements View.OnClickListener
{
    final DialogInterface.OnClickListener listenerRight;
    final Dialog dialog;

    OkForwardClickListener(final DialogInterface.OnClickListener listenerRight, final Dialog d)
    {
        this.listenerRight = listenerRight;
        this.dialog = d;
    }

    @Override
    public final void onClick(final View v) {
        this.listenerRight.onClick(this.dialog, v.getId());
    }
}
