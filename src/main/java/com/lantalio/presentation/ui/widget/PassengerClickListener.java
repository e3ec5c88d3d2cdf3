/*
 * Click listener that passes its stored data object to the owning OrderFillAddPassengerItem's
 * editListener as an item click.
 */
package com.lantalio.presentation.ui.widget;

import android.view.View;

final class PassengerClickListener implements View.OnClickListener {
    final OrderFillAddPassengerItem passengerItem;
    final Object data;

    PassengerClickListener(OrderFillAddPassengerItem orderFillAddPassengerItem, Object obj) {
        passengerItem = orderFillAddPassengerItem;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        // editListener is read at click time rather than at construction, so a listener assigned
        // later is the one used.
        passengerItem.editListener.onItemClick(this.data);
    }
}
