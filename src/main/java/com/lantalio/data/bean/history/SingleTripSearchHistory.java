/*
 * Keeps up to five recent single-trip city suggestions, newest first, in a singleton built on
 * first use and saved by QHistory in the file named TAG. If loading fails, getInstance uses a new
 * empty instance instead. Each addHistory or clear call saves the whole list again.
 */
package com.lantalio.data.bean.history;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;

import java.util.LinkedList;
import java.util.List;

public class SingleTripSearchHistory implements IHistory<FlightSuggestCityResult$City> {

	public static final int VERSION = 1;
	public static final int MAX = 5;
	public static final String TAG = "SingleTripSearchHistory";
	public static SingleTripSearchHistory instance;

	public static SingleTripSearchHistory getInstance() {
		if (instance == null) {
			try {
				instance = QHistory.loadHistory(SingleTripSearchHistory.class);
			} catch (Exception e) {
				instance = new SingleTripSearchHistory();
			}
		}
		return instance;
	}

	public final LinkedList<FlightSuggestCityResult$City> sHistory;

	public SingleTripSearchHistory() {
		sHistory = new LinkedList<FlightSuggestCityResult$City>();
	}

	public List<FlightSuggestCityResult$City> getHistoryList() {
		return sHistory;
	}

	/**
	 * Excluded from the JSON, so only sHistory is written.
	 */
	@Override
    @JSONField(serialize = false, deserialize = false)
	public String getHistoryName() {
		return TAG;
	}

	@Override
    @JSONField(serialize = false, deserialize = false)
	public int getHistoryVersion() {
		return VERSION;
	}

	@Override
	public void addHistory(FlightSuggestCityResult$City StringBean) {
		// Entries are matched on both nameZh and arrCity. The index of a match is removed so that
		// the new entry replaces it at the front.
		int index = -1;
		for (FlightSuggestCityResult$City bean : sHistory) {
				if (bean.nameZh.equals(StringBean.nameZh) && bean.arrCity.equals(StringBean.arrCity)) {
					index = sHistory.indexOf(bean);
				}
		}
		if (index != -1) {
			sHistory.remove(index);
		}
		// With five entries and no duplicate, the oldest is dropped before the add, keeping the
		// count at five.
		while (sHistory.size() >= MAX) {
			sHistory.removeLast();
		}
		sHistory.addFirst(StringBean);
		QHistory.saveHistory(this);
	}

	public void clear() {
		sHistory.clear();
		QHistory.saveHistory(this);
	}

	@Override
	public int getCount() {
		return sHistory.size();
	}
}
