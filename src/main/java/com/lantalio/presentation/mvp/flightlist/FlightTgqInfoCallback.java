/*
 * Subscriber passed to the rule requester. Each emitted value is cast to FlightTgqInfoResult and
 * handed to the presenter's onTgqInfoResult, which may subscribe a new instance for a follow-up
 * request. An error makes the presenter show the position for the inherited requestCode.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.result.FlightTgqInfoResult;
import com.lantalio.domain.interactor.BaseSubscriber;

final class FlightTgqInfoCallback
        extends BaseSubscriber
{
    final FlightOtaDetailPresenter presenter;

    FlightTgqInfoCallback(FlightOtaDetailPresenter paramFlightOtaDetailPresenter)
    {
        this.presenter = paramFlightOtaDetailPresenter;
    }

    @Override
    public final void onNext(Object o)
    {
        // Any value of another type makes this cast throw ClassCastException.
        FlightTgqInfoResult result = (FlightTgqInfoResult)o;
        this.presenter.onTgqInfoResult(result);
    }

    @Override
    public final void onError(Throwable paramThrowable)
    {
        // requestCode is inherited from BaseSubscriber.
        this.presenter.showPosition(requestCode);
    }
}
