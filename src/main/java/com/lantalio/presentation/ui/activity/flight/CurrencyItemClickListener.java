/*
 * Handles a tap in the currency list. It marks the row as selected, saves its position under
 * "currency_index", closes the screen with a result and logs an event named after the screen that
 * opened it.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocaleEventLogger;

final class CurrencyItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.mAdapter.setSelected(i);
        activity.mAdapter.notifyDataSetChanged();
        // The list position is saved, not the currency itself, so the saved value points to the
        // same currency only while the list order stays the same.
        CacheUtils.saveObjectToFile(Integer.valueOf(i), "currency_index");
        activity.finishWithResult((Bundle) null);
        // When from is 1 the event is "FlightListCurrency" followed by the item's string form,
        // when it is 2 it is "OtaCurrency" plus the item, and any other value logs nothing.
        if (activity.from == 1) {
            LocaleEventLogger.logEventWithLocale((new StringBuilder()).append("FlightListCurrency").append(adapterview.getItemAtPosition(i)).toString());
        } else if (activity.from == 2) {
            LocaleEventLogger.logEventWithLocale((new StringBuilder()).append("OtaCurrency").append(adapterview.getItemAtPosition(i)).toString());
        }
    }

    final CurrencyActivity activity;



    CurrencyItemClickListener(CurrencyActivity currencyactivity) {
        activity = currencyactivity;
    }
}
