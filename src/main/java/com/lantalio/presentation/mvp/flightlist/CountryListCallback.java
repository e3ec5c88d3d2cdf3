/*
 * Handles the country list response for the index screen. A failed or malformed result becomes an
 * error dialog. A good result is loaded into the CountryModel, and its sections and index titles
 * are then pushed to the IndexView.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.bean.result.CountryResult;
import com.lantalio.domain.interactor.CountryRequester;
import com.lantalio.presentation.mvp.contract.IndexView;
import com.lantalio.presentation.mvp.mode.CountryModel;
import com.lantalio.qua.R;

public final class CountryListCallback extends HomeListPresenter
{
    public CountryListCallback(CountryModel model, CountryRequester requester)
    {
        this.listModel = model;
        this.service = requester;
    }
    
    @Override
    public final void onResult(BaseResult result)
    {
        CountryResult countryResult = (CountryResult)result;
        boolean needUpdate;
        // A null result, a missing status, or status code 0 with no data shows the generic server
        // error. Any non-zero code shows the server's own description. Only code 0 with data
        // reaches the update.
        if ((countryResult == null) || (countryResult.bstatus == null) || ((countryResult.bstatus.code == 0) && (countryResult.data == null)))
        {
            ((IndexView)this.view).showErrorDialog(getString(R.string.net_server_error));
            needUpdate = false;
        } else {
            if (countryResult.bstatus.code != 0)
            {
                ((IndexView)this.view).showErrorDialog(countryResult.bstatus.des);
                needUpdate = false;
            } else {
                needUpdate = true;
            }
        }

        if(needUpdate) {
            // setData must run first, because sections and indexTitles are read back from the
            // model right afterwards for the list and its side index.
            this.listModel.setData(countryResult.data.countries);
            ((IndexView)this.view).showIndexedData(((CountryModel) listModel).sections);
            ((IndexView)this.view).setSideIndex(((CountryModel) listModel).indexTitles);
        }
    }
}
