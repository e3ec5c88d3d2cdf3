/*
 * Reports a failed order detail load and always returns Boolean false. The message is the server's
 * bstatus.des when present, otherwise the presenter's generic server error text. The firstLoad
 * flag decides whether the message appears as a blocking dialog over the loading screen or as a
 * toast over the content already shown.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.text.TextUtils;

import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;

final class ShowOrderErrorAction implements rx.functions.Func0
{
    final FlightOrderDetailPresenter presenter;
    final FlightOrderDetailResult result;
    final boolean firstLoad;
    
    ShowOrderErrorAction(final FlightOrderDetailPresenter presenter, final FlightOrderDetailResult result, final boolean firstLoad) {
        this.presenter = presenter;
        this.result = result;
        this.firstLoad = firstLoad;
    }
    
    @Override
    public final Object call() {
        final FlightOrderDetailResult result = this.result;
        String s;
        // A null result, a null status or an empty des all fall back to the generic text. For
        // example, a status with an empty des still shows getServerErrorText.
        if (result == null || result.bstatus == null || TextUtils.isEmpty(this.result.bstatus.des)) {
            s = FlightOrderDetailPresenter.getServerErrorText(this.presenter);
        }
        else {
            s = this.result.bstatus.des;
        }
        final FlightOrderDetailPresenter presenter = this.presenter;
        final boolean firstLoad = this.firstLoad;
        // When firstLoad is true, loading is hidden and an error dialog is shown. When it is
        // false, the existing content stays visible and only a toast appears.
        if (firstLoad) {
            ((FlightOrderDetailView)presenter.view).hideLoading();
            ((FlightOrderDetailView)presenter.view).showErrorDialog(s);
        }
        else {
            ((FlightOrderDetailView)presenter.view).showContent();
            ((FlightOrderDetailView)presenter.view).showToast(s);
        }
        return false;
    }
}
