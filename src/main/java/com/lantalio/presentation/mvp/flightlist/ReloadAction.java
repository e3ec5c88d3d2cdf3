/*
 * A page data state retry callback: each retry has the OrderFillPresenter request the booking data
 * again.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.callback.PageDataStateDelegate;

final class ReloadAction implements PageDataStateDelegate
{
    final OrderFillPresenter presenter;
    
    ReloadAction(final OrderFillPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onRetry() {
        this.presenter.requestBookingData();
    }
}
