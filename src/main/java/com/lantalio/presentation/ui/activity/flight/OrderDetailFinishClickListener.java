/*
 * Dialog button handler that dismisses the dialog before finishing OrderDetailActivity, so the
 * dialog does not outlive its activity.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;

final class OrderDetailFinishClickListener implements DialogInterface.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailFinishClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
