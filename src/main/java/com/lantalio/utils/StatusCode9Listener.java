package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;

/**
 * OK button for status 9 in handleOrderResult. It only dismisses, so the user stays on the filled
 * form and can change it and submit again.
 */
final class StatusCode9Listener implements DialogInterface.OnClickListener {
    final OrderFillView view;

    StatusCode9Listener( OrderFillView view ) {
        this.view = view;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
    }
}
