package com.lantalio.presentation.mvp.flightlist;

/**
 * Loads the order detail by calling pay() with source 2.
 */
final class OrderDetailRefreshAction implements rx.b.a_2 {
    final FlightOrderDetailPresenter presenter;

    OrderDetailRefreshAction(FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a() {
        presenter.pay(2);
    }
}
