/*
 * Dialog button handler that closes the dialog and then asks the order list presenter to bind the
 * local orders.
 */
package com.lantalio.presentation.ui.fragment;

import android.content.DialogInterface;

final class OrderListCancelListener implements DialogInterface.OnClickListener {
    final OrderListFragment fragment;

    OrderListCancelListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.presenter.bindLocalOrders();
    }
}
