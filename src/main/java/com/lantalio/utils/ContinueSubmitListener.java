package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.flightlist.OrderFillPresenter;

/**
 * Continue button for status 10 in handleOrderResult. It dismisses, then submits the
 * international order again with confirmNoCheck true.
 */
final class ContinueSubmitListener implements DialogInterface.OnClickListener {
    final OrderFillPresenter presenter;

    ContinueSubmitListener( OrderFillPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        presenter.submitInterOrder( true );
    }
}
