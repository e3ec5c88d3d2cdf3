/*
 * Dialog button handler that validateOrderResult attaches for codes 3, -2, 52 and 20: onClick
 * dismisses the dialog first, then opens FlightListActivity through the stored view's
 * startActivity2.
 */
package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;

final class FlightListRedirect2Listener implements DialogInterface.OnClickListener {
	final OrderFillView view;

    FlightListRedirect2Listener( OrderFillView view ) {
        this.view = view;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        view.startActivity2( FlightListActivity.class );
    }
}
