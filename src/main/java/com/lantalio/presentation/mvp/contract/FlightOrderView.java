/*
 * View contract for an order detail screen, extending OrderDetailView with showing or setting the
 * detail data, a loading switch, tip and status text, empty and retry states and refund rules.
 */
package com.lantalio.presentation.mvp.contract;

import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.view.OrderDetailView;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;

public interface FlightOrderView extends OrderDetailView{
    void showDetail(FlightOrderDetailResult$FlightOrderDetailDataNew detail);

    void setLoading(boolean visible);

    void setDetail(FlightOrderDetailResult$FlightOrderDetailDataNew detail);

    void showTip(String msg);

    void showStatus(String msg);

    void showEmpty();

    void hideEmpty();

    void showRetry();

    void showRefundRules(MergedTgqRulesStruct rules);
}
