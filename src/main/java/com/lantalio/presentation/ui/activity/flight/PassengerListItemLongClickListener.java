/*
 * On a long press in the passenger list, shows a dialog listing the long_click string array. The
 * chosen entry goes to PassengerListMenuClickListener, together with the pressed position and the
 * adapter view.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.lantalio.qua.R;

final class PassengerListItemLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterview, View view, final int position, long l)
    {
        (new AlertDialog.Builder(activity)).setItems(activity.getResources().getStringArray(R.array.long_click), new PassengerListMenuClickListener(this, position, adapterview))
            .create().show();
        // Returning true consumes the long press, so it does not also count as a tap on the row.
        return true;
    }

    PassengerListItemLongClickListener(PassengerListActivity passengerlistactivity)
    {
        activity = passengerlistactivity;
    }

    final PassengerListActivity activity;
}
