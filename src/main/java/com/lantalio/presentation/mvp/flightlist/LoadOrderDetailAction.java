/*
 * Renders an order detail that is already stored on the presenter. It prepares passenger age types
 * and the exchange rate, then feeds the detail to the view and to the presenter's contact, status,
 * passenger, flight and price sections, in that order.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;

final class LoadOrderDetailAction implements rx.functions.Action0
{
    final FlightOrderDetailPresenter presenter;
    
    LoadOrderDetailAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void call() {
        // orderResult.data is dereferenced without checks, so this action must run only after a
        // result has been stored on the presenter.
        this.presenter.orderResult.data.orderDetailData.initPassengerAgeType();
        // The checked rate is written back onto the result, so the showPrice call below receives
        // the checked value.
        this.presenter.orderResult.data.exchangeRate = CommonUtils.checkExchangeRate(this.presenter.orderResult.data.exchangeRate, this.presenter.getRootView());
        final FlightOrderDetailResult$FlightOrderDetailDataNew orderDetailData = this.presenter.orderResult.data.orderDetailData;
        ((FlightOrderDetailView)this.presenter.view).showOrderDetail(orderDetailData);
        this.presenter.addContactItems(orderDetailData);
        ((FlightOrderDetailView)this.presenter.view).updateStatus(orderDetailData);
        // When the passenger list is empty, only the passenger items are skipped; the flight and
        // price sections are still shown.
        if (!ArrayUtils.isEmpty(orderDetailData.passenger)) {
            this.presenter.addPassengerItems(orderDetailData.passenger);
        }
        this.presenter.showFlight(orderDetailData);
        this.presenter.showPrice(orderDetailData, this.presenter.orderResult.data.exchangeRate, this.presenter.currencySymbol);
    }
}
