package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.result.FlightListResult;
import com.lantalio.domain.interactor.BaseSubscriber;
import com.lantalio.presentation.mvp.contract.FlightListView;

/**
 * Passes list results to the presenter. requestCode comes from BaseSubscriber, so success and
 * failure report the same request.
 */
final class FlightListSubscriber extends BaseSubscriber {
    final FlightListPresenter presenter;

    FlightListSubscriber(FlightListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        // Throws ClassCastException if the use case emits anything but FlightListResult.
        FlightListResult result = (FlightListResult) o;
        presenter.handleResult(result, requestCode);
    }

    @Override
    public final void onFailure(Throwable e) {
        ((FlightListView) presenter.view).onLoadFailed(requestCode);
    }
}
