/*
 * Handles the choice made in the long-press menu of the passenger list. Entry 0 opens the
 * passenger add screen to edit the pressed passenger, passing the passenger, the full filtered
 * list, the departure date and the card type filter. Entry 1 deletes the passenger from the stored
 * list and from the on-screen list, shows the empty state when the last one is gone and flashes a
 * confirmation snackbar. Any other entry only closes the dialog.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.qua.R;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.PassengerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class PassengerListMenuClickListener
    implements DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        if(i == 0)
        {
            Bundle bundle = new Bundle();
            // The edited position is kept on the list activity as well as in the bundle, while the
            // passenger itself is read from the adapter view.
            parent.activity.indexOfEditPassengerInList = position;
            bundle.putInt("edit_passenger_index", position);
            bundle.putSerializable("edit_passenger", (Passenger)adapterView.getItemAtPosition(position));
            // The cast requires the list to be a Serializable implementation such as ArrayList, or
            // a ClassCastException is thrown.
            bundle.putSerializable("passengerlist", (Serializable)parent.activity.passengerFilterList);
            bundle.putString("passenger_depart_date", parent.activity.departDate);
            // At runtime this list must really be an ArrayList; a null value passes the cast.
            bundle.putStringArrayList("card_type_filter_list", (ArrayList)parent.activity.cardTypeFilterList);
            // A statusFrom of 2 tags the request "OrderFill" and 1 tags it "Setting"; any other
            // value leaves the key out of the bundle.
            if(parent.activity.statusFrom == 2)
                bundle.putString("passenger_add_from", "OrderFill");
            else
            if(parent.activity.statusFrom == 1)
                bundle.putString("passenger_add_from", "Setting");
            parent.activity.startActivityForResultWithFlag(PassengerAddActivity.class, bundle, 2, true);
            // The edit event is logged after the launch, with the same statusFrom mapping; other
            // values log nothing.
            if(parent.activity.statusFrom == 2)
                LocaleEventLogger.logEventWithLocale("OrderFillPassengerListEdit");
            else
            if(parent.activity.statusFrom == 1)
                LocaleEventLogger.logEventWithLocale("SettingPassengerListEdit");
        } else
        if(i == 1)
        {
            // Unlike the edit branch, the passenger here is read from passengerFilterList by
            // position.
            Passenger passenger = (Passenger)parent.activity.passengerFilterList.get(position);
            List<Passenger> list = PassengerUtils.loadPassengers();
            // indexOf relies on Passenger.equals and removes only the first match; -1 means the
            // stored list is saved back unchanged.
            int j = list.indexOf(passenger);
            if(j != -1)
                list.remove(j);
            PassengerUtils.savePassengers(list);
            // The on-screen row is removed after the stored list is saved, and the adapter is
            // notified afterwards so the row disappears.
            parent.activity.passengerFilterList.remove(position);
            parent.activity.adapter.notifyDataSetChanged();
            // This branch only turns the empty state on; it never turns it off.
            if(parent.activity.passengerFilterList.size() == 0)
                parent.activity.updateEmptyState(true);
            Snackbar snackbar;
            try
            {
                // A duration of -1 is Snackbar.LENGTH_SHORT, and the text colour -1 is opaque
                // white. Any failure here is only logged, so the deletion above still stands.
                snackbar = Snackbar.make(parent.activity.fabAdd, R.string.string_deleted, -1);
                ((TextView)((Snackbar.SnackbarLayout)snackbar.getView()).findViewById(R.id.snackbar_text)).setTextColor(-1);
                snackbar.show();
            }
            catch(Exception exception)
            {
                Logger.logException(exception);
            }
            return;
        }
    }

    final PassengerListItemLongClickListener parent;
    final int position;
    final AdapterView adapterView;

    PassengerListMenuClickListener(PassengerListItemLongClickListener passengerlistitemlongclicklistener, int i, AdapterView adapterview)
    {
        parent = passengerlistitemlongclicklistener;
        position = i;
        adapterView = adapterview;
    }
}
