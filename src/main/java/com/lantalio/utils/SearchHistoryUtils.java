/*
 * Keeps a list of searched cities, newest first and capped at six, read from the cache file
 * path_search_histories. addSearchHistory changes the given list in place and returns it, and does
 * not save it.
 */
package com.lantalio.utils;

import com.lantalio.data.bean.result.FlightSuggestCityResult;

import java.util.ArrayList;
import java.util.List;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;

public final class SearchHistoryUtils {

	/**
	 * 最大存储数
	 */
	private static final int MAX_COUNT = 6;

	/**
	 * 读取搜索历史的方法<br>
	 * 读取搜索历史的时候为了防止空引用异常，在最开始判断一次。
	 * @return 返回已保存的搜索历史list
	 */
	public static List<FlightSuggestCityResult$City> getSearchHistories() {

		// The file is read twice, once to test for null and once to return. Whatever object is
		// stored is cast to the list type.
		if (CacheUtils.readObjectFromFile("path_search_histories") != null) {
			return (List<FlightSuggestCityResult$City>) CacheUtils.readObjectFromFile("path_search_histories");
		}
		return new ArrayList<FlightSuggestCityResult$City>();
	}

	/**
	 * 添加搜索历史
	 * @param historyList     历史list
	 * @param fHistoryVO      要添加的城市实体
	 * @return 添加后的历史list
	 */
	public static List<FlightSuggestCityResult$City> addSearchHistory(
			List<FlightSuggestCityResult$City> historyList, FlightSuggestCityResult$City fHistoryVO) {
		int alreadyExit = -1;
		// 先判断重复
		for (FlightSuggestCityResult$City history : historyList) {
			// Two cities count as duplicates when their nameZh values are equal. If several match,
			// the last index found is used.
			if (history.nameZh.equals(fHistoryVO.nameZh)) {
				alreadyExit = historyList.indexOf(history);
			}
		}
		// 移除已存在的重复项目
		if (alreadyExit != -1) {
			// remove(int) removes by position, so a repeated city moves to the front instead of
			// appearing twice.
			historyList.remove(alreadyExit);
		}
		// 使用之前已经做完移除了，在检查一遍size如果相等继续处理
		if (historyList.size() == MAX_COUNT) {
			// list.size == MAX_COUNT的情况就是超了
			historyList.remove(MAX_COUNT - 1);
		}
		// Example: with six stored cities and a new one, the last entry is dropped first, then the
		// new city goes to index 0, so the size stays at six.
		historyList.add(0, fHistoryVO);
		return historyList;
	}

}
