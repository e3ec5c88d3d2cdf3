/*
 * Dialing-code picker built on the indexed list base. It fetches its list from
 * ServiceUrls.COUNTRY_CODE, shows it with code-specific index and search adapters, and logs back,
 * search and selection events. Loading starts in initViews by calling load on a
 * CountryCodePresenter, and refreshPresenter calls load again.
 */
package com.lantalio.activity.flight;

import android.view.View;
import android.widget.AdapterView;

import com.lantalio.activity.base.IndexActivity;
import com.lantalio.adapter.CountryCodeIndexAdapter;
import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.result.CountryCodeResult;
import com.lantalio.bean.result.CountryPrenumInfo;
import com.lantalio.mvp.presenter.CountryCodePresenter;
import com.lantalio.net.ServiceUrls;
import com.lantalio.qua.R;
import com.lantalio.utils.StatisticsUtils;

/**
 * 国际区号
 */

public class CountryCodeActivity extends IndexActivity<CountryPrenumInfo>
{
    @Override
    public final void requestData(BaseParam param)
    {
        // The passed param is ignored and a fresh one is sent. Request id 1 is the what value that
        // IndexActivity.handleMessage handles.
        requestHelper.requestUrl(new BaseParam(), ServiceUrls.COUNTRY_CODE,
                CountryCodeResult.class, 1);

    }

    @Override
    public final void setupTitle()
    {
        titleBar.setCenterAreaStr(getString(R.string.title_country_code), null);
        titleBar.setCenterTxtColor(R.color.inter_flight_common_black);
        titleBar.setRightTxt(R.string.string_null, null);
        titleBar.setLeftLogEventName("CountryCodeBack");
    }

    @Override
    protected final void createAdapter()
    {
        // A new adapter is created on each data message, replacing any earlier one.
        arrayAdapter = new CountryCodeSearchAdapter(this, this);
        arrayAdapter.clear();
    }

    @Override
    protected final void createIndexAdapter()
    {
        listAdapter = new CountryCodeIndexAdapter(this);
        listAdapter.setSelectedValue(getIntent().getStringExtra("passenger_country"));
    }

    @Override
    protected final void initViews()
    {
        // super runs first, so the views and index adapter exist before the presenter loads.
        super.initViews();
        presenter = new CountryCodePresenter(this, this);
        presenter.load();
    }

    @Override
    protected final void refreshPresenter()
    {
        presenter.load();
    }

    @Override
    protected final void setupSearch()
    {
        searchEdit.setLogEventName("CountryCodeSearch");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        super.onItemClick(adapterView, view, position, id);
        // Logged after the base class has recorded the selection.
        StatisticsUtils.logEvent("CountryCodeSelect");
    }
}
