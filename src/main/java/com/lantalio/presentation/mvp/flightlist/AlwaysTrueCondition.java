package com.lantalio.presentation.mvp.flightlist;

final class AlwaysTrueCondition implements rx.b.c_2
{
    final FlightOrderDetailPresenter presenter;
    
    AlwaysTrueCondition(final FlightOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final Object call() {
        // Yields true on every call, whatever state the presenter is in.
        return true;
    }
}
