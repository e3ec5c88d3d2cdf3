package com.lantalio.presentation.mvp.contract;

import com.lantalio.data.bean.result.SDKChangePriceInfo;
import com.lantalio.presentation.mvp.view.OrderDetailView;

import qunar.sdk.pay.core.base.SdkParam;

/**
 * The payment page as FlightPayPresenter drives it.
 */
public interface FlightPayView extends OrderDetailView {

    void startPay(SdkParam param);

    void showHint(String message);

    /**
     * A dialog whose button retries.
     */
    void showTip(String title, String msg);

    /**
     * A confirm dialog that leads back to the flight list.
     */
    void showNoticeDialog(String msg);

    void showChangePrice(SDKChangePriceInfo sdkChangePriceInfo);

    void showInfo(String desc);
}
