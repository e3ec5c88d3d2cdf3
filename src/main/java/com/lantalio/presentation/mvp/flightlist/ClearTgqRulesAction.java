/*
 * An RxJava action that, when run, calls showRules with null on the presenter's
 * FlightOrderDetailView.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;

final class ClearTgqRulesAction implements rx.functions.Action0
{
    /**
     * The presenter's view field is cast to FlightOrderDetailView on every call, so a view must be
     * attached before the action runs.
     */
    final FlightOrderDetailPresenter presenter;
    
    ClearTgqRulesAction(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    /**
     * Passes null to showRules; the cast fixes the argument type as MergedTgqRulesStruct.
     */
    @Override
    public final void call() {
        ((FlightOrderDetailView)this.presenter.view).showRules((MergedTgqRulesStruct)null);
    }
}
