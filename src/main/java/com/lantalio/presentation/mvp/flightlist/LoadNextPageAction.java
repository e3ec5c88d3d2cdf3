/*
 * A paged data state retry callback: each retry has the FlightOrderDetailPresenter reload the
 * order detail, passing 2.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.callback.PageDataStateDelegate;

final class LoadNextPageAction implements PageDataStateDelegate
{
    final FlightOrderDetailPresenter presenter;
    
    LoadNextPageAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onRetry() {
        this.presenter.loadOrderDetail(2);
    }
}
