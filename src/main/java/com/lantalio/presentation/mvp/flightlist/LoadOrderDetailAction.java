package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;

final class LoadOrderDetailAction implements rx.functions.Action0
{
    final FlightOrderDetailPresenter presenter;
    
    LoadOrderDetailAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void call() {
        // Needs orderResult, its data and orderDetailData to be non-null; nothing here checks
        // them.
        this.presenter.orderResult.data.orderDetailData.initPassengerAgeType();
        // The exchange rate is normalised against the presenter's rate before showPrice uses it
        // below.
        this.presenter.orderResult.data.exchangeRate = CommonUtils.checkExchangeRate(this.presenter.orderResult.data.exchangeRate, this.presenter.getExchangeRate());
        final FlightOrderDetailResult.FlightOrderDetailDataNew orderDetailData = this.presenter.orderResult.data.orderDetailData;
        ((FlightOrderDetailView)this.presenter.view).showOrderDetail(orderDetailData);
        this.presenter.bindOrderDetail(orderDetailData);
        ((FlightOrderDetailView)this.presenter.view).showOrderSummary(orderDetailData);
        // showPassengers is skipped when the passenger list is null or empty.
        if (!ArrayUtils.isEmpty(orderDetailData.passenger)) {
            this.presenter.showPassengers(orderDetailData.passenger);
        }
        this.presenter.showFlightInfo(orderDetailData);
        this.presenter.showPrice(orderDetailData, this.presenter.orderResult.data.exchangeRate, this.presenter.priceOption);
    }
}
