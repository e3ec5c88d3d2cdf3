/*
 * Lets the user pick a departure or arrival city for a flight search and hands it back inside the
 * SearchRecord it received. onInitViews builds a history list headed by a location row and starts
 * a GPS lookup with a 15-second timeout, whose result handleMessage reads as what 6.
 * onSearchTextChanged posts a what-1 message after 500 ms. handleMessage turns that message into a
 * city-suggest request answered as what 7, and isNeedRefresh decides whether the answer may
 * replace the history list. onItemClick stores the chosen city in the history file, writes it into
 * the record and finishes with RESULT_OK.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lantalio.data.bean.request.FlightSuggestCityParam;
import com.lantalio.data.bean.result.FlightSuggestCityResult;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;
import com.lantalio.data.bean.result.LocationResult;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.adapter.CityAdapter;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.SearchHistoryUtils;
import com.lantalio.utils.inject.InjectView;

import java.util.ArrayList;
import java.util.List;

import qunar.sdk.location.LocationFacade;

/**
 * 航班 - 选择城市
 */
public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@InjectView(id = R.id.city_search_lv)
	ListView mListView;
	@InjectView(id = R.id.city_history_lv)
	ListView mHistoryListView;
	/**
	 * Suggestion-list adapter: created on the first successful suggestion reply and refilled
	 * through setData after that. It stays null until then, which onItemClick checks.
	 */
	private CityAdapter mAdapter;
	/**
	 * History-list adapter whose row 0 is the location placeholder that location results later
	 * update.
	 */
	private CityAdapter mHistoryAdapter;
	private SearchView searchView;
	private int type; // 1选择出发城市,2选择目的地城市
	/**
	 * True when type is 1; decides whether the dep* or arr* fields of the record are read and
	 * written.
	 */
	private boolean isFromDep;
	/**
	 * The search being edited, from the "cityRecord" extra; onItemClick writes the chosen city
	 * into it, so it must be non-null by then.
	 */
	private SearchRecord record;
	private List<FlightSuggestCityResult$City> mHistoryCity;
	private LocationFacade locationHelper;
	/**
	 * True while the search box holds text; a suggestion reply that arrives while it is false is
	 * dropped.
	 */
	boolean isNeedRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
	}

	@Override
	protected final void onInitViews() {
		// Defaults to 1, the departure side, when the extra is absent.
		type = getIntent().getIntExtra("cityType", 1);
		isFromDep = (type == 1);
		record = (SearchRecord) getIntent().getSerializableExtra("cityRecord");
		// All setup below, including both click listeners and the toolbar, runs only when a record
		// was passed.
		if (record != null) {
			isNeedRefresh = false;
			SearchRecord query = record;
			// 控件初始化
			mHistoryListView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			// 获取查询的记录
			if (isFromDep) {
				FlightSuggestCityResult$City fromCity = new FlightSuggestCityResult$City();
				fromCity.nameZh = query.depCityName;
				fromCity.country = query.depCountry;
				fromCity.code = query.depCityCode;
				mHistoryCity = SearchHistoryUtils.getSearchHistories();
			} else {
				FlightSuggestCityResult$City toCity = new FlightSuggestCityResult$City();
				toCity.nameZh = query.arrCityName;
				toCity.country = query.arrCountry;
				toCity.code = query.arrCityCode;
				mHistoryCity = SearchHistoryUtils.getSearchHistories();
			}
			// 获取当前定位的城市名及国家
			final String locatingTip = getResources().getString(R.string.city_locating);
			// Row 0 is the location placeholder: type 1, not clickable, showing the locating text
			// until a location result arrives.
			List<FlightSuggestCityResult$City> historySearchCitys = new ArrayList<FlightSuggestCityResult$City>();
			FlightSuggestCityResult$City locationCity = new FlightSuggestCityResult$City();
			locationCity.nameZh = locatingTip;
			locationCity.type = 1;
			locationCity.canClick = false;
			historySearchCitys.add(locationCity);
			// Each stored city is copied into a new object and only the first copy gets type 2;
			// with three stored cities the list becomes location, history (type 2), history,
			// history.
			for (int i = 0; i < mHistoryCity.size(); i++) {
				FlightSuggestCityResult$City curCity = new FlightSuggestCityResult$City();
				if (i == 0) {
					curCity.type = 2;
				}
				curCity.nameZh = mHistoryCity.get(i).nameZh;
				curCity.code = mHistoryCity.get(i).code;
				curCity.country = mHistoryCity.get(i).country;
				historySearchCitys.add(curCity);
			}
			mHistoryAdapter = new CityAdapter(this, historySearchCitys);
			mHistoryListView.setAdapter(mHistoryAdapter);
			mHistoryListView.setOnItemClickListener(this);
			// 定位监听注册
			locationHelper = new LocationFacade(getApplicationContext(), new CityLocationListener(this), null);
			locationHelper.startQunarGPSLocation(15000, new CityLocationTimeoutListener(this));
			// 导航栏
			if (type == 1) {
				toolbar.setTitle(R.string.inter_flight_city_departure_title);
			} else {
				toolbar.setTitle(R.string.inter_flight_city_arrival_title);
			}
			setLeftLogEventName("CityListCancelChoose");
			setupToolbar(toolbar);
			toolbar.setNavigationIcon(R.drawable.ic_action_back);
			// Both lists share this activity as their click listener; onItemClick tells them apart
			// by which list is visible.
			mListView.setOnItemClickListener(this);

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_search, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		searchView = (SearchView) searchItem.getActionView();
		// 搜索功能点击监听
		searchView.setOnQueryTextListener(new CitySearchListener(this));
		return true;
	}

	// 搜索内容变化时:清空则显示历史记录,否则延迟查询
	void onSearchTextChanged(String text) {
		// Cancels any pending delayed query so that only the last text typed within 500 ms is
		// searched; typing "b", "be", "ber" quickly sends one request for "ber".
		handler.removeMessages(1);
		if (text.length() == 0) {
			isNeedRefresh = false;
			mHistoryListView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			// Also hides the spinner of a request that may still be running, since its reply will
			// now be dropped.
			hideLoading();
		} else {
			isNeedRefresh = true;
			mHistoryListView.setVisibility(View.GONE);
			Message message = Message.obtain();
			message.what = 1;
			message.obj = text;
			handler.sendMessageDelayed(message, 500L);
		}
	}

	/**
	 * 不支持搜索。
	 */
	public final void showSearchUselessTip() {
		// Replaces the text of the location row; does nothing before onInitViews has created the
		// history adapter.
		if (mHistoryAdapter != null) {
			String tipResult = getResources().getString(R.string.inter_flight_city_search_useless);
			mHistoryAdapter.setNearbyName(tipResult);
		}
	}

	@Override
	protected final void onContentViewInflated() {
	}

	@Override
	protected final void handleNetError(int what) {
		// 6 is the location result and 7 is the city suggestion request issued with code 7 in
		// handleMessage.
		switch (what) {
		case 6:
			showSearchUselessTip();
			break;
		case 7:
			hideLoading();
			showError(getString(R.string.tip_network_error));
			mListView.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected final void handleMessage(Message msg) {
		if (msg != null) {
			if (msg.what == 6) {
				LocationResult locationResult = (LocationResult) msg.obj;
				// Any missing part or a non-zero status code shows the search-unavailable tip in
				// the location row.
				if (locationResult == null || locationResult.data == null || locationResult.bstatus == null
						|| locationResult.bstatus.code != 0 || locationResult.data.locDetail == null) {
					showSearchUselessTip();
				} else {
					// A located city with an empty nameZh is shown as a locating failure instead
					// of being set as the nearby city.
					if (!TextUtils.isEmpty(((LocationResult) msg.obj).data.locDetail.nameZh)) {
						FlightSuggestCityResult$City gpsResult = locationResult.data.locDetail;
						if (mHistoryAdapter != null) {
							mHistoryAdapter.setNearbyCity(gpsResult);
						}
					} else {
						if (mHistoryAdapter != null) {
							String tipResult = getResources().getString(R.string.city_locating_failed);
							mHistoryAdapter.setNearbyName(tipResult);
						}
					}
				}
			} else if (msg.what == 7) {
				hideLoading();
				FlightSuggestCityResult bean = (FlightSuggestCityResult) msg.obj;
				// A result that arrives after the search text was cleared leaves the history shown.
				if (bean == null || bean.data == null || !isNeedRefresh) {
					return;
				}
				mListView.setVisibility(View.VISIBLE);
				mHistoryListView.setVisibility(View.GONE);
				hideLoading();
				if (isNeedRefresh) {
					// Status 0 fills or refreshes the suggestion list; status 1 shows the
					// no-result tip and hides the list; any other code leaves the list visible
					// with its previous content.
					if (bean.bstatus.code == 0) {
						if (mAdapter == null) {
							mAdapter = new CityAdapter(this, bean.data);
							mListView.setAdapter(mAdapter);
						} else {
							mAdapter.setData(bean.data);
						}
					} else if (bean.bstatus.code == 1) {
						hideLoading();
						showError(getString(R.string.inter_flight_city_search_result_tip));
						mListView.setVisibility(View.GONE);
					}
				}
			} else if (msg.what == 1) { // 内容变化时重新查询
				// Runs 500 ms after the last text change; the final request argument makes the
				// reply come back as what 7.
				String keyword = (String) msg.obj;
				mListView.setVisibility(View.GONE);
				showLoading();
				FlightSuggestCityParam param = new FlightSuggestCityParam();
				param.onlyShowDomestic = 3;
				param.queryword = keyword;
				dataLoader.request(param, ApiConstants.citySuggest, FlightSuggestCityResult.class, 7);
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FlightSuggestCityResult$City city = null;
		String gaMessage = "";
		// The history list is visible only while the search text is empty, so visibility tells
		// which list was tapped.
		if (mHistoryListView.getVisibility() == View.VISIBLE) {
			city = (FlightSuggestCityResult$City) mHistoryAdapter.getItem(position);
			// Position 0 of the history list is the location row and is logged apart from history
			// rows; suggestion taps log no event.
			if (position == 0) {
				gaMessage = "CityListGPSLocation";
			} else {
				gaMessage = "CityListHistoryCity";
			}

		} else {
			if (mAdapter == null) {
				return;
			}
			city = (FlightSuggestCityResult$City) mAdapter.getItem(position);
		}

		// Rows with canClick false, as the location placeholder is created, are ignored and the
		// screen stays open.
		if (city.canClick) {
			// 记录搜索目的地的点击事件
			if (!TextUtils.isEmpty(gaMessage)) {
				LocaleEventLogger.logEventWithLocale(gaMessage);
			}

			// 记录搜索记录
			List<FlightSuggestCityResult$City> citys = SearchHistoryUtils.getSearchHistories();
			if (ArrayUtils.isEmpty(citys)) {
				citys = new ArrayList<FlightSuggestCityResult$City>();
			}

			// The list returned by addSearchHistory, not the one read above, is what gets written
			// to the "path_search_histories" file.
			citys = SearchHistoryUtils.addSearchHistory(citys, city);
			CacheUtils.saveObjectToFile(citys, "path_search_histories");
			Intent intent = new Intent();
			Bundle b = new Bundle();
			if (isFromDep) {
				// nameZh and country are trimmed, so they must be non-null; the city name also
				// fills the airport name, and the code is stored unchanged.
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
			// The result goes back under the same "cityRecord" key that onInitViews read.
			b.putSerializable("cityRecord", record);
			intent.putExtras(b);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

}
