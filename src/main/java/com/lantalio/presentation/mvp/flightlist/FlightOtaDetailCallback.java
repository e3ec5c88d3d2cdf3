/*
 * Subscriber passed to the OTA detail requester. Each emitted value is cast to
 * FlightOtaDetailResult and handed to the presenter's onOtaDetailResult. An error makes the
 * presenter show the position for the inherited requestCode.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.domain.interactor.BaseSubscriber;

final class FlightOtaDetailCallback
    extends BaseSubscriber
{
    final FlightOtaDetailPresenter presenter;
    
    FlightOtaDetailCallback(FlightOtaDetailPresenter paramFlightOtaDetailPresenter)
    {
        this.presenter = paramFlightOtaDetailPresenter;
    }
    
    @Override
    public final void onNext(Object o)
    {
        // Any value of another type makes this cast throw ClassCastException.
        FlightOtaDetailResult result = (FlightOtaDetailResult)o;
        presenter.onOtaDetailResult(result);
    }
    
    @Override
    public final void onError(Throwable paramThrowable)
    {
        // requestCode is inherited from BaseSubscriber.
        this.presenter.showPosition(requestCode);
    }
}
