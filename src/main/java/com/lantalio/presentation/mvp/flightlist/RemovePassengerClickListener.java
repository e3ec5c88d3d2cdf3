/*
 * A dialog item listener that removes one passenger from the presenter's order fill model and
 * shows the updated passenger list on the view.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.presentation.mvp.contract.OrderFillView;

final class RemovePassengerClickListener implements DialogInterface.OnClickListener
{
    final OrderFillPresenter presenter;
    final Passenger passenger;
    
    RemovePassengerClickListener(final OrderFillPresenter presenter, final Passenger passenger) {
        this.presenter = presenter;
        this.passenger = passenger;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        // The dialog closes for every choice, but only index 0 removes the passenger. If the
        // passenger is no longer in the list, the view is still redrawn.
        if (n == 0) {
            this.presenter.model.passengers.remove(this.passenger);
            ((OrderFillView)this.presenter.view).showPassengers(this.presenter.model.passengers);
        }
    }
}
