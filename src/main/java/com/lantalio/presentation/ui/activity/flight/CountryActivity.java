/*
 * Country picker built on IndexActivity with Country items. It supplies the toolbar, a plain-text
 * body adapter, a CountryAdapter index with the preselected country, the tag name from extras and
 * a component that injects the presenter. The base class decides when these hooks run;
 * injectDependencies must leave homeListPresenter pointing at the injected presenter.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.widget.ArrayAdapter;

import com.lantalio.data.bean.result.Country;
import com.lantalio.presentation.injection.CountryComponent;
import com.lantalio.presentation.injection.component.CountryComponentBuilder;
import com.lantalio.presentation.module.UserModule;
import com.lantalio.presentation.mvp.flightlist.CountryListCallback;
import com.lantalio.presentation.mvp.flightlist.HomeListPresenter;
import com.lantalio.presentation.ui.activity.base.IndexActivity;
import com.lantalio.presentation.ui.adapter.CountryAdapter;
import com.lantalio.qua.R;

public class CountryActivity extends IndexActivity<Country> {

	@Override
	public final void initToolbar() {
		toolbar.setTitle(R.string.title_country);
		setupToolbar(toolbar);
	}
	
	@Override
	protected final void initBodyAdapter() {
		// Body rows use the country_item_body layout with their text in tv_body; the adapter
		// starts empty.
		arrayAdapter = new ArrayAdapter<>(this, R.layout.country_item_body, R.id.tv_body);
		arrayAdapter.clear();
	}

	@Override
	protected final void initIndexAdapter() {
		adapter = new CountryAdapter(this);
		// The preselected country comes from the "passenger_country" intent extra, while
		// initParams reads "passenger_to_country_string" from extras.
		adapter.onHeaderChanged(getIntent().getStringExtra("passenger_country"));
	}

	@Override
	protected final void initParams() {
		// Bundle.getString gives null when the key is missing, so tagName can be null.
		tagName = extras.getString("passenger_to_country_string");
	}

	private CountryComponent component;

	@Override
	protected final void injectDependencies() {
		component = CountryComponentBuilder.builder()
		        .applicationComponent(getAppComponent())
		        .activityModule(createActivityHelper())
		        .userModule(new UserModule())
		        .build();
		component.inject(this);
		// homeListPresenter copies presenter only after inject(this) has run. Moving this line above
		// the inject call would copy the earlier value.
		homeListPresenter = (HomeListPresenter) presenter;
	}

	/**
	 * Stores the presenter that injectDependencies later casts to HomeListPresenter; the cast
	 * throws ClassCastException for any other CountryListCallback.
	 */
	public final void setPresenter(CountryListCallback presenter) {
	    this.presenter = presenter;
    }

}
