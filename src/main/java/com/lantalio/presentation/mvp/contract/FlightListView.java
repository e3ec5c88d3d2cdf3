package com.lantalio.presentation.mvp.contract;

import android.app.Activity;
import android.os.Bundle;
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

    /**
     * One listener is set for the list page's clickable views.
     */
    void setOnClickListener(final View.OnClickListener listener);

    /**
     * Flights are passed with the rate so prices can be shown in the rate's currency. needCheckARC
     * switches on an extra check.
     */
    void showExchangeRate(ExchangeRate exchangeRate, boolean needCheckARC, List<Flight> flightList);

    void showSearchRecord(final SearchRecord searchRecord);

    /**
     * Re-declared from a parent interface with a request code, so results come back through
     * onActivityResult.
     */
    @Override
    void startActivityForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode);

    /**
     * 显示加载过程动画
     */
    void setLoading(boolean show);

    void showCount(int count);

    void setEmptyVisible(final boolean empty);

    void showTitle(int availableCancerNum);

    /**
     * 显示卡顿提示
     */
    void setRefreshing(final boolean refresh);

    void showPrice(String price);

    void showEmpty();

    void hideEmpty();

    void showRetry();

    void hideRetry();


    void clearList();

}
