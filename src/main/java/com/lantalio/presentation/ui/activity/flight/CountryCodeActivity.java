/*
 * Dialling-code picker on IndexActivity with CountryPrenumInfo items. It is set up like the
 * country picker, but its rows come from CountryCodeBodyAdapter, its component takes a
 * ConfigModule, and it reads no parameters. Item taps keep the base handling and then log a
 * selection event, and the back arrow logs its own event name.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;
import android.widget.AdapterView;

import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.presentation.injection.CountryCodeComponent;
import com.lantalio.presentation.injection.component.CountryCodeComponentBuilder;
import com.lantalio.presentation.module.ConfigModule;
import com.lantalio.presentation.mvp.flightlist.CountryCodeHandler;
import com.lantalio.presentation.mvp.flightlist.HomeListPresenter;
import com.lantalio.presentation.ui.activity.base.IndexActivity;
import com.lantalio.presentation.ui.adapter.CountryCodeAdapter;
import com.lantalio.qua.R;
import com.lantalio.utils.LocaleEventLogger;

public class CountryCodeActivity extends IndexActivity<CountryPrenumInfo> {

    @Override
    public final void initToolbar() {
        setLeftLogEventName("CountryCodeBack");
        toolbar.setTitle(R.string.title_country_code);
        setupToolbar(toolbar);
    }

    @Override
    protected final void initBodyAdapter() {
        arrayAdapter = new CountryCodeBodyAdapter(this, this);
        arrayAdapter.clear();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base selection runs first, so the event is logged only after it returns.
        super.onItemClick(parent, view, position, id);
        LocaleEventLogger.logEventWithLocale("CountryCodeSelect");
    }

    @Override
    protected final void initIndexAdapter() {
        adapter = new CountryCodeAdapter(this);
        // The preselected entry comes from the same "passenger_country" extra the country picker
        // uses.
        adapter.onHeaderChanged(getIntent().getStringExtra("passenger_country"));
    }

    /**
     * No extras are read for this screen.
     */
    @Override
    protected final void initParams() {
        
    }

    protected CountryCodeComponent component;

    @Override
    protected final void injectDependencies() {
        component = CountryCodeComponentBuilder.builder()
                .applicationComponent(getAppComponent())
                .activityModule(createActivityHelper())
                .configModule(new ConfigModule())
                .build();
        component.inject(this);
        // homeListPresenter is copied only after inject(this), as in CountryActivity.
        homeListPresenter = (HomeListPresenter) presenter;
    }

    /**
     * Stores the presenter that injectDependencies casts to HomeListPresenter; any other
     * CountryCodeHandler makes that cast throw.
     */
    final public void setPresenter(CountryCodeHandler presenter) {
        this.presenter = presenter;
    }

}
