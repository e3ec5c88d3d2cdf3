/*
 * Builds a LocalOrderInfo snapshot from an order detail response and stores it in LocalOrderCache
 * under its main order number. The first order number and the first vendor supply the order
 * identity and the agent fields, and the current time, locale and currency code are added. When
 * flight detail is present, the outbound and return segments are copied into new FlightInfo
 * objects. Finally the cache map is read, the entry is put, and the map is saved back.
 */
package com.lantalio.utils;

import android.text.TextUtils;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.FlightInfo;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import com.lantalio.data.bean.result.FlightOrderDetailResult$OrderNo;
import com.lantalio.data.bean.result.FlightOrderDetailResult$VendorNew;

/**
 * 本地缓存订单转换器
 */
public final class LocalOrderConverter {

    /**
     * 构建本地缓存订单对象
     */
    public static void buildLocalOrder(FlightOrderDetailResult detailResult) {

        // Returns without caching anything if any level of the response is missing or the vendor
        // or order number list is empty, because element 0 of both lists is read below.
        if (detailResult == null || detailResult.data == null || detailResult.data.getData() == null ||
                detailResult.data.getData().orderInfo == null || ArrayUtils.isEmpty(detailResult.data.getData().orderInfo.vendor)
                || ArrayUtils.isEmpty(detailResult.data.getData().orderInfo.orderNo)) {
            return;
        }

        FlightNewLocalOrderInfoList.LocalOrderInfo orderInfo = new FlightNewLocalOrderInfoList.LocalOrderInfo();
        FlightOrderDetailResult$OrderNo orderNo = detailResult.data.getData().orderInfo.orderNo.get(0);
        FlightOrderDetailResult$VendorNew vendor = detailResult.data.getData().orderInfo.vendor.get(0);

        orderInfo.orderNo = orderNo.mainNo;
        orderInfo.orderPrice = detailResult.data.getData().orderInfo.totalPrice;
        // The order time is the moment of caching, formatted yyyy-MM-dd HH:mm. It is not a time
        // taken from the response.
        String time = DateTimeUtils.printCalendarByPattern(DateTimeUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm");
        orderInfo.orderTime = time;
        orderInfo.langLocale = LocaleManager.getCurrentLocale();
        orderInfo.orderAgent = vendor.name;
        // Phone and prefix are set only when both contactInfo and phoneObj exist. Otherwise they
        // keep their default values.
        if (detailResult.data.getData().contactInfo != null && detailResult.data.getData().contactInfo.phoneObj != null) {
            orderInfo.setPhone(detailResult.data.getData().contactInfo.phoneObj.value);
            // The response's prenum is passed to ValueUtils.firstNonEmpty, with +86 as the next
            // candidate.
            orderInfo.setContactPrenum(ValueUtils.firstNonEmpty(new String[]{detailResult.data.getData().contactInfo.phoneObj.prenum, "+86"}));
        }
        orderInfo.domain = vendor.domain;
        orderInfo.otaType = vendor.otaType;
        orderInfo.wrapperId = vendor.wrapperId;
        orderInfo.flightType = detailResult.data.getData().orderInfo.flightType;
        orderInfo.extparams = detailResult.data.getData().orderInfo.extparams;
        orderInfo.moneyCode =  CommonUtils.getCurrencyCode();
		// Flight detail comes from orderDetailData, a different branch of the response from the
		// one checked above, so it needs its own null checks. Without it, the order is still
		// cached, just with no segment lists.
		if (detailResult != null && detailResult.data != null
				&& detailResult.data.orderDetailData != null && !ArrayUtils.isEmpty(detailResult.data.orderDetailData.flightInfo)
				&& detailResult.data.orderDetailData.flightInfo.get(0) != null
				&& detailResult.data.orderDetailData.flightInfo.get(0).flight != null) {
			FInfos flight = detailResult.data.orderDetailData.flightInfo.get(0).flight;
			orderInfo.goOptimizeInfo = flight.goOptimizeInfo;
			orderInfo.backOptimizeInfo = flight.backOptimizeInfo;
			orderInfo.goTransNotice = flight.goTransNotice;
			orderInfo.backTransNotice = flight.backTransNotice;
			if (!ArrayUtils.isEmpty(flight.goInfos)) {
				int len = flight.goInfos.size();
				// The list is created only when goInfos has entries. Otherwise goOrderDetailList
				// is never assigned here, and the same holds for the return list below.
				orderInfo.goOrderDetailList = new ArrayList<FlightInfo>(len);
				for(int i = 0; i < len; i++) {
					FlightInfo info = flight.goInfos.get(i);
					// Null segments are skipped, so the copied list can be shorter than the source
					// list.
					if (null != info) {
						FlightInfo f = new FlightInfo();
						orderInfo.goOrderDetailList.add(copyFlightInfo(f, info));
					}
				}
			}
			if (!ArrayUtils.isEmpty(flight.backInfos)) {
				int len = flight.backInfos.size();
				orderInfo.backOrderDetailList = new ArrayList<FlightInfo>(len);
				for(int i = 0; i < len; i++) {
					FlightInfo info = flight.backInfos.get(i);
					if (null != info) {
						FlightInfo f = new FlightInfo();
						orderInfo.backOrderDetailList.add(copyFlightInfo(f, info));
					}
				}
			}
		}

		HashMap<String, FlightNewLocalOrderInfoList.LocalOrderInfo> orderMap = LocalOrderCache.getLocalOrderMap();
		// put replaces any earlier entry with the same order number, so building the same order
		// again overwrites it.
		orderMap.put(orderInfo.orderNo, orderInfo);
		LocalOrderCache.saveLocalOrderMap(orderMap);
	}

	/**
	 * Fills f from info and returns f. Several fields map between differently named members:
	 * airline names go into the company and carrier fields, and flightNo fills both airCode and
	 * flightNo. A null info returns f unchanged.
	 */
	private static FlightInfo copyFlightInfo(FlightInfo f, FlightInfo info) {
		if (null != info) {
			f.depCity = info.depCity;
			f.arrCity = info.arrCity;
			f.depDate = info.depDate;
			f.depTime = info.depTime;
			f.arrTime = info.arrTime;
			f.depAirport = info.depAirport;
			f.depTerminal = info.depTerminal;
			f.arrAirport = info.arrAirport;
			f.arrTerminal = info.arrTerminal;
			f.shortCompany = info.airlineShortName;
			f.airCode = info.flightNo;
			f.fullName = info.airlineName;
			f.cabinDesc = info.cabinDesc;
			// cabin_desc receives the cabin value, while cabinDesc receives the description.
			f.cabin_desc = info.cabin;
			f.crossDay = info.crossDays;
			f.stopNotice = info.stopNotice;
			// Uses depAirportCode, falling back to depApCode when it is null or empty. The arrival
			// code below follows the same rule.
			f.depAirportCode = !TextUtils.isEmpty(info.depAirportCode) ? info.depAirportCode : info.depApCode;
			f.arrAirportCode = !TextUtils.isEmpty(info.arrAirportCode) ? info.arrAirportCode : info.arrApCode;
			f.flightTime = info.flightTime;
			f.flightNo = info.flightNo;
			f.mainCarrierName = info.mainAirlineName;
			f.mainCarrierShortName = info.mainAirlineShortName;
			f.planType = info.planeType;
		}
		return f;
	}
}
