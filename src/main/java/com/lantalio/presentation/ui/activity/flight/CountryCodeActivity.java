package com.lantalio.presentation.ui.activity.flight;

import android.view.View;
import android.widget.AdapterView;

import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.presentation.injection.CountryCodeComponent;
import com.lantalio.presentation.injection.component.CountryCodeComponentBuilder;
import com.lantalio.presentation.module.ConfigModule;
import com.lantalio.presentation.mvp.flightlist.CountryCodeHandler;
import com.lantalio.presentation.ui.activity.base.IndexActivity;
import com.lantalio.presentation.ui.adapter.CountryCodeAdapter;
import com.lantalio.qua.R;
import com.lantalio.utils.LocaleEventLogger;

/**
 * Dial-code picker built on IndexActivity with CountryPrenumInfo items.
 */
public class CountryCodeActivity extends IndexActivity<CountryPrenumInfo> {

    @Override
    public final void initToolbar() {
        setBackEventLabel("CountryCodeBack");
        toolbar.setTitle(R.string.title_country_code);
        setupToolbar(toolbar);
    }

    @Override
    protected final void initBodyAdapter() {
        // The body adapter starts empty.
        bodyAdapter = new CountryCodeBodyAdapter(this, this);
        bodyAdapter.clear();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base class handles the selection first, and the event is logged after it.
        super.onItemClick(parent, view, position, id);
        LocaleEventLogger.logEventWithLocale("CountryCodeSelect");
    }

    @Override
    protected final void initIndexAdapter() {
        indexAdapter = new CountryCodeAdapter(this);
        // The preselection uses the same "passenger_country" extra as CountryActivity.
        indexAdapter.setSelected(getIntent().getStringExtra("passenger_country"));
    }

    @Override
    protected final void readArguments() {
        
    }

    protected CountryCodeComponent component;

    @Override
    protected final void initInjection() {
        component = CountryCodeComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .configModule(new ConfigModule())
                .build();
        component.inject(this);
        // indexPresenter is copied only after inject(this), as in CountryActivity.
        indexPresenter = presenter;
    }

    final public void setPresenter(CountryCodeHandler presenter) {
        this.presenter = presenter;
    }

}
