/*
 * Declares the views shared by flight list screens, injected through @ViewInject: four bottom tabs
 * for price, duration, departure and filter, a pull-to-refresh flight list and a progress bar. Its
 * setInitialData, setListener and onClick are empty, so loading data, wiring listeners and
 * handling clicks are left to subclasses.
 */
package com.lantalio.activity.flight;

import android.view.View;
import android.widget.ProgressBar;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.widget.FlightTabView;
import com.lantalio.widget.PullToRefreshListViewBase;

public class FlightListActivityBase extends BaseActivity implements View.OnClickListener {

	@ViewInject(value = R.id.main_screen_bottom_price)
	protected FlightTabView bottomPriceTab;

	@ViewInject(value = R.id.main_screen_bottom_duration)
	protected FlightTabView bottomDurationTab;

	@ViewInject(value = R.id.main_screen_bottom_depart)
	protected FlightTabView bottomDepartTab;

	@ViewInject(value = R.id.main_screen_bottom_filter)
	protected FlightTabView bottomFilterTab;

	@ViewInject(value = R.id.inter_flight_flight_list)
	protected PullToRefreshListViewBase flightListView;

	@ViewInject(value = R.id.inter_flight_seekBar)
	protected ProgressBar seekBar;

	@Override
	protected void setInitialData() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	public void onClick(View v) {

	}

}
