package com.lantalio.presentation.ui.fragment;

import android.content.DialogInterface;

final class OrderListConfirmListener implements DialogInterface.OnClickListener {
    final OrderListFragment fragment;

    OrderListConfirmListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog first, then turns the bind prompt off, then loads the list.
        dialog.dismiss();
        fragment.presenter.turnOffBindPrompt();
        fragment.presenter.loadWithLocalOrders();
    }
}
