/*
 * Keeps up to five recent round-trip city suggestions, newest first, in a lazily created singleton
 * persisted by QHistory under the file name TAG. getInstance loads it from disk once and falls
 * back to an empty instance if loading throws. addHistory and clear rewrite the whole file after
 * each change.
 */
package com.lantalio.data.bean.history;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;

import java.util.LinkedList;
import java.util.List;

public class RoundTripSearchHistory implements IHistory<FlightSuggestCityResult$City> {

	public static final int VERSION = 1;
	public static final int MAX = 5;
	public static final String TAG = "RoundTripSearchHistory";
	public static RoundTripSearchHistory instance;

	public static RoundTripSearchHistory getInstance() {
		if (instance == null) {
			try {
				instance = QHistory.loadHistory(RoundTripSearchHistory.class);
			} catch (Exception e) {
				instance = new RoundTripSearchHistory();
			}
		}
		return instance;
	}

	public final LinkedList<FlightSuggestCityResult$City> sHistory;

	public RoundTripSearchHistory() {
		sHistory = new LinkedList<FlightSuggestCityResult$City>();
	}

	public List<FlightSuggestCityResult$City> getHistoryList() {
		return sHistory;
	}
	
	/**
	 * Kept out of the JSON, so the file holds only sHistory.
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
		// An entry with equal nameZh and arrCity counts as a duplicate. At most one such index is
		// removed before the new entry goes to the front.
		int index = -1;
		for (FlightSuggestCityResult$City bean : sHistory) {
				if (bean.nameZh.equals(StringBean.nameZh)
						&& bean.arrCity.equals(StringBean.arrCity)) {
					index = sHistory.indexOf(bean);
				}
		}
		if (index != -1) {
			sHistory.remove(index);
		}
		// Trims to MAX - 1 before the insert, so the list ends with at most five entries.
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
