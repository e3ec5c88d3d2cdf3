/*
 * Long-click listener that passes its stored data object to the OrderFillAddPassengerItem's
 * editListener as an item long click.
 */
package com.lantalio.presentation.ui.widget;

import android.view.View;

final class PassengerLongClickListener implements View.OnLongClickListener {
    final OrderFillAddPassengerItem passengerItem;
    final Object data;

    PassengerLongClickListener(OrderFillAddPassengerItem orderFillAddPassengerItem, Object obj) {
        passengerItem = orderFillAddPassengerItem;
        this.data = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        passengerItem.editListener.onItemLongClick(this.data);
        // Returning false leaves the long press unconsumed, so the view still performs a regular
        // click when the finger lifts.
        return false;
    }
}
