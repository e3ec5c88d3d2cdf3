/*
 * Drives the flight order list screen. initOrderList picks a mode from the login state and loads
 * the cached local orders. It then shows the list, offers to bind the local orders, or requests
 * orders with the local order numbers attached. loadOrders builds an OrderListParam for one of
 * several load modes. requestOrders sends it through orderLoader, with OrderListSubscriber2
 * handling the reply. bindLocalOrders sends the cached orders through localOrderLoader. The view
 * must be attached before any method that touches it, and onDestroy cancels all three loaders.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.Intent;
import android.os.Bundle;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList.LocalOrderInfo;
import com.lantalio.data.bean.request.BindLocalOrderParam;
import com.lantalio.data.bean.request.FlightOrderDetailParam;
import com.lantalio.data.bean.request.OrderLink;
import com.lantalio.data.bean.request.OrderListParam;
import com.lantalio.data.bean.result.BindOrderResult;
import com.lantalio.data.bean.result.OrderListResult;
import com.lantalio.domain.interactor.BaseSubscriber;
import com.lantalio.domain.interactor.CheckoutController;
import com.lantalio.domain.interactor.PaymentController;
import com.lantalio.domain.interactor.ReviewController;
import com.lantalio.json.JsonUtils;
import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.view.OrderListView;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocalOrderCache;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.lantalio.data.bean.request.OrderListParam$LocalOrderListParam;
import com.lantalio.data.bean.result.BindOrderResult$TTSOrderLinkData;
import com.lantalio.data.bean.result.OrderListResult$FlightOrder;
import com.lantalio.data.bean.result.OrderListResult$FlightOrderItem;

public final class OrderListPresenter extends BasePresenter
{
    /**
     * Holds the mode of the latest loadOrders call. showOrderListError uses it to choose between
     * the error view, a toast, and ending load-more.
     */
    int loadMode;
    OrderListResult orderListResult;
    /**
     * A new param is built on every loadOrders call and reused by requestOrders, so calling
     * requestOrders alone resends the same page.
     */
    OrderListParam orderListParam;
    ReviewController bindLoader;
    PaymentController orderLoader;
    CheckoutController localOrderLoader;
    /**
     * The orders already listed; this class only reads it. Its size sets the page index in mode 2
     * and the page size in mode 3.
     */
    List<OrderListResult$FlightOrderItem> orderItems;
    /**
     * Local orders from LocalOrderCache. They are reloaded in initOrderList and showLoadError, and
     * sorted in place by loadWithLocalOrders.
     */
    List<LocalOrderInfo> localOrders;
    /**
     * Set to 5 or 6 by getOrderMode. In openOrderDetail, mode 6 adds the local order's money code
     * to the bundle.
     */
    private int orderMode;
    /**
     * The order number and time of each local order, attached to every OrderListParam. It stays
     * null until local orders have been seen at least once.
     */
    private ArrayList<OrderListParam$LocalOrderListParam> localOrderParams;
    /**
     * Set true when the login request returns with the user logged in, and cleared by
     * clearBindPending.
     */
    private boolean bindSucceeded;
    
    /**
     * Reports a failed order list response according to loadMode. In modes 0 and 1 it shows a
     * toast when orders are already listed, and the full error view when none are. In mode 2 it
     * shows a toast and ends load-more. Any other mode shows nothing. result.bstatus must be
     * non-null whenever a toast is shown.
     */
    static void showOrderListError(final OrderListPresenter presenter, final OrderListResult result) {
        if (presenter.loadMode != 0 && presenter.loadMode != 1) {
            if (presenter.loadMode == 2) {
                ((OrderListView)presenter.view).showToast(result.bstatus.des);
                ((OrderListView)presenter.view).finishLoadMore();
            }
        }
        else if (!ArrayUtils.isEmpty(presenter.orderItems)) {
            ((OrderListView)presenter.view).showToast(result.bstatus.des);
        }
        else {
            ((OrderListView)presenter.view).showErrorView();
        }
    }
    
    /**
     * orderLoader fetches the list, localOrderLoader binds the local orders, and bindLoader is run
     * by turnOffBindPrompt.
     */
    public OrderListPresenter(final PaymentController orderLoader, final ReviewController bindLoader, final CheckoutController localOrderLoader) {
        this.bindSucceeded = false;
        this.orderLoader = orderLoader;
        this.bindLoader = bindLoader;
        this.localOrderLoader = localOrderLoader;
    }
    
    @Override
    public final void attachView(final Object orderListView) {
        // The cast means that anything other than an OrderListView throws ClassCastException here.
        this.view = (OrderListView)orderListView;
    }
    
    /**
     * Returns null when the cache has no map, and the unreversed copy when the map has no values.
     * Otherwise it returns a new list in reverse of the map's value order.
     */
    public static List<LocalOrderInfo> loadLocalOrders() {
        final Map localOrderMap = LocalOrderCache.getLocalOrderMap();
        List list2;
        if (localOrderMap != null) {
            final List list = new ArrayList(localOrderMap.values());
            if (!ArrayUtils.isEmpty(list)) {
                list2 = new ArrayList(list.size());
                // Walks backwards through the copy. For example, values A, B, C come back as C, B,
                // A.
                for (int i = list.size() - 1; i >= 0; --i) {
                    list2.add(list.get(i));
                }
            }
            else {
                list2 = list;
            }
        }
        else {
            list2 = null;
        }
        return list2;
    }
    
    public final List<OrderListResult$FlightOrderItem> getOrderItems() {
        return this.orderItems;
    }
    
    public final void initOrderList() {
        this.orderMode = getOrderMode();
        this.localOrders = loadLocalOrders();
        // A logged-out user gets showOrderList directly, and no request is made.
        if (this.orderMode == 6) {
            ((OrderListView)this.view).showOrderList();
        }
        else {
            ((OrderListView)this.view).setLoginTipVisible(8);
            // The bind dialog comes first only when local orders exist and the cached is_bind flag
            // is true. Otherwise the list loads straight away.
            if (!ArrayUtils.isEmpty(this.localOrders) && CacheUtils.getBoolean("is_bind", false)) {
                ((OrderListView)this.view).showBindDialog();
            }
            else {
                this.loadWithLocalOrders();
            }
        }
    }
    
    // 5: logged in, 6: not logged in
    private static int getOrderMode() {
        // The getInstance result is discarded; login state comes from the static isLoggedIn.
        UserManager.getInstance();
        return UserManager.isLoggedIn() ? 5 : 6;
    }
    
    /**
     * Rebuilds localOrderParams from the sorted local orders, then starts a mode 0 load. With no
     * local orders, any earlier params list is kept as it was and is still sent.
     */
    public final void loadWithLocalOrders() {
        if (!ArrayUtils.isEmpty(this.localOrders)) {
            // Sorts localOrders in place, so bindLocalOrders later walks the same order.
            Collections.sort(this.localOrders, new OrderTimeComparator());
            if (this.localOrderParams == null) {
                this.localOrderParams = new ArrayList<OrderListParam$LocalOrderListParam>();
            }
            else {
                this.localOrderParams.clear();
            }
            for (final LocalOrderInfo localOrderInfo : this.localOrders) {
                final OrderListParam$LocalOrderListParam localOrderListParam = new OrderListParam$LocalOrderListParam();
                localOrderListParam.orderNo = localOrderInfo.orderNo;
                localOrderListParam.orderTime = localOrderInfo.orderTime;
                this.localOrderParams.add(localOrderListParam);
            }
        }
        this.loadOrders(0);
    }
    
    /**
     * Sends every local order, together with the user's uuid and name, in one request to
     * localOrderLoader while the loading view shows. BindOrderSubscriber handles the reply. With
     * no local orders it does nothing.
     */
    public final void bindLocalOrders() {
        if (!ArrayUtils.isEmpty(this.localOrders)) {
            final BindLocalOrderParam bindLocalOrderParam = new BindLocalOrderParam();
            bindLocalOrderParam.lolist = new ArrayList<OrderLink>();
            UserManager.getInstance();
            bindLocalOrderParam.uuid = UserManager.getUserUuid();
            UserManager.getInstance();
            bindLocalOrderParam.uname = UserManager.getUserName();
            for (final LocalOrderInfo localOrderInfo : this.localOrders) {
                final OrderLink orderLink = new OrderLink();
                orderLink.qorderid = localOrderInfo.orderNo;
                orderLink.phone = localOrderInfo.getPhone();
                orderLink.otaType = localOrderInfo.otaType;
                orderLink.domain = localOrderInfo.domain;
                orderLink.refer = localOrderInfo.refer;
                orderLink.contactPrenum = localOrderInfo.getContactPrenum();
                bindLocalOrderParam.lolist.add(orderLink);
            }
            ((OrderListView)this.view).showLoading();
            final BindOrderSubscriber bindOrderSubscriber = new BindOrderSubscriber(this);
            this.localOrderLoader.setParam(bindLocalOrderParam, -1);
            this.localOrderLoader.execute(bindOrderSubscriber);
        }
    }
    
    /**
     * Resets the request to the current user and local order params, then sets paging by mode.
     * Modes 0 and 1 start at page 0, and only mode 0 shows the loading view. Mode 3 reloads from
     * page 0. Mode 2 asks for the next page. Any other mode leaves the new param's default paging.
     */
    public final void loadOrders(final int loadMode) {
        this.orderListParam = new OrderListParam();
        UserManager.getInstance();
        this.orderListParam.userName = UserManager.getUserName();
        UserManager.getInstance();
        this.orderListParam.uuid = UserManager.getUserUuid();
        this.loadMode = loadMode;
        this.orderListParam.status = 0;
        this.orderListParam.localOrderList = this.localOrderParams;
        this.orderListParam.orderSource = "haiwai";
        switch (loadMode) {
            case 1: {
                this.orderListParam.pageindex = 0;
                break;
            }
            case 3: {
                this.orderListParam.pageindex = 0;
                if (!ArrayUtils.isEmpty(this.orderItems)) {
                    // Mode 3 fetches everything already listed in one page. For example, 20 items
                    // set pagesize to 20, 10 items keep the default page size, and no items set it
                    // to 15.
                    final int size = this.orderItems.size();
                    if (size > 15) {
                        this.orderListParam.pagesize = size;
                        break;
                    }
                    break;
                }
                else {
                    this.orderListParam.pagesize = 15;
                    break;
                }
            }
            case 2: {
                if (!ArrayUtils.isEmpty(this.orderItems)) {
                    // The next page index comes from integer division by the new param's default
                    // pagesize. For example, 30 items with a page size of 15 give page 2.
                    this.orderListParam.pageindex = this.orderItems.size() / this.orderListParam.pagesize;
                    break;
                }
                break;
            }
            case 0: {
                this.orderListParam.pageindex = 0;
                ((OrderListView)this.view).showLoading();
                break;
            }
        }
        this.requestOrders();
    }
    
    /**
     * Logs the mode and the param as JSON at debug level, then sends orderListParam with loadMode
     * as the request code, using a new subscriber for each request.
     */
    public final void requestOrders() {
        Logger.debug(this.loadMode + "    " + JsonUtils.toJson(this.orderListParam));
        this.orderLoader.setParam(this.orderListParam, this.loadMode);
        this.orderLoader.execute(new OrderListSubscriber2(this));
    }
    
    /**
     * Removes from the local cache the orders that succlist reports. Null data, a null list or an
     * empty list change nothing.
     */
    public static void saveSucceedOrders(final BindOrderResult$TTSOrderLinkData tssOrderLinkData) {
        if (tssOrderLinkData != null && tssOrderLinkData.succlist != null) {
            ArrayList<String> list;
            if (ArrayUtils.isEmpty(tssOrderLinkData.succlist)) {
                list = null;
            }
            else {
                // A copy of succlist is passed to the cache, not the server's list itself.
                list = new ArrayList<String>(tssOrderLinkData.succlist.size());
                for (final String e : tssOrderLinkData.succlist) {
                    try {
                        list.add(e);
                    }
                    catch (Exception ex) {}
                }
            }
            if (!ArrayUtils.isEmpty(list)) {
                LocalOrderCache.removeLocalOrders(list);
            }
        }
    }
    
    /**
     * Reloads the local orders from the cache before showing the message, so later binds and loads
     * use the cache's current contents.
     */
    public final void showLoadError(final String s) {
        this.localOrders = loadLocalOrders();
        ((OrderListView)this.view).showToast(s);
    }
    
    public final void handleActivityResult(final int n, final int n2) {
        // -1 is Activity.RESULT_OK. Other results are ignored.
        if (n2 == -1) {
            // Request 5 only marks the bind as succeeded and notifies the view if the user really
            // is logged in now.
            if (n == 5) {
                UserManager.getInstance();
                if (UserManager.isLoggedIn()) {
                    this.bindSucceeded = true;
                    ((OrderListView)this.view).onLoginSuccess();
                }
            }
            else if (n == 3 && getOrderMode() == 5) {
                this.loadMode = 3;
                this.loadOrders(this.loadMode);
            }
        }
    }
    
    public final void clearBindPending() {
        this.bindSucceeded = false;
    }
    
    public final boolean isLocalOrdersEmpty() {
        return ArrayUtils.isEmpty(this.localOrders);
    }
    
    /**
     * Builds a FlightOrderDetailParam from either a server order (refer 2) or a cached local order
     * (refer 1, with phone and contactPrenum). It wraps the param in a Bundle with from_source and
     * asks the view to open it. Any other object is only logged. The OrderListOrder event is
     * logged in all three cases.
     */
    public final void openOrderDetail(final Object o) {
        boolean canShare = false;
        if (o instanceof OrderListResult$FlightOrder) {
            final OrderListResult$FlightOrder flightOrder = (OrderListResult$FlightOrder)o;
            final FlightOrderDetailParam flightOrderDetailParam = new FlightOrderDetailParam();
            flightOrderDetailParam.orderNo = flightOrder.orderNo;
            UserManager.getInstance();
            flightOrderDetailParam.userName = UserManager.getUserName();
            UserManager.getInstance();
            flightOrderDetailParam.userId = UserManager.getUserId();
            UserManager.getInstance();
            flightOrderDetailParam.uuid = UserManager.getUserUuid();
            flightOrderDetailParam.otaType = flightOrder.otaType;
            flightOrderDetailParam.refer = 2;
            flightOrderDetailParam.domain = flightOrder.host;
            flightOrderDetailParam.orderPrice = flightOrder.orderPrice;
            // imgSize is the screen's pixel width and height joined by a comma, for example
            // 1080,1920.
            flightOrderDetailParam.imgSize = FlightApplication.getContext().getResources().getDisplayMetrics().widthPixels + "," + FlightApplication.getContext().getResources().getDisplayMetrics().heightPixels;
            flightOrderDetailParam.extparams = flightOrder.extparams;
            flightOrderDetailParam.isPreauth = flightOrder.isPreauth;
            // canShare is the inverse of shareOrder, so a shared order gets canShare false.
            if (!flightOrder.shareOrder) {
                canShare = true;
            }
            flightOrderDetailParam.canShare = canShare;
            flightOrderDetailParam.shareOrder = flightOrder.shareOrder;
            flightOrderDetailParam.fromType = 1;
            flightOrderDetailParam.extparams = flightOrder.extparams;
            final Bundle bundle = new Bundle();
            bundle.putString("from_source", "from_order_list");
            bundle.putSerializable("FlightOrderDetailParam", flightOrderDetailParam);
            ((OrderListView)this.view).openOrderDetail(bundle);
        }
        else if (o instanceof LocalOrderInfo) {
            final LocalOrderInfo localOrderInfo = (LocalOrderInfo)o;
            final FlightOrderDetailParam flightOrderDetailParam2 = new FlightOrderDetailParam();
            flightOrderDetailParam2.contactPrenum = localOrderInfo.getContactPrenum();
            flightOrderDetailParam2.orderNo = localOrderInfo.orderNo;
            flightOrderDetailParam2.mobile = localOrderInfo.getPhone();
            flightOrderDetailParam2.domain = localOrderInfo.domain;
            flightOrderDetailParam2.otaType = localOrderInfo.otaType;
            flightOrderDetailParam2.isPreauth = localOrderInfo.isPreauth;
            flightOrderDetailParam2.canShare = localOrderInfo.canShare;
            flightOrderDetailParam2.shareOrder = localOrderInfo.shareOrder;
            flightOrderDetailParam2.fromType = 1;
            flightOrderDetailParam2.orderPrice = localOrderInfo.orderPrice;
            flightOrderDetailParam2.imgSize = FlightApplication.getContext().getResources().getDisplayMetrics().widthPixels + "," + FlightApplication.getContext().getResources().getDisplayMetrics().heightPixels;
            flightOrderDetailParam2.refer = 1;
            flightOrderDetailParam2.extparams = localOrderInfo.extparams;
            final Bundle bundle2 = new Bundle();
            bundle2.putSerializable("FlightOrderDetailParam", flightOrderDetailParam2);
            bundle2.putString("from_source", "from_order_list");
            // Only logged-out mode passes the local order's moneyCode along.
            if (this.orderMode == 6) {
                bundle2.putString("money_code", localOrderInfo.moneyCode);
            }
            ((OrderListView)this.view).openOrderDetail(bundle2);
        }
        else {
            Logger.error("Order Error");
        }
        LocaleEventLogger.logEventWithLocale("OrderListOrder");
    }
    
    /**
     * No param is set here before execute, and the plain BaseSubscriber gives the reply only the
     * base handling.
     */
    public final void turnOffBindPrompt() {
        this.bindLoader.execute(new BaseSubscriber());
    }
    
    /**
     * Cancels the pending requests of all three loaders.
     */
    @Override
    public final void onDestroy() {
        this.localOrderLoader.cancel();
        this.bindLoader.cancel();
        this.orderLoader.cancel();
    }
    
    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
    }
    
    /**
     * Strings come from the application context, so this works without an attached view.
     */
    @Override
    public final String getString(final int n) {
        return FlightApplication.getContext().getString(n);
    }
}
