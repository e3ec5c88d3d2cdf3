/*
 * Continue button of the status-10 confirm dialog in validateOrderResult: onClick dismisses the
 * dialog, then calls presenter.submitInlandOrder(true), while the page-error retry passes false.
 */
package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;

final class SubmitRetryListener implements DialogInterface.OnClickListener {
    final OrderFillPresenter presenter;

    SubmitRetryListener( OrderFillPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        presenter.submitInlandOrder( true );
    }
}
