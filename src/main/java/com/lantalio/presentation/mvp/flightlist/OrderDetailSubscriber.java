/*
 * Receives the order detail response for a FlightOrderDetailPresenter. On a result it calls
 * resetDetailLoading, then reacts according to the request code. Code 0 hides the loading view and
 * passes true to handleOrderResult; code 2 completes the refresh and passes false; any other code
 * only completes the refresh. An accepted result is stored on the presenter and checkOrderInfo
 * runs. On failure the refresh ends and showRequestError is told whether a result was stored
 * earlier.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.domain.interactor.BaseSubscriber;
import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;
import com.lantalio.presentation.ui.widget.dialog.DialogListener;

public final class OrderDetailSubscriber extends BaseSubscriber
{
    final FlightOrderDetailPresenter presenter;
    
    public OrderDetailSubscriber(final FlightOrderDetailPresenter presenter, final DialogListener dialogListener) {
        super(dialogListener);
        this.presenter = presenter;
    }
    
    @Override
    public final void onResult(final Object o) {
        final FlightOrderDetailResult flightOrderDetailResult = (FlightOrderDetailResult)o;
        // The base subscriber's result handling runs before any presenter logic.
        super.onResult(flightOrderDetailResult);
        FlightOrderDetailPresenter.resetDetailLoading(this.presenter);
        switch (this.requestCode) {
            case 0: {
                ((FlightOrderDetailView)this.presenter.view).hideLoading();
                if (FlightOrderDetailPresenter.handleOrderResult(this.presenter, flightOrderDetailResult, true)) {
                    // The result is assigned only when handleOrderResult accepts it, so a rejected
                    // reply leaves the previous orderResult in place.
                    this.presenter.orderResult = flightOrderDetailResult;
                    this.presenter.checkOrderInfo();
                    return;
                }
                break;
            }
            case 2: {
                ((FlightOrderDetailView)this.presenter.view).onRefreshComplete();
                if (FlightOrderDetailPresenter.handleOrderResult(this.presenter, flightOrderDetailResult, false)) {
                    this.presenter.orderResult = flightOrderDetailResult;
                    this.presenter.checkOrderInfo();
                    return;
                }
                break;
            }
            default: {
                ((FlightOrderDetailView)this.presenter.view).onRefreshComplete();
            }
        }
    }
    
    @Override
    public final void onFailure(final Throwable t) {
        super.onFailure(t);
        ((FlightOrderDetailView)this.presenter.view).onRefreshComplete();
        FlightOrderDetailPresenter.resetDetailLoading(this.presenter);
        // A non-null orderResult means an earlier response was accepted, so the error is reported
        // with that content already present.
        FlightOrderDetailPresenter.showRequestError(this.presenter, this.presenter.orderResult != null);
    }
}
