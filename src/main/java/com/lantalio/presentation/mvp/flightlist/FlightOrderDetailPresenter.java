/*
 * Drives an order detail screen from a Bundle: onCreate restores the request param and any cached
 * result, finishes the view when the param is missing, and otherwise either reloads through
 * loadOrderDetail(2) or refreshes from the cached result. loadOrderDetail fills the param with the
 * current user and currency, shows loading, raises detailLoading and runs the injected UseCase
 * with an OrderDetailSubscriber. Static helpers take the presenter as an argument and act on its
 * view and flags. onDestroy nulls both view and service, so no load may start after it.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lantalio.data.bean.request.FlightOrderDetailParam;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;
import com.lantalio.domain.interactor.UseCase;
import com.lantalio.presentation.mvp.contract.FlightOrderDetailView;
import com.lantalio.presentation.ui.activity.flight.PaymentActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.ConditionalRunner;
import com.lantalio.utils.UserManager;

public final class FlightOrderDetailPresenter extends OrderDetailPresenter {

    public FlightOrderDetailParam orderParam;

    public FlightOrderDetailResult orderResult;

    public String fromSource;

    public String moneyCode; // 货币类型

    public String currencySymbol;

    /**
     * Set by loadOrderDetail() just before the request runs; cleared only through resetDetailLoading.
     */
    boolean detailLoading = false;

    /**
     * Set by the constructor and nulled by onDestroy; loadOrderDetail uses it for both setParam
     * and execute.
     */
    UseCase service;

    static String getServerErrorText(FlightOrderDetailPresenter presenter) {
        return presenter.getString(R.string.net_server_error);
    }

    /**
     * A result is valid only when result, bstatus, data and orderDetailData are all non-null and
     * bstatus.code is 0; for example code 1 or null data counts as invalid. Both Func0s are built
     * first, but only one is called: invalid results return ShowOrderErrorAction's value with
     * refresh passed through, valid ones AlwaysTrueCondition's.
     */
    static boolean handleOrderResult(FlightOrderDetailPresenter presenter, FlightOrderDetailResult result,
                                     boolean refresh) {
        boolean invalid = !(result != null && result.bstatus != null && result.bstatus.code == 0
                && result.data != null && result.data.orderDetailData != null);
        rx.functions.Func0<Boolean> errorFunc = new ShowOrderErrorAction(presenter, result, refresh);
        rx.functions.Func0<Boolean> successFunc = new AlwaysTrueCondition(presenter);
        return invalid ? errorFunc.call() : successFunc.call();
    }

    static String getRefundingText(FlightOrderDetailPresenter presenter) {
        return presenter.getString(R.string.order_status_refunding);
    }

    /**
     * Clears the flag raised by loadOrderDetail and always returns false.
     */
    static boolean resetDetailLoading(FlightOrderDetailPresenter presenter) {
        presenter.detailLoading = false;
        return false;
    }

    @Override
    public final void attachView(Object view) {
        this.view = (FlightOrderDetailView) view;
    }

    public FlightOrderDetailPresenter(UseCase service) {
        this.service = service;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // savedInstanceState must be non-null, since all four values are read from it without a
        // check.
        orderParam = (FlightOrderDetailParam) savedInstanceState.getSerializable("FlightOrderDetailParam");
        orderResult = (FlightOrderDetailResult) savedInstanceState.getSerializable("FlightOrderDetailResult");
        fromSource = savedInstanceState.getString("from_source");
        String tMoneyCode = savedInstanceState.getString("money_code");
        // An empty or missing money_code falls back to CommonUtils.getCurrencyCode(); the symbol
        // is then derived from whichever code was chosen.
        moneyCode = TextUtils.isEmpty(tMoneyCode) ? CommonUtils.getCurrencyCode() : tMoneyCode;
        currencySymbol = CommonUtils.getCurrencySymbolByCode(moneyCode);

        // Without a param the view is finished and the cached result is never checked.
        if (orderParam == null) {
            ((FlightOrderDetailView) view).finish();
            return;
        }

        // A missing result, a missing or non-zero status or null data triggers loadOrderDetail(2) through
        // OrderDetailRefreshAction. Otherwise RefreshOrderAction runs.
        ConditionalRunner.ifElse(orderResult == null
                || orderResult.bstatus == null
                || orderResult.bstatus.code != 0
                || orderResult.data == null, new OrderDetailRefreshAction(this), new RefreshOrderAction(this));
    }

    /**
     * source goes to service.setParam together with the param; onCreate passes 2.
     */
    public final void loadOrderDetail(int source) {
        if (orderParam != null) {
            UserManager.getInstance();
            orderParam.userId = UserManager.getUserId();
            UserManager.getInstance();
            orderParam.userName = UserManager.getUserName();
            UserManager.getInstance();
            orderParam.uuid = UserManager.getUserUuid();
            orderParam.moneyCode = moneyCode;
            orderParam.isNeedCheck = false;
        }
        ((FlightOrderDetailView) view).showLoading();
        service.setParam(orderParam, source);
        // The flag is raised before execute, so a subscriber that reads or resets it during
        // execution sees the load as running.
        detailLoading = true;
        // The presenter is passed as both constructor arguments of the subscriber.
        service.execute(new OrderDetailSubscriber(this, this));
    }

    public final boolean isDetailLoading() {
        return detailLoading;
    }

    @Override
    protected final int getErrorAction(int bserror) {
        // bserror 2 maps to 17; every other code, 0 included, maps to 18.
        switch (bserror) {
            case 2:
                return 17;
            default:
                return 18;
        }
    }

    @Override
    public final void onDestroy() {
        if (view != null) {
            view = null;
        }
        // Unsubscribing before nulling ends the running request's subscription; loadOrderDetail
        // must not be called afterwards.
        if (service != null) {
            service.unsubscribe();
            service = null;
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The && short-circuits, so data is read only for request code 5; a missing
            // refund_result extra counts as false, and ShowLoadErrorAction then does not run.
            boolean isNeedRefund = (requestCode == 5) && data.getBooleanExtra("refund_result", false);

            ConditionalRunner.ifTrue(isNeedRefund, new ShowLoadErrorAction(this));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the result and param are saved, under the keys onCreate reads; from_source and
        // money_code are not written here.
        outState.putSerializable("FlightOrderDetailResult", orderResult);
        outState.putSerializable("FlightOrderDetailParam", orderParam);
    }


    /**
     * Reads orderResult.data.orderDetailData without checks, so a loaded result must be present;
     * LoadOrderDetailAction runs only when orderInfo exists.
     */
    public final void checkOrderInfo() {
        ConditionalRunner.ifTrue(orderResult.data.orderDetailData.orderInfo != null,
                        new LoadOrderDetailAction(this));
    }

    public final void checkFlightInfo() {
        FlightOrderDetailResult orderDetail = orderResult;
        // ShowTgqRulesAction needs a result whose first flightInfo entry exists; a null link
        // anywhere in the chain, an empty list or a null first entry picks ClearTgqRulesAction.
        ConditionalRunner.ifElse(orderDetail != null &&
                        orderDetail.data != null &&
                        orderDetail.data.orderDetailData != null
                        && !ArrayUtils.isEmpty(orderDetail.data.orderDetailData.flightInfo)
                        && orderDetail.data.orderDetailData.flightInfo.get(0) != null,
                new ShowTgqRulesAction(this), new ClearTgqRulesAction(this));
    }

    public final void goToPayment() {
        // Precondition: orderResult, its data and orderDetailData are non-null; when orderInfo is
        // null the method does nothing.
        FlightOrderDetailResult$FlightOrderDetailDataNew data = orderResult.data.orderDetailData;

        if (data.orderInfo != null) {

            // A non-empty cashierTouchUrl stops here with a message and never opens
            // PaymentActivity.
            if (!TextUtils.isEmpty(data.cashierTouchUrl)) {
                ((FlightOrderDetailView) view).showMessage(getString(R.string.inter_flight_not_support_cashier));
            } else {

                // flag is true only for exactly two order numbers of which exactly one can pay:
                // canPay true,false or false,true shows payNotice, while true,true, false,false,
                // or one or three entries go on to payment.
                boolean flag = data.orderInfo != null &&
                        !ArrayUtils.isEmpty(data.orderInfo.orderNo)
                        && data.orderInfo.orderNo.size() == 2
                        && ((data.orderInfo.orderNo.get(0).canPay && !data.orderInfo.orderNo.get(1).canPay)
                        || (!data.orderInfo.orderNo.get(0).canPay && data.orderInfo.orderNo.get(1).canPay));

                if (flag) {
                    ((FlightOrderDetailView) view).showMessage(data.orderInfo.payNotice);
                } else {
                    Bundle bundle = new Bundle();
                    // The whole data object, not only orderDetailData, is handed to
                    // PaymentActivity.
                    bundle.putSerializable("info_from_order_fill",
                            orderResult.data);
                    bundle.putBoolean("is_from_orderfill", false);
                    ((FlightOrderDetailView) view).startActivity3(PaymentActivity.class,
                            bundle);
                }
            }
        }
    }

    /**
     * false shows the user-error dialog and leaves loading visible; true hides loading and shows a
     * network-failure toast.
     */
    static void showRequestError(FlightOrderDetailPresenter presenter, boolean networkFailed) {
        if (!networkFailed) {
            ((FlightOrderDetailView) presenter.view).showErrorDialog(presenter.getString(R.string.net_user_error));
        } else {
            ((FlightOrderDetailView) presenter.view).hideLoading();
            ((FlightOrderDetailView) presenter.view).showToast(presenter.getString(R.string.tip_network_failed));
        }
    }
}
