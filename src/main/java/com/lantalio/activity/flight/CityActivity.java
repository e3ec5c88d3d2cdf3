/*
 * Lets the user pick a departure or arrival city for a SearchRecord passed in the intent, and
 * hands the updated record back as the activity result. setInitialData builds a list with a
 * location-status row followed by the stored city history, then starts a GPS location request.
 * Typed text goes to SearchTextWatcher. handleMessage reacts to message codes 0, 1, 5, 16 and -1:
 * it requests suggestions, shows progress, shows results or shows an error tip. onItemClick takes
 * the tapped City from whichever list is visible, adds it to the cached history, writes it into
 * the departure or arrival fields and finishes.
 */
package com.lantalio.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.adapter.CityListAdapter;
import com.lantalio.bean.request.FlightSuggestCityParam;
import com.lantalio.bean.result.FlightSuggestCityResult;
import com.lantalio.bean.result.FlightSuggestCityResult.City;
import com.lantalio.bean.search.SearchRecord;
import com.lantalio.util.CacheStore;
import com.lantalio.util.CityHistory;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.widget.SearchEditView;
import com.lantalio.widget.SoftInputListener;

import java.util.ArrayList;
import java.util.List;

import qunar.sdk.location.LocationFacade;

public class CityActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, SoftInputListener {
	
	/**
	 * True when the intent's cityType is 1, which selects the departure fields of the record; any
	 * other value selects the arrival fields.
	 */
	private boolean isFromDep;
	private List<City> mHistoryCity;
	boolean isNeedRefresh;
	private int type;
	private CityListAdapter mHistoryAdapter;
	@ViewInject(id = R.id.city_history_lv)
	ListView mHistoryListView;
	private LayoutParams mDepLp;
	private int mEditDivideWidth;
	@ViewInject(id = R.id.city_search_lv)
	ListView mListView;
	@ViewInject(id = R.id.city_departure_choose)
	SearchEditView mDepartureChoose;
	/**
	 * The record received under "cityRecord"; onItemClick changes it in place and returns it under
	 * the same key.
	 */
	private SearchRecord record;
	private LocationFacade locationHelper;

	/**
	 * Created on the first suggestion result and reused through setData afterwards.
	 */
	private CityListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city, false);
	}

	@Override
	protected void setInitialData() {
		// A missing extra defaults to 1, so a caller that omits cityType gets the departure title
		// and departure fields.
		type = getIntent().getIntExtra("cityType", 1);
		isFromDep = type == 1;
		record = (SearchRecord) getIntent().getSerializableExtra(
				"cityRecord");
		// Without a record nothing below runs: neither list gets an adapter or click listener, no
		// location request starts and the title bar is left unset.
		if (record == null) {
			return;
		}
		isNeedRefresh = false;
		SearchRecord record = this.record;
		// Start on the history list; the suggestion list only appears once handleMessage receives
		// a result.
		mHistoryListView.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		City city;
		if (isFromDep) {
			city = new City();
			city.nameZh = record.depCityName;
			city.country = record.depCountry;
			city.code = record.depCityCode;
			mHistoryCity = CityHistory.getHistory();
		} else {
			city = new City();
			city.nameZh = record.arrCityName;
			city.country = record.arrCountry;
			city.code = record.arrCityCode;
			mHistoryCity = CityHistory.getHistory();
		}
		
		// The first entry shows the location state, the history cities follow it
		String locating = getResources().getString(R.string.city_locating);
		List<City> locatingList = new ArrayList<City>();
		City cityLoc = new City();
		cityLoc.nameZh = locating;
		cityLoc.type = 1;
		// canClick false makes onItemClick ignore taps on this row, so the status text is never
		// written into the record.
		cityLoc.canClick = false;
		locatingList.add(cityLoc);
		// Copies each history entry into a fresh City and marks only the first with type 2. With
		// three stored cities the list holds four rows: index 0 is the status row and index 1 is
		// the type-2 row. A null history leaves just the status row.
		for (int i = 0; mHistoryCity != null && i < mHistoryCity.size(); i++) {
			City temp = new City();
			if(i == 0) temp.type = 2;
			temp.nameZh = mHistoryCity.get(i).nameZh;
			temp.code = mHistoryCity.get(i).code;
			temp.country = mHistoryCity.get(i).country;
			locatingList.add(temp);
		}

		mHistoryAdapter = new CityListAdapter(getContext(), locatingList);
		mHistoryListView.setAdapter(mHistoryAdapter);
		mHistoryListView.setOnItemClickListener(this);

		locationHelper = new LocationFacade(this.getApplicationContext(),
				new LocationListener(this), null);
		locationHelper.startQunarGPSLocation(15 * 1000,
				new GpsLocationListener(this));

		if (type == 1) {
			mTitleBar.setCenterAreaStr(
					getString(R.string.inter_flight_city_departure_title), null);
		} else {
			mTitleBar.setCenterAreaStr(
					getString(R.string.inter_flight_city_arrival_title), null);
		}
		mTitleBar.setCenterTxtColor(R.color.text_color_333333);
		mTitleBar.setBackgroundColor(getResources().getColor(
				R.color.inter_flight_bg_fcfcfc));
		mTitleBar.findViewById(R.id.view_bottom_line).setVisibility(View.VISIBLE);
		mTitleBar.setVisibility(View.VISIBLE);
		mTitleBar.setRightBarVisibility(View.INVISIBLE);
		mListView.setOnItemClickListener(this);
		mDepartureChoose.setSoftInput(this);

	}

	/**
	 * These three methods update the status row through mHistoryAdapter and do nothing while it is
	 * null, as it stays when setInitialData returned early.
	 */
	public final void showSearchUselessTip() {
		if (mHistoryAdapter != null) {
			mHistoryAdapter.setLocationTip(getResources().getString(
					R.string.inter_flight_city_search_useless));
		}
	}

	public final void addHistoryCity(City paramCity) {
		if (mHistoryAdapter != null) {
			mHistoryAdapter.setLocationCity(paramCity);
		}
	}

	public final void showLocatingFailed() {
		if (mHistoryAdapter != null) {
			mHistoryAdapter.setLocationTip(getResources().getString(
					R.string.city_locating_failed));
		}
	}

	@Override
	protected void setListener() {
		mDepartureChoose.setOnClickListener(this);
		mDepartureChoose.setTextWatcher(new SearchTextWatcher(this));
	}

	@Override
	protected void handleMessage(Message msg) {
		// Runs for every message, so the bar stays visible only while code 5 is the latest
		// message.
		mDepartureChoose.setProgressBarInvisible();
		if (msg != null) {
			if (msg.what == 0) {
				hideIndicator();
				FlightSuggestCityResult result = (FlightSuggestCityResult) msg.obj;
				// A null result or null data only hides the indicator, and the history list stays
				// in place.
				if (result != null && result.data != null) {
					mListView.setVisibility(View.VISIBLE);
					mHistoryListView.setVisibility(View.GONE);
					hideErrorIndicate();
					if (mAdapter == null) {
						mAdapter = new CityListAdapter(getContext(), result.data);
						mListView.setAdapter(mAdapter);
					} else {
						mAdapter.setData(result.data);
					}
					
				}
			} else if (msg.what == 1) {
				// Code 1 carries the query word and starts the suggestion request, whose reply is
				// handed to SearchResultCallback.
				String queryword = (String) msg.obj;
				FlightSuggestCityParam param = new FlightSuggestCityParam();
				param.onlyShowDomestic = 3;
				param.queryword = queryword;
				getRemoteSvcProxy().suggestCity(getContext(), param,
						new SearchResultCallback(this));
			} else if (msg.what == 5) {
				// Code 5 is the loading state: progress bar on, suggestion list hidden, page
				// indicator shown.
				mDepartureChoose.setProgressBarVisible();
				mListView.setVisibility(View.GONE);
				showPageIndicator();
			} else if (msg.what == 16) {
				// Codes 16 and -1 both hide the suggestion list and differ only in the error text.
				hideIndicator();
				showErrorIndicate(getString(R.string.inter_flight_city_search_result_tip));
				mListView.setVisibility(View.GONE);
			} else if (msg.what == -1) {
				hideIndicator();
				showErrorIndicate(getString(R.string.tip_network_error));
				mListView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// mDepLp doubles as a run-once flag, so this block runs on the first focus change only.
		// The width is read here because getWidth returns 0 until the view has been laid out.
		if (mDepLp == null) {
			mEditDivideWidth = mDepartureChoose.getWidth();
			mDepLp = (LinearLayout.LayoutParams) mDepartureChoose
					.getLayoutParams();
			mDepLp.weight = 0;
			mDepLp.width = mEditDivideWidth;
			mDepartureChoose.setLayoutParams(mDepLp);

			// This second assignment comes after the measured width, so the search box ends with
			// weight 0 and MATCH_PARENT.
			LinearLayout.LayoutParams selParam = null;
			selParam = (LinearLayout.LayoutParams) mDepartureChoose
					.getLayoutParams();
			selParam.weight = 0;
			selParam.width = LayoutParams.MATCH_PARENT;
			mDepartureChoose.setLayoutParams(selParam);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		City city = null;
		// Both lists share this listener, so the visible list decides which adapter the position
		// belongs to.
		if (mHistoryListView.getVisibility() == View.VISIBLE) {
			city = (City) mHistoryAdapter.getItem(position);
		} else {
			city = (City) mAdapter.getItem(position);
		}
		if (city.canClick) {
			List<City> tmpList = CityHistory.getHistory();
			// A null or empty stored history is replaced by a new list before addHistory, and
			// whatever addHistory returns is cached under "path_search_histories".
			CacheStore.put(
					CityHistory.addHistory(
							ArrayUtils.isEmpty(tmpList) ? new ArrayList<City>()
									: tmpList, city),
					"path_search_histories");
			boolean isFromDep = this.isFromDep;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The airport name is set to the city name as well, so a city pick replaces the
			// airport name on that side.
			if (isFromDep) {
				record.depCityName = city.nameZh.trim();
				record.depAirportName = city.nameZh.trim();
				record.depCountry = city.country.trim();
				record.depCityCode = city.code;
			} else {
				record.arrCityName = city.nameZh.trim();
				record.arrAirportName = city.nameZh.trim();
				record.arrCountry = city.country.trim();
				record.arrCityCode = city.code;
			}
			// record is non-null here because the item listeners are only attached after the null
			// check in setInitialData.
			bundle.putSerializable("cityRecord",
					record);
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

}
