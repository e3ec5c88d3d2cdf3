package com.lantalio.presentation.mvp.flightlist;

/**
 * Loads the order detail by calling loadOrderDetail() with source 2.
 */
final class OrderDetailRefreshAction implements rx.functions.Action0 {
    final FlightOrderDetailPresenter presenter;

    OrderDetailRefreshAction(FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        presenter.loadOrderDetail(2);
    }
}
