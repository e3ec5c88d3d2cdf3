/*
 * Handles taps on search-history tabs: a tab titled with the clear_all string wipes the history
 * store, refreshes the history view and logs HomeClickClearAllData; any other tab passes its city
 * to the fragment and logs HomeClickHistoryBtn. mixWay picks both the store and the flag: true
 * uses SingleTripSearchHistory and passes true to applyHistoryCity, false uses
 * RoundTripSearchHistory and passes false.
 */
package com.lantalio.presentation.ui.fragment;

import com.lantalio.data.bean.history.RoundTripSearchHistory;
import com.lantalio.data.bean.history.SingleTripSearchHistory;
import com.lantalio.data.bean.result.FlightSuggestCityResult;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;
import com.lantalio.presentation.ui.widget.TabItem;
import com.lantalio.qua.R;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.ResultCallback;

final class SearchHistoryCallback implements ResultCallback {
    final SearchFragment fragment;

    SearchHistoryCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        TabItem tabItem = (TabItem) result;
        String tag = tabItem.getTitle();
        if(this.fragment.mixWay) {
            // The title is trimmed before comparing, so a title with surrounding spaces still
            // matches; the comparison is exact and case-sensitive against the resource string.
            if(tag.trim().equals(this.fragment.getResources().getString(R.string.clear_all))) {
                SingleTripSearchHistory.getInstance().clear();
                this.fragment.refreshHistory();
                LocaleEventLogger.logEventWithLocale("HomeClickClearAllData");
            } else {
                // Any tab that is not clear-all must carry a FlightSuggestCityResult$City as item
                // data, or this cast throws ClassCastException.
                FlightSuggestCityResult$City city = (FlightSuggestCityResult$City) tabItem.getItemData();
                this.fragment.applyHistoryCity(city, true);
                LocaleEventLogger.logEventWithLocale("HomeClickHistoryBtn");
            }
        } else {
            if(tag.trim().equals(this.fragment.getResources().getString(R.string.clear_all))) {
                RoundTripSearchHistory.getInstance().clear();
                this.fragment.refreshHistory();
                LocaleEventLogger.logEventWithLocale("HomeClickClearAllData");
            } else {
                FlightSuggestCityResult$City city = (FlightSuggestCityResult$City) tabItem.getItemData();
                this.fragment.applyHistoryCity(city, false);
                LocaleEventLogger.logEventWithLocale("HomeClickHistoryBtn");
            }
        }
    }
}
