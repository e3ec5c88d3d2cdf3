/*
 * Handles the reply to a country code request. It checks the status of the returned
 * CountryCodeResult and shows an error dialog on the IndexView when the result is missing or has
 * failed. Otherwise it loads the country prefix infos into the CountryPrenumModel and sends the
 * model's sections and index titles to the view. The listModel and view fields are inherited from
 * HomeListPresenter.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.bean.result.CountryCodeResult;
import com.lantalio.domain.interactor.CountryCodeController;
import com.lantalio.presentation.mvp.contract.IndexView;
import com.lantalio.presentation.mvp.mode.CountryPrenumModel;
import com.lantalio.qua.R;

public final class
CountryCodeHandler extends HomeListPresenter
{
    public CountryCodeHandler(final com.lantalio.presentation.mvp.mode.CountryPrenumModel listModel, final CountryCodeController service) {
        this.listModel = listModel;
        this.service = service;
    }

    @Override
    public final void onResult(final BaseResult result) {
        // Casting null succeeds, so a missing result reaches the null check below instead of
        // throwing here.
        final CountryCodeResult countryCodeResult = (CountryCodeResult)result;
        boolean resultSuccess;
        // && binds tighter than ||. A null result or status fails, and so does code 0 with null
        // data. For example, code 0 without data shows the generic net_server_error text.
        if (countryCodeResult == null || countryCodeResult.bstatus == null || countryCodeResult.bstatus.code == 0 && countryCodeResult.data == null) {
            resultSuccess = false;
            ((IndexView)this.view).showErrorDialog(getString(R.string.net_server_error));
        }
        else if (countryCodeResult.bstatus.code != 0) {
            // Any non-zero code shows the server's own bstatus.des message.
            resultSuccess = false;
            ((IndexView)this.view).showErrorDialog(countryCodeResult.bstatus.des);
        }
        else {
            resultSuccess = true;
        }
        if (resultSuccess) {
            // setData runs first, and the model's sections and indexTitles are read right after
            // it.
            this.listModel.setData(countryCodeResult.data.countryPrenumInfos);
            ((IndexView)this.view).showIndexedData(((CountryPrenumModel)this.listModel).sections);
            ((IndexView)this.view).setSideIndex(((CountryPrenumModel)this.listModel).indexTitles);
        }
    }
}
