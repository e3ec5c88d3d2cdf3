package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;

final class ShowLoadErrorAction implements rx.functions.Action0
{
    final FlightOrderDetailPresenter presenter;
    
    ShowLoadErrorAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    /**
     * Shows the presenter's load-error text as a message, then switches the view to its error
     * view.
     */
    @Override
    public final void call() {
        ((FlightOrderDetailView)this.presenter.view).showMessage(FlightOrderDetailPresenter.getLoadErrorMessage(this.presenter));
        ((FlightOrderDetailView)this.presenter.view).showErrorView();
    }
}
