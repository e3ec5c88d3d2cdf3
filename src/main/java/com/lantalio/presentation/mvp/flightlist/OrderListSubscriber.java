/*
 * Forwards the outcome of booking requests to an OrderFillPresenter. Results go to
 * handleBookingResponse and failures to handleError, each tagged with this subscriber's request
 * code.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.domain.interactor.BaseSubscriber;

final class OrderListSubscriber extends BaseSubscriber
{
    final OrderFillPresenter presenter;
    
    OrderListSubscriber(final OrderFillPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onResult(final Object o) {
        this.presenter.handleBookingResponse((BaseResult)o, this.requestCode);
    }
    
    @Override
    public final void onFailure(final Throwable t) {
        // The Throwable is dropped and super.onFailure is not called, so only the request code
        // reaches the presenter.
        this.presenter.handleError(this.requestCode);
    }
}
