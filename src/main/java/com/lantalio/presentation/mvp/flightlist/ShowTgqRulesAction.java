/*
 * An RxJava action that shows, on the view, the tgqRules of the first flight in the presenter's
 * stored order detail. orderResult must be loaded with at least one flightInfo entry.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;

final class ShowTgqRulesAction implements rx.functions.Action0
{
    final FlightOrderDetailPresenter presenter;
    
    ShowTgqRulesAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void call() {
        ((FlightOrderDetailView)this.presenter.view).showRules(this.presenter.orderResult.data.orderDetailData.flightInfo.get(0).tgqRules);
    }
}
