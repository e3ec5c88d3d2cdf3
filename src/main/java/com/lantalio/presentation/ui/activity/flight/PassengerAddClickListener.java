/*
 * Click handler that calls refresh on the passenger add screen; the clicked view is not used.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

final class PassengerAddClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.refresh();
    }

    final PassengerAddActivity activity;

    PassengerAddClickListener(PassengerAddActivity passengeraddactivity)
    {
        activity = passengeraddactivity;
    }
}
