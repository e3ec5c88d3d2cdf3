/*
 * Stores orders locally as one LinkedHashMap keyed by order number, read and written whole through
 * CacheUtils under the key local_order_path. Each lookup or removal reads the full map from the
 * cache. A removal then writes the whole changed map back through saveLocalOrderMap.
 */
package com.lantalio.utils;

import android.text.TextUtils;

import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.tools.ArrayUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 本地缓存订单
 *
 */
public final class LocalOrderCache {

	/**
	 * 获取本地缓存订单对象
	 * @param orderNo 订单号
	 */
	public static FlightNewLocalOrderInfoList.LocalOrderInfo getLocalOrder(String orderNo) {
		
		// A null or empty order number returns null without reading the cache.
		if (!TextUtils.isEmpty(orderNo)) {
			
			HashMap<String, FlightNewLocalOrderInfoList.LocalOrderInfo> orderMap = getLocalOrderMap();
			
			if (orderMap != null) {
				FlightNewLocalOrderInfoList.LocalOrderInfo orderInfo = orderMap.get(orderNo);
				if (orderInfo != null) {
					return orderInfo;
				}
			}
		}
		return null;
	}

	/**
	 * 删除缓存订单
	 * @param existOrders 要删除的订单号
	 */
	public static void removeLocalOrders(List<String> existOrders) {
		
		if (!ArrayUtils.isEmpty(existOrders)) {
			HashMap<String, FlightNewLocalOrderInfoList.LocalOrderInfo> orderMap = getLocalOrderMap();
			for (String orderNo : existOrders) {
				orderMap.remove(orderNo);
			}
			// The whole map is written back even when none of the given numbers were stored.
			saveLocalOrderMap(orderMap);
		}
	}

	/**
	 * 获得本地订单列表
	 */
	public static LinkedHashMap<String, FlightNewLocalOrderInfoList.LocalOrderInfo> getLocalOrderMap() {
		// If nothing is stored, or the stored object is not a LinkedHashMap, a new empty map is
		// returned, so this never returns null.
		Object object = CacheUtils.readObjectFromFile("local_order_path");
		if (object != null && object instanceof LinkedHashMap<?, ?>) {
			return (LinkedHashMap<String, FlightNewLocalOrderInfoList.LocalOrderInfo>) object;
		}
		return new LinkedHashMap<String, FlightNewLocalOrderInfoList.LocalOrderInfo>();
	}

	/**
	 * 保存缓存订单
	 * @param orderMap 订单map对象
	 */
	public static void saveLocalOrderMap(HashMap<String, FlightNewLocalOrderInfoList.LocalOrderInfo> orderMap) {
		
		// A null map is ignored, so the stored orders are not overwritten.
		if (orderMap != null) {
			// 缓存订单信息
			CacheUtils.saveObjectToFile(orderMap, "local_order_path");
		}
	}
}
