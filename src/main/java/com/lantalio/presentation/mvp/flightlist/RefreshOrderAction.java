/*
 * An RxJava action that, when run, makes its FlightOrderDetailPresenter run checkOrderInfo again.
 * It holds no other state.
 */
package com.lantalio.presentation.mvp.flightlist;

final class RefreshOrderAction implements rx.functions.Action0
{
    final FlightOrderDetailPresenter presenter;
    
    RefreshOrderAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void call() {
        this.presenter.checkOrderInfo();
    }
}
