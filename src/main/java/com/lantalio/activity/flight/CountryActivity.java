/*
 * Shows a passenger country picker. loadDataAsync requests ServiceMap.PASSENGER_COUNTRY, and
 * handleMessage case 1 groups the reply by the first character of each country's index string. It
 * feeds those groups to CountryAdapter on a list with a pinned header. The same grouping supplies
 * the letters for the side IndexBar and a flat countryList in grouped order, while a second list
 * with an initially empty ArrayAdapter serves search results. setListMode switches between the two
 * lists, and tapping a country in either one marks its code selected and returns it under
 * "tag_country".
 */
package com.lantalio.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.adapter.CountryAdapter;
import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.result.Country;
import com.lantalio.bean.result.FlightPassengerCountryResult;
import com.lantalio.framework.suggestion.AmazingListView;
import com.lantalio.framework.suggestion.Pair;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.service.ServiceMap;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.Logger;
import com.lantalio.tools.log.AppLogger;
import com.lantalio.util.DialogUtils;
import com.lantalio.widget.IndexBar;
import com.lantalio.widget.IndexTouchListener;
import com.lantalio.widget.SearchEditView;
import com.lantalio.widget.SoftInputListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class CountryActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, SoftInputListener {

	CountryAdapter countryAdapter;

	@ViewInject(id = R.id.country_listview)
	AmazingListView countryListView;

	@ViewInject(id = R.id.search_edit)
	SearchEditView searchEditView;
	@ViewInject(id = R.id.rlt_content)
	RelativeLayout contentLayout;

	@ViewInject(id = R.id.lv_country)
	ListView resultListView;
	ArrayAdapter<Country> adapter;
	List<Country> countryList;

	@ViewInject(id = R.id.sideIndex)
	IndexBar sideIndexBar;

	@ViewInject(id = R.id.tv_indicator)
	TextView tvIndicator;
	IndexTouchListener touchListener = new CountryTouchListener(this);

	private FlightPassengerCountryResult result;

	@Override
	protected void setInitialData() {
		mTitleBar.setCenterAreaStr(getString(R.string.title_country), null);
		mTitleBar.setCenterTxtColor(R.color.pub_pat_common_color_black);
		mTitleBar.setRightTxt(R.string.string_null, null);
		countryAdapter = new CountryAdapter(this);
		Intent mIntent = getIntent();
		// The code passed by the caller marks the initially selected country; it is null when the
		// extra is absent.
		String selectedCode = mIntent.getStringExtra("passenger_country");
		countryAdapter.setSelectedCode(selectedCode);

		searchEditView.setSoftInput(this);
		searchEditView.setFocusView(contentLayout);
		countryListView.setOnItemClickListener(this);
		countryListView.setHeaderDividersEnabled(false);
		View pinedHeader = LayoutInflater.from(this).inflate(
				R.layout.country_item_header, countryListView, false);
		countryListView.setPinnedHeaderView(pinedHeader);
		countryListView.setDivider(null);
		// true shows the page indicator while the request runs.
		loadDataAsync(true);
	}

	@Override
	protected void loadDataAsync(boolean refreshData) {
		if (refreshData) {
			showPageIndicator();
		}
		// The trailing 1 is the same value handleMessage handles as case 1.
		remote.request(new BaseParam(), ServiceMap.PASSENGER_COUNTRY,
				FlightPassengerCountryResult.class, 1);
	}

	@Override
	protected void setListener() {
		searchEditView.setTextAfterChange(new CountryTextWatcher(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inter_flight_country);
	}

	private static List<Pair<String, List<Country>>> toPairList(
			SortedMap<String, List<Country>> map) {
		List<Pair<String, List<Country>>> pairList = new ArrayList<Pair<String, List<Country>>>();
		// SortedMap keys iterate in ascending order, so the pairs come out sorted by initial.
		for (String key : map.keySet()) {
			pairList.add(new Pair<String, List<Country>>(key, map.get(key)));
		}
		return pairList;
	}

	private static SortedMap<String, List<Country>> groupByInitial(
			ArrayList<Country> countryList) {
		// TreeMap keeps keys in natural String order. For index strings "Brazil", "Argentina" and
		// "Austria" the map is {A=[Argentina, Austria], B=[Brazil]}, and each group keeps input
		// order.
		SortedMap<String, List<Country>> resultMap = new TreeMap<String, List<Country>>();
		for (Country country : countryList) {
			// Entries that Logger.isEmpty flags or that have an empty index string are dropped and
			// appear in no group.
			if (!Logger.isEmpty(country)
					&& !TextUtils.isEmpty(country.getIndexString())) {
				String key = String.valueOf(country.getIndexString().charAt(0));
				List<Country> countries = resultMap.get(key);
				// A fresh list is made for a key not yet seen; putting an existing list back
				// stores the same object again.
				if (ArrayUtils.isEmpty(countries)) {
					countries = new ArrayList<Country>();
				}
				countries.add(country);
				resultMap.put(key, countries);
			}
		}
		return resultMap;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		// getItemAtPosition works for both the grouped list and the search list, since both use
		// this listener.
		Country countrys = (Country) arg0.getItemAtPosition(position);
		if (countrys != null) {
			countryAdapter.setSelectedCode(((Country)(arg0.getItemAtPosition(position))).country2Code);
			countryAdapter.notifyDataSetChanged();
			Bundle bundle = new Bundle();
			bundle.putSerializable("tag_country", countrys);
			qBackForResult(Activity.RESULT_OK, bundle);
			hideSoftInput();
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			hideIndicator();
			hideErrorIndicate();
			result = (FlightPassengerCountryResult) msg.obj;
			boolean isValid = true;
			if (result == null) {
				isValid = false;
				AppLogger.error("result null");
			} else if (result.data == null || result.bstatus.code != 0) {
				isValid = false;
				DialogUtils.show(getContext(), result.bstatus.des);
			}

			if (isValid) {
				ArrayList<Country> countryList = new ArrayList<Country>();
				countryList.addAll(result.data.countries);
				SortedMap<String, List<Country>> tempMap = groupByInitial(countryList);
				List<Pair<String, List<Country>>> pairList = toPairList(tempMap);
				countryAdapter.setData(pairList);
				countryListView.setAdapter(countryAdapter);

				// Joining the groups in key order gives a flat list in the same order as the
				// grouped list.
				this.countryList = new ArrayList<Country>();
				for (String key : tempMap.keySet()) {
					this.countryList.addAll(tempMap.get(key));
				}

				// Starts empty, so the search list shows nothing until entries are added to this
				// adapter.
				adapter = new ArrayAdapter<Country>(this,
						R.layout.country_item_body, R.id.tv_body);
				adapter.clear();
				resultListView.setAdapter(adapter);
				resultListView.setOnItemClickListener(this);

				// The sorted map keys become the index letters, and the same list is also handed
				// to IndexSelectListener.
				ArrayList<CharSequence> letterList = new ArrayList<CharSequence>();
				letterList.addAll(tempMap.keySet());
				sideIndexBar.setData(letterList, new IndexSelectListener(
						CountryActivity.this, letterList), touchListener);
			}
			break;
		}
	}

	// Mode 0 shows the grouped country list, mode 1 the search result list
	static void setListMode(CountryActivity activity, int mode) {
		// Any mode other than 0 or 1 leaves the visibility unchanged.
		if (mode == 0) {
			activity.countryListView.setVisibility(View.VISIBLE);
			activity.resultListView.setVisibility(View.INVISIBLE);
			activity.sideIndexBar.setVisibility(View.VISIBLE);
		} else if (mode == 1) {
			activity.countryListView.setVisibility(View.INVISIBLE);
			activity.resultListView.setVisibility(View.VISIBLE);
			activity.sideIndexBar.setVisibility(View.INVISIBLE);
		}
	}

}
