package com.lantalio.presentation.mvp.contract;

import android.os.Bundle;
import android.view.View;

import com.lantalio.data.bean.VendorRoute;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.result.FlightTgqInfoResult;
import com.lantalio.presentation.mvp.MvpView;
import com.lantalio.presentation.ui.widget.OtaInfoBottomView;

/**
 * The vendor (OTA) list of one flight as FlightOtaDetailPresenter drives it.
 */
public interface FlightOtaDetailView extends MvpView {

    void showPage();

    OtaInfoBottomView createInfoView(int visibility, String price, String pricecontent, String haxing);

    void showCabinDes(String des);

    void showPosition(int nwErrCode);

    void showContent();

    void hideError();

    void showTgqError(String msg);

    void showRefreshing();

    void showInfoDialog(View view);

    void showTgqInfo(FlightTgqInfoResult tgqInfoResult);

    /**
     * Opens the booking page with the chosen vendor.
     */
    void showDetail(Bundle bundle);

    /**
     * Shows the flight and one offer a vendor, the selected one marked.
     */
    void showVendors(VendorRoute route, ExchangeRate rate, int selected);

    void showLoginDialog();
}
