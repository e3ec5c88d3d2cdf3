/*
 * An RxJava action bound to a FlightOrderDetailPresenter. It takes its status text from the
 * presenter's getRefundingText helper and then hides the view's bottom bar. The presenter's view
 * must be attached when the action runs.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;

final class ShowLoadErrorAction implements rx.functions.Action0
{
    final FlightOrderDetailPresenter presenter;
    
    ShowLoadErrorAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    /**
     * Shows the refunding status, then hides the change and refund buttons.
     */
    @Override
    public final void call() {
        ((FlightOrderDetailView)this.presenter.view).setStatusText(FlightOrderDetailPresenter.getRefundingText(this.presenter));
        ((FlightOrderDetailView)this.presenter.view).hideBottomBar();
    }
}
