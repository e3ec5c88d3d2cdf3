/*
 * A dialog button listener that ignores the button index, closes the dialog and has the
 * presenter's OrderFillView start FlightListActivity.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;

final class GoToFlightListClickListener implements DialogInterface.OnClickListener
{
    /**
     * Only the view field of this presenter is read, so a view must be attached when the click
     * arrives.
     */
    final OrderFillPresenter presenter;
    
    GoToFlightListClickListener(final OrderFillPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        ((OrderFillView)this.presenter.view).startActivity2(FlightListActivity.class);
    }
}
