/*
 * An RxJava zero-argument function that keeps a FlightOrderDetailPresenter but ignores it and
 * always returns Boolean true.
 */
package com.lantalio.presentation.mvp.flightlist;

final class AlwaysTrueCondition implements rx.functions.Func0
{
    final FlightOrderDetailPresenter presenter;
    
    AlwaysTrueCondition(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final Object call() {
        return true;
    }
}
