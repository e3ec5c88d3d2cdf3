/*
 * Dialog button handler that handleOrderResult attaches for status 13: onClick first dismisses the
 * dialog, then asks the stored OrderFillView to open FlightListActivity through startActivity2,
 * leaving the order form.
 */
package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;

final class FlightListRedirect13Listener implements DialogInterface.OnClickListener {
	final OrderFillView view;

    FlightListRedirect13Listener( OrderFillView view ) {
        this.view = view;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        view.startActivity2( FlightListActivity.class );
    }
}
