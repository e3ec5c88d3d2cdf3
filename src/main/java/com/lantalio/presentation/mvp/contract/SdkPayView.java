/*
 * Payment screen contract adding a price-change display, the result with its order number,
 * starting payment from SDK parameters, and tip, status, hint and empty displays.
 */
package com.lantalio.presentation.mvp.contract;

import com.lantalio.data.bean.result.SDKChangePriceInfo;
import com.lantalio.presentation.mvp.view.OrderDetailView;

import qunar.sdk.pay.core.base.SdkParam;

public interface SdkPayView extends OrderDetailView{
    void showChangePrice(SDKChangePriceInfo info);

    void showResult(String result,String orderNo);

    void startPay(SdkParam sdkParam);

    void showTip(String msg);

    void showStatus(String msg);

    void showHint(String msg);

    void showEmpty();

}
