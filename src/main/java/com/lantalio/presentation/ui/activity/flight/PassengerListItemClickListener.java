/*
 * Toggles the checked flag of the tapped passenger. If that would go over the passenger limit, the
 * change is undone and a dialog shows the limit; otherwise the list and the done button are
 * refreshed.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;
import android.widget.AdapterView;

import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.qua.R;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;

final class PassengerListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        LocaleEventLogger.logEventWithLocale("OrderFillPassengerListSelect");
        Passenger passenger = (Passenger)adapterview.getItemAtPosition(i);
        // The flag is flipped first, and the limit is checked only when the new state is checked,
        // so unchecking always succeeds.
        passenger.isChecked = !passenger.isChecked;
        if(passenger.isChecked && PassengerListActivity.isOverPassengerLimit(activity.passengerFilterList, activity.isInter))
        {
            // Restoring the flag leaves the row as it was, so the adapter is not notified on this
            // path.
            passenger.isChecked = false;
            int j;
            // The limit shown in the message is 9 when isInter is true and 6 otherwise; it fills
            // the placeholder in passenger_max_num_tip.
            if(activity.isInter)
                j = 9;
            else
                j = 6;
            DialogUtils.showDialog(activity, String.format(activity.getString(R.string.passenger_max_num_tip), new Object[] {
                Integer.valueOf(j)
            }));
        } else
        {
            activity.adapter.notifyDataSetChanged();
            activity.updateDoneButton();
            return;
        }
    }

    final PassengerListActivity activity;

    PassengerListItemClickListener(PassengerListActivity passengerlistactivity)
    {
        activity = passengerlistactivity;
    }
}
