/*
 * Builds the payment SDK's SdkParam from the given ids and token, choosing language and button
 * colors from app state, and looks up locally cached orders by id; it holds no state of its own.
 */
package com.lantalio.data.repository;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.flight.api.LocalOrderApi;
import com.lantalio.qua.R;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.LocalOrderCache;

import java.util.Locale;

import qunar.sdk.pay.core.base.SdkColor;
import qunar.sdk.pay.core.base.SdkParam;
import qunar.sdk.pay.frame.Language;

public final class PayRepository implements LocalOrderApi {

	@Override
	public SdkParam createPayParam(String appId, String sdkCashierUrl, String payToken, String fkey) {

		SdkParam payInfoBean = new SdkParam();
		payInfoBean.appId = appId;
		payInfoBean.sdkCashierUrl = sdkCashierUrl;
		payInfoBean.payToken = payToken;

		// Locale.equals compares language, country and variant, so only a current locale equal to
		// Locale.CHINESE selects Chinese; any other, such as zh_CN, gets English.
		if (Locale.CHINESE.equals(LocaleManager.getCurrentLocale())) {
			payInfoBean.language = Language.CHINESE;
		} else {
			payInfoBean.language = Language.ENGLISH;
		}

		// The fkey travels inside pack as a JSON object with the single key Fkey.
		JSONObject json = new JSONObject();
		json.put("Fkey", fkey);
		payInfoBean.pack = json.toString();

		//支付SDK支付按钮颜色设置
		SdkColor sdkColor = new SdkColor();
		// Colors are read from the application context's resources on each call, for the disabled,
		// default and pressed button states.
		sdkColor.buttonColor.mDisable = FlightApplication.getContext().getResources().getColor(R.color.inter_flight_btn_orange_disable);
		sdkColor.buttonColor.mDefault = FlightApplication.getContext().getResources().getColor(R.color.inter_flight_btn_orange_normal);
		sdkColor.buttonColor.mPressed = FlightApplication.getContext().getResources().getColor(R.color.inter_flight_btn_orange_press);
		payInfoBean.sdkColor = sdkColor;
		return payInfoBean;
	}

	@Override
	public FlightNewLocalOrderInfoList.LocalOrderInfo findLocalOrderInfo(String localOrderId) {
		return LocalOrderCache.getLocalOrder(localOrderId);
	}
}
