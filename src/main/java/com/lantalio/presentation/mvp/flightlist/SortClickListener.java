/*
 * Writes the sort code for the price, departure or duration headers into the presenter's shared
 * request and logs an event. It sends nothing itself; the new order goes out with the next
 * loadFlights call.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.view.View;

import com.lantalio.qua.R;
import com.lantalio.utils.LocaleEventLogger;

final class SortClickListener implements View.OnClickListener {
    final FlightListPresenter presenter;

    SortClickListener(final FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View paramView) {
        switch (paramView.getId()) {
            case R.id.tv_sort_price: {
                this.presenter.listParam.sort = 1;
                LocaleEventLogger.logEventWithLocale("FlightListPriceSort");
                break;
            }
            case R.id.tv_sort_depart: {
                // Departure sort is 2 for international and 3 for domestic; duration below uses 6
                // and 7 the same way.
                this.presenter.listParam.sort = (this.presenter.interFlight ? 2 : 3);
                LocaleEventLogger.logEventWithLocale("FlightListDepartSort");
                break;
            }
            case R.id.tv_sort_duration: {
                this.presenter.listParam.sort = (this.presenter.interFlight ? 6 : 7);
                LocaleEventLogger.logEventWithLocale("FlightListDurationSort");
                break;
            }
            default:
                break;
        }
    }
}
