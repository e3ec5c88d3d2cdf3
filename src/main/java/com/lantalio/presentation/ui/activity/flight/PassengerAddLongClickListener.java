/*
 * Long-click handler for the passenger add screen. Because the press counts as handled, the view's
 * default long-press behaviour, such as a context menu, never starts.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

final class PassengerAddLongClickListener
    implements View.OnLongClickListener
{

    // Consumes the long click without doing anything
    @Override
    public final boolean onLongClick(View view)
    {
        return true;
    }

    final PassengerAddActivity activity;

    PassengerAddLongClickListener(PassengerAddActivity passengeraddactivity)
    {
        activity = passengeraddactivity;
    }
}
