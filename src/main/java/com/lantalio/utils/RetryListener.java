package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;

/**
 * Retry button for status 2 in handleOrderResult. It dismisses the dialog, then calls
 * view.refresh().
 */
final class RetryListener implements DialogInterface.OnClickListener {
	final OrderFillView view;

    RetryListener( OrderFillView view ) {
        this.view = view;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        view.refresh();
    }
}
