/*
 * Base activity that renders an order detail screen from presenter calls, with most views bound
 * through @InjectView ids. showPassengers and showPriceHeader each clear their PaymentItemView and
 * inflate a fresh header into it. showTotal and setUsdVisible then write into the price header
 * kept in priceHeaderView, so they depend on showPriceHeader having run first. Departure info is
 * drawn at once into departLayout, while setInfos only stores an OrderInfoFiller in infoRenderer.
 */
package com.lantalio.presentation.mvp.view;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.payment.PaymentItem;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.ui.widget.payment.PaymentItemView;
import com.lantalio.qua.R;
import com.lantalio.tools.TextViewUtils;
import com.lantalio.utils.ContentFiller;
import com.lantalio.utils.OtaItemViewUtils;
import com.lantalio.utils.inject.InjectView;

import java.util.List;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;

public abstract class OrderView extends MVPActivity implements OrderDetailView {

    @InjectView(id = R.id.pivPas)
    protected PaymentItemView passengerView;

    @InjectView(id = R.id.pivInfo)
    protected PaymentItemView infoView;

    @InjectView(id = R.id.pivPrice)
    protected PaymentItemView priceView;

    @InjectView(id = R.id.ll_depart)
    protected LinearLayout departLayout;

    @InjectView(id = R.id.ll_info_view)
    protected View infoContainer;

    /**
     * Not injected; showSubtitle does nothing until both are assigned.
     */
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Created by setInfos; nothing is drawn until its fillContent is called with a container.
     */
    protected ContentFiller infoRenderer;
    TextView passengerTitleView;
    TextView infantView;
    TextView childView;
    TextView adultView;
    View priceHeaderView;

    @Override
    public final void showPassengers(SpannableStringBuilder adultText, SpannableStringBuilder childText, SpannableStringBuilder infantText, List<PaymentItem> items) {
        // A fresh header is inflated on every call without attaching it, then added only after
        // removeAllViews, so repeated calls replace the header instead of stacking copies.
        View customHeader = getLayoutInflater().inflate(R.layout.activity_payment_passenger_header, passengerView, false);
        adultView = (TextView) customHeader.findViewById(R.id.tvAdult);
        childView = (TextView) customHeader.findViewById(R.id.tvChild);
        infantView = (TextView) customHeader.findViewById(R.id.tvInfant);
        passengerTitleView = (TextView) customHeader.findViewById(R.id.tv_passenger_title);
        passengerTitleView.setText(getResources().getString(R.string.payment_passenger));
        passengerTitleView.setVisibility(View.VISIBLE);
        passengerView.removeAllViews();
        passengerView.addView(customHeader);
        passengerView.setItems(items);

        // Spannable styling is kept; the styled text reaches the three count views.
        TextViewUtils.setText(adultView, adultText);
        TextViewUtils.setText(childView, childText);
        TextViewUtils.setText(infantView, infantText);

    }

    @Override
    public final void showInfoItems(List<PaymentItem> items) {
        infoView.removeAllViews();
        // Info rows are given the text_color_333333 resource, unlike the passenger and price rows.
        infoView.setItems(items, R.color.text_color_333333);
    }

    @Override
    public final void showPriceHeader(FlightOrderDetailResult$FlightOrderDetailDataNew orderDetailData, String symbol) {
        // Null data returns before priceHeaderView is replaced, so showTotal and setUsdVisible
        // keep using the previous header, or throw if none was ever inflated.
        if (orderDetailData == null) return;

        LayoutInflater inflater = getLayoutInflater();
        //价格标题头
        priceHeaderView = inflater.inflate(R.layout.activity_payment_price_header, passengerView, false);
        priceView.removeAllViews();
        priceView.addView(priceHeaderView);

        ((TextView) priceHeaderView.findViewById(R.id.tv_price_symbol)).setText(symbol);
    }

    /**
     * Writes into priceHeaderView, so showPriceHeader must have run with non-null data first.
     */
    @Override
    public final void showTotal(String total, String usdTotal, List<PaymentItem> items) {
        ((TextView) priceHeaderView.findViewById(R.id.tvTotal)).setText(total);
        ((TextView) priceHeaderView.findViewById(R.id.usd_price)).setText(usdTotal);
        priceView.setItems(items);
    }

    @Override
    public final void showSubtitle(String subtitle, String title) {
        if (titleView == null || subtitleView == null) return;
        subtitleView.setText(subtitle);
        titleView.setText(title);
    }

    @Override
    public final void setUsdVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden USD part takes no space in the header.
        priceHeaderView.findViewById(R.id.usd_container).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showDepartInfo(FInfos infos){
        OtaItemViewUtils.fillDepartViews(this, infos, departLayout);
    }

    @Override
    public final void setInfos(FInfos infos) {
        // Only stores the info; unlike showDepartInfo, nothing is drawn here.
        infoRenderer = new OrderInfoFiller(this, infos);
    }
}
