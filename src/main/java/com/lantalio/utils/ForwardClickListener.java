/*
 * Forwards a click on the single button of the pre-API-21 dialog to the caller's listener. It
 * passes the dialog, and the view id as which. It never dismisses the dialog itself.
 */
package com.lantalio.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

final class ForwardClickListener implements View.OnClickListener
{
    final DialogInterface.OnClickListener listener;
    final Dialog dialog;

    ForwardClickListener(final DialogInterface.OnClickListener listener, final Dialog d)
    {
        this.listener = listener;
        this.dialog = d;
    }

    @Override
    public final void onClick(final View v) {
        this.listener.onClick(this.dialog, v.getId());
    }
}
