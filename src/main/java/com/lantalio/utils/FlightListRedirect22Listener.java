/*
 * Dialog button handler that validateOrderResult attaches for codes 28, 403, 22, 23, 24, 26 and
 * 27: onClick dismisses the dialog, then opens FlightListActivity through view.startActivity2.
 */
package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;

final class FlightListRedirect22Listener implements DialogInterface.OnClickListener {
	final OrderFillView view;

    FlightListRedirect22Listener( OrderFillView view ) {
        this.view = view;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        view.startActivity2( FlightListActivity.class );
    }
}
