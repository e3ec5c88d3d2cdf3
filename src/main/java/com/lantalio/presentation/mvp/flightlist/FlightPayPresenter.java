/*
 * Presents an unpaid flight order and hands payment to an SDK. onCreate validates the order passed
 * in the bundle, closes the screen if anything needed is missing, and otherwise fills the price,
 * currency, order number and payment fields before rendering through inherited helpers. payNow
 * starts the SDK with the stored payment tokens. The SDK's answer returns through
 * onActivityResult: success opens the result screen with the current total, and a price-change
 * reply is routed by its changeCode. totalPrice is shared between these paths, because a code 7
 * change rewrites it.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailData;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;
import com.lantalio.data.bean.result.SDKChangePriceInfo;
import com.lantalio.data.bean.result.SDKPayInfo;
import com.lantalio.flight.api.LocalOrderApi;
import com.lantalio.json.JsonUtils;
import com.lantalio.presentation.mvp.contract.FlightPayView;
import com.lantalio.presentation.ui.activity.flight.PayResultActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.LocaleEventLogger;

import qunar.sdk.pay.core.base.SdkParam;

public final class FlightPayPresenter
    extends OrderDetailPresenter
{
    /**
     * payNow and getLocalOrderInfo both go through this helper. onDestroy sets it to null.
     */
    LocalOrderApi payHelper;
    private String fKey;
    private String moneyType;
    private String orderNo;
    private boolean fromOrderFill;
    protected FlightOrderDetailResult$FlightOrderDetailData orderDetail;
    protected FlightOrderDetailResult$FlightOrderDetailDataNew orderDetailNew;
    /**
     * Starts as an empty string and keeps that value when setPayInfo receives null. In that case
     * fKey and payToken stay null.
     */
    private String cashierUrl = "";
    private String payToken;
    private String totalPrice;
    private ExchangeRate exchangeRate;

    @Override
    public final void attachView(Object o)
    {
        this.view = (FlightPayView) o;
    }
    
    public FlightPayPresenter(LocalOrderApi payHelper)
    {
        this.payHelper = payHelper;
    }
    
    @Override
    public final void onCreate(Bundle bundle)
    {
        this.orderDetail = ((FlightOrderDetailResult$FlightOrderDetailData)bundle.getSerializable("info_from_order_fill"));
        // Every nested value used later without checks is validated here: the main order number,
        // the first flight, and the first pre-pay order info. Any gap shows the server-error tip
        // and closes the screen.
        if ((this.orderDetail == null) || (this.orderDetail.orderDetailData == null) || (this.orderDetail.orderDetailData.orderInfo == null) || (ArrayUtils.isEmpty(this.orderDetail.orderDetailData.orderInfo.orderNo)) || (this.orderDetail.orderDetailData.orderInfo.orderNo.get(0) == null) || (TextUtils.isEmpty(this.orderDetail.orderDetailData.orderInfo.orderNo.get(0).mainNo)) || (this.orderDetail.orderDetailData.flightInfo == null) || (ArrayUtils.isEmpty(this.orderDetail.orderDetailData.flightInfo)) || (this.orderDetail.orderDetailData.flightInfo.get(0) == null) || (this.orderDetail.orderDetailData.flightInfo.get(0).flight == null) || (ArrayUtils.isEmpty(this.orderDetail.orderDetailData.genFlightPrePayOrderInfo())) || (this.orderDetail.orderDetailData.genFlightPrePayOrderInfo().get(0) == null))
        {
            ((FlightPayView) view).showMessage(getString(R.string.net_server_error_tip));
            ((FlightPayView) view).finish();
            return;
        }
        else
        {
            this.orderDetail.orderDetailData.initPassengerAgeType();
            // orderDetailNew refers to the same object as orderDetail.orderDetailData, taken after
            // initPassengerAgeType has run on it.
            this.orderDetailNew = this.orderDetail.orderDetailData;
            this.fromOrderFill = bundle.getBoolean("is_from_orderfill");
            this.exchangeRate = CommonUtils.checkExchangeRate(this.orderDetail.exchangeRate, this.getRootView());
            // The symbol comes from the checked rate's code, so moneyType and exchangeRate always
            // match.
            this.moneyType = CommonUtils.getCurrencySymbolByCode(this.exchangeRate.moneyCode);
            // Starts as the order's own total. A code 7 price change replaces it, and the success
            // branch forwards whichever value is current.
            this.totalPrice = this.orderDetail.orderDetailData.orderInfo.totalPrice;
            this.setPayInfo(this.orderDetail.orderDetailData.sdkPayInfo);
        }
        this.orderNo = orderDetailNew.orderInfo.orderNo.get(0).mainNo;
        // The change-price notice appears only when arriving from the order fill screen with a
        // non-empty notice.
        if ((this.fromOrderFill) && (this.orderDetail.submitData != null) && (!TextUtils.isEmpty(this.orderDetail.submitData.changePriceNotice)) && (this.orderDetail.submitData != null) && (!TextUtils.isEmpty(this.orderDetail.submitData.changePriceNotice)))
        {
            ((FlightPayView) view).showNoticeDialog(this.orderDetail.submitData.changePriceNotice);
        }
        // These rendering helpers are inherited. Passenger rows are added only when the passenger
        // list is non-empty.
        showFlight(this.orderDetailNew);
        if (!ArrayUtils.isEmpty(this.orderDetailNew.passenger))
        {
            addPassengerItems(this.orderDetailNew.passenger);
        }
        addContactItems(this.orderDetailNew);
        showPrice(this.orderDetailNew, this.exchangeRate, this.moneyType);
    }
    
    @Override
    public final void onDestroy()
    {
        this.view = null;
        payHelper = null;
    }
    
    @Override
    public final void onSaveInstanceState(Bundle bundle){}
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only request code 16 with result code -1, which is Activity.RESULT_OK, is handled. A
        // missing action extra defaults to 0, which matches no case.
        if ((resultCode == -1) && (intent != null) && (requestCode == 16)){
            switch (intent.getIntExtra("qunar_pay_action", 0))
            {
                case 1:
                    // On payment success, the result screen receives the current total, currency
                    // symbol, rate, order number and origin flag, and this screen closes.
                    Bundle localBundle = new Bundle();
                    localBundle.putBoolean("result_pay", true);
                    localBundle.putString("result_pay_price", this.totalPrice);
                    localBundle.putSerializable("result_pay_info", this.orderDetail);
                    localBundle.putString("result_pay_money_type", this.moneyType);
                    localBundle.putSerializable("result_order_exchange_rate", this.exchangeRate);
                    localBundle.putString("result_order_no", this.orderNo);
                    localBundle.putBoolean("is_from_orderfill", this.fromOrderFill);
                    ((FlightPayView) view).startActivityWithFlag(PayResultActivity.class, localBundle, true);
                    ((FlightPayView) view).finish();
                    break;
                case 6:
                    ((FlightPayView) view).showMessage(FlightApplication.getContext().getString(R.string.net_server_error));
                    break;
                case 2:
                    ((FlightPayView) view).showToast(FlightApplication.getContext().getResources().getString(R.string.inter_flight_sdk_payment_result));
                    break;
                case 7:
                    // The price-change payload arrives as JSON under changeInfo. If parsing fails
                    // or yields null, the method returns without showing anything.
                    String str1 = intent.getStringExtra("changeInfo");
                    SDKChangePriceInfo localSDKChangePriceInfo;
                    try {
                        localSDKChangePriceInfo = JsonUtils.fromJson(str1, SDKChangePriceInfo.class);
                    } catch (Exception localException) {
                        localSDKChangePriceInfo = null;
                    }
                    if (localSDKChangePriceInfo == null) {
                        return;
                    }
                    int changeCode = localSDKChangePriceInfo.changeCode;
                    String userTip = localSDKChangePriceInfo.userTip;
                    switch (changeCode) {
                        // Any code not listed, such as 8, shows the plain tip with an empty second
                        // text.
                        default:
                            ((FlightPayView) view).showTip(userTip, "");

                            break;
                        case 1:
                            ((FlightPayView) view).showTip(userTip, "");

                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            // Codes 2 to 5 show a hint when coming from order fill. Otherwise they
                            // show a tip carrying the pay_later string.
                            if (this.fromOrderFill) {
                                ((FlightPayView) view).showHint(userTip);
                            }
                            else {
                                ((FlightPayView) view).showTip(userTip, FlightApplication.getContext().getResources().getString(R.string.pay_later));
                            }

                            break;
                        case 6:
                            ((FlightPayView) view).showTip(userTip, "");
                            break;
                        case 9:
                        case 11:
                        case 24:
                            ((FlightPayView) view).showTip(userTip, FlightApplication.getContext().getResources().getString(R.string.pay_later));

                            break;
                        case 7:
                            // The new price is stored before it is shown, so a later success
                            // result forwards the changed total.
                            this.totalPrice = localSDKChangePriceInfo.newPrice;
                            ((FlightPayView) view).showChangePrice(localSDKChangePriceInfo);

                            break;
                        case 10:
                            ((FlightPayView) view).showTip(userTip, "");

                            break;
                        case 22:
                            ((FlightPayView) view).showTip(userTip, "");

                            break;
                        case 25:
                            // Code 25 shows info when coming from order fill, and a plain tip
                            // otherwise.
                            if (this.fromOrderFill) {
                                ((FlightPayView) view).showInfo(userTip);
                            }
                            else {
                                ((FlightPayView) view).showTip(userTip, "");
                            }

                            break;
                        case 500:
                            ((FlightPayView) view).showTip(userTip,"");
                            break;
                        case 501:
                            ((FlightPayView) view).showTip(userTip,FlightApplication.getContext().getResources().getString(R.string.payment_view_details));
                            break;
                    }

                    break;
            }
        }
    }
    
    public final void payNow() {
        // Uses the cashier URL, token and key copied by setPayInfo. The event is logged after the
        // view is asked to start payment.
        SdkParam localSdkParam = this.payHelper.createPayParam("YOUR_WECHAT_APP_ID", this.cashierUrl, this.payToken, this.fKey);
        ((FlightPayView) this.view).startPay(localSdkParam);
        LocaleEventLogger.logEventWithLocale("PaymentPayNow");
    }
    
    public final void setPayInfo(SDKPayInfo payInfo)
    {
        // A null payInfo leaves the earlier values untouched.
        if (payInfo != null)
        {
            this.cashierUrl = payInfo.sdkCashierUrl;
            this.fKey = payInfo.fKey;
            this.payToken = payInfo.payToken;
        }
    }
    
    public final FlightNewLocalOrderInfoList.LocalOrderInfo getLocalOrderInfo()
    {
        // Looks up the order by the main order number set in onCreate.
        return this.payHelper.findLocalOrderInfo(this.orderNo);
    }
    
    public final boolean isFromOrderFill()
    {
        return this.fromOrderFill;
    }
    
    public final MergedTgqRulesStruct getTgqRules()
    {
        // Returns the first flight's rules, or null when there is no first flight.
        FlightOrderDetailResult$FlightOrderDetailDataNew localFlightOrderDetailDataNew = orderDetail.orderDetailData;
        if ((!ArrayUtils.isEmpty(localFlightOrderDetailDataNew.flightInfo)) && (localFlightOrderDetailDataNew.flightInfo.get(0) != null)) {
            return localFlightOrderDetailDataNew.flightInfo.get(0).tgqRules;
        }
        return null;
    }

}
