/*
 * Contract an order detail screen fulfils for its presenter. It covers styled adult, child and
 * infant text with passenger payment items, departure info, and a price header with a currency
 * symbol. It also covers a total plus a second USD total with price items, info items, a subtitle
 * and title, and info handed over for later rendering.
 */
package com.lantalio.presentation.mvp.view;

import android.text.SpannableStringBuilder;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.payment.PaymentItem;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.MvpView;

import java.util.List;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;

public interface OrderDetailView extends MvpView {

    public void showPassengers(SpannableStringBuilder adultText, SpannableStringBuilder childText, SpannableStringBuilder infantText, List<PaymentItem> items);

    public void showDepartInfo(FInfos infos);

    public void showPriceHeader(FlightOrderDetailResult$FlightOrderDetailDataNew orderDetailData, String symbol);

    public void showTotal(String total, String usdTotal, List<PaymentItem> paymentItems);

    public void showInfoItems(List<PaymentItem> items);

    public void setInfos(FInfos infos);

    public void showSubtitle(String subtitle, String title);

    void setUsdVisible(boolean visible);
}
