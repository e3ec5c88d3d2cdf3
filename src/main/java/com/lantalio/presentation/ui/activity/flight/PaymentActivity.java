/*
 * Payment screen built on OrderView: the injected FlightPayPresenter does the work and calls back
 * through PaymentView methods to show dialogs, hints and price changes, and to start the cashier.
 * Each dialog button gets a listener object built around this activity, so the retry,
 * back-to-flight-list, pay-with-new-price and finish actions live in those listener classes.
 * injectDependencies sets both payPresenter and the inherited presenter field from one component.
 * Back from order fill asks for confirmation, and openOrderDetail picks how order detail is
 * opened.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.request.FlightOrderDetailParam;
import com.lantalio.data.bean.result.SDKChangePriceInfo;
import com.lantalio.data.bean.result.SDKPayInfo;
import com.lantalio.presentation.injection.component.ComponentBuilder;
import com.lantalio.presentation.injection.component.PaymentComponent;
import com.lantalio.presentation.module.AdModule;
import com.lantalio.presentation.mvp.contract.PaymentView;
import com.lantalio.presentation.mvp.flightlist.FlightPayPresenter;
import com.lantalio.presentation.mvp.view.OrderView;
import com.lantalio.qua.R;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.OrderDetailParamFactory;
import com.lantalio.utils.inject.InjectView;

import qunar.sdk.pay.core.base.SdkParam;
import qunar.sdk.pay.utils.QCashier;

public class PaymentActivity extends OrderView implements View.OnClickListener, PaymentView {

    @InjectView(R.id.btn_pay)
    private Button btnPay;
    FlightPayPresenter payPresenter;
    PaymentComponent component;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    protected final void initViews() {
        toolbar.setTitle(getString(R.string.inter_flight_payment_title));
        setLeftLogEventName("PaymentBack");

        setTheme(R.style.AppTheme);
        btnPay.setText(getResources().getString(R.string.payment_pay_now));

        // The inherited title and subtitle views are pointed at this layout's price and
        // price-symbol text views.
        titleView = (TextView) findViewById(R.id.tv_price);
        subtitleView = (TextView) findViewById(R.id.tv_price_symbol);
    }

    @Override
    protected final void initListeners() {
        infoContainer.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    @Override
    protected final void injectDependencies() {
        // Injection fills payPresenter, so presenter has to be assigned after inject or it would
        // stay null.
        component = ComponentBuilder.builder().appComponent(getAppComponent()).activityHelper(createActivityHelper())
                .adModule(new AdModule()).build();
        component.inject(this);
        presenter = payPresenter;
    }

    //实现接口的方法
    @Override
    public final void showToast(String message) {
        DialogUtils.showDialog(this, message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(infoContainer)) {
            ((PaymentView) payPresenter.view).showTgqRules();
            LocaleEventLogger.logEventWithLocale("PaymentFlightInfoExpand");
        } else if (v.equals(btnPay)) {
            payPresenter.payNow();
        }
    }

    @Override
    public final void startPay(SdkParam param) {
        // 客户端支付
        QCashier.pay(this, param, 16);
    }

    @Override
    public final void showTgqRules() {
        // Nothing is shown without infoRenderer. With refund rules from the presenter the rules
        // dialog opens; otherwise the plain custom dialog gets null in their place.
        if (infoRenderer != null) {
            MergedTgqRulesStruct tgqRulesStruct = payPresenter.getTgqRules();
            if (tgqRulesStruct != null) {
                DialogUtils.showRefundRulesDialog(this, infoRenderer, tgqRulesStruct);
            } else {
                DialogUtils.showCustomDialog(this, infoRenderer, null);
            }
        }
    }

    @Override
    public final void showHint(String message) {
        // "Choose flight again" runs the flight list listener, and "pay later" runs the retry
        // listener.
        DialogUtils.showTwoButtonDialog(this, message,
                getString(R.string.choose_flight_again),
                getString(R.string.pay_later),
                createFlightListListener(),
                createRetryListener());
    }

    @Override
    public final void showTip(String title, String msg) {
        // The dialog's button runs the retry listener.
        DialogUtils.showDialogWithButtonText(this, title, msg, createRetryListener());
    }

    @Override
    public final void showNoticeDialog(String msg) {
        // Confirming leads to the flight list listener.
        DialogUtils.showConfirmDialog(this, msg, createFlightListListener());
    }

    @Override
    public final void showChangePrice(SDKChangePriceInfo sdkChangePriceInfo) {
        // A null info gives a null pay info and the default title; a non-null one with an empty
        // userTip also falls back to the default title. The pay-with-new-price button hands the
        // pay info to its listener.
        SDKPayInfo sdkPayInfo = sdkChangePriceInfo == null ? null : sdkChangePriceInfo.flightSDKPayInfo;
        String usertip = sdkChangePriceInfo == null ? "" : sdkChangePriceInfo.userTip;
        String title = TextUtils.isEmpty(usertip) ? getString(R.string.continue_payment_tip_title) : usertip;
        DialogUtils.showTwoButtonDialog(this, title,
                getString(R.string.pay_with_new_price),
                getString(R.string.pay_later),
                new PaymentPayInfoDialogListener(this, sdkPayInfo),
                createRetryListener());
    }

    private DialogInterface.OnClickListener createRetryListener() {
        return new PaymentRetryDialogListener(this);
    }

    private DialogInterface.OnClickListener createFlightListListener() {
        return new PaymentFlightListDialogListener(this);
    }

    @Override
    public void onBackPressed() {
        // Outside order fill, back works as usual. From order fill, a dialog that cannot be
        // cancelled asks whether to return home through PaymentFinishDialogListener or to keep
        // paying, which just dismisses it.
        if (!payPresenter.isFromOrderFill()) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this).setTitle(getText(R.string.string_notice))
                    .setMessage(getText(R.string.not_finish_payment))
                    .setPositiveButton(R.string.back_to_home, new PaymentFinishDialogListener(this))
                    .setNegativeButton(R.string.continue_payment, new DismissDialogListener(this))
                    .setCancelable(false).show();
        }
    }

    @Override
    public final void showInfo(String desc) {
        // An empty description shows nothing; otherwise "choose again" goes to the flight list and
        // "continue pay" only closes the dialog.
        if (!TextUtils.isEmpty(desc)) {
            DialogUtils.showTwoButtonDialogWithBold(this, desc,
                    getResources().getString(R.string.choose_again),
                    getString(R.string.continue_pay),
                    createFlightListListener(),
                    new DismissDialogListener(this), true);
        }
    }

    // 跳转到订单详情
    void openOrderDetail(boolean fromOrderFill) {
        // From order fill, the presenter's local order becomes detail params plus its money code.
        // Otherwise order detail opens with no data and RESULT_OK is set, which the caller
        // receives when this screen finishes.
        if (fromOrderFill) {
            FlightNewLocalOrderInfoList.LocalOrderInfo order = payPresenter.getLocalOrderInfo();
            FlightOrderDetailParam param = OrderDetailParamFactory.toOrderDetailParam(order);
            Bundle data = new Bundle();
            data.putSerializable("FlightOrderDetailParam", param);
            data.putString("money_code", order.moneyCode);
            startActivityWithFlag(OrderDetailActivity.class, data, false);
        } else {
            openActivity(OrderDetailActivity.class, null);
            setResult(RESULT_OK);
        }
    }
}
