/*
 * Positive-button callback that only dismisses the dialog; showDialog uses it on API 21 and above.
 */
package com.lantalio.utils;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
