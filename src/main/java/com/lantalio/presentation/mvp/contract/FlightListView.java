package com.lantalio.presentation.mvp.contract;

import android.view.View;

import com.lantalio.data.bean.Flight;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.presentation.mvp.MvpView;

import java.util.List;

/**
 * Interacts with the user.
 */
public interface FlightListView extends MvpView
{

    void setSearchRecord(SearchRecord record);

    void setDateText(String date);

    void setInter(boolean isIninterFlight);

    void setListVisible(boolean visible);

    /**
     * One listener is set for the sort views.
     */
    void setSortClickListener(View.OnClickListener listener);

    void showProgress();

    void hideProgress();

    void setLoadingState(boolean visible);

    /**
     * Flights are passed with the rate so prices can be shown in the rate's currency. reload
     * replaces the list instead of appending to it.
     */
    void showFlights(ExchangeRate rate, boolean reload, List<Flight> flights);

    void showNotice(String notice);

    void onLoadFailed(int errorCode);

    /**
     * 显示卡顿提示
     */
    void setRefreshing(boolean refreshing);

    void onRefresh();

    /**
     * Asks for a new search once the prices have expired.
     */
    void scheduleRefresh(int expiredTime);

    void cancelRefresh();

    void onDateChanged();

    void onFiltersChanged();

    void clearList();

}
