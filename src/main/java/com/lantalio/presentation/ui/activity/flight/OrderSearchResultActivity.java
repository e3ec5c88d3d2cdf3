/*
 * Shows the flight orders found by a phone-number search in a pull-to-refresh list that can load
 * more pages. onInitViews reads the search fields and the first page from the extras.
 * requestOrders rebuilds queryParam for one of four modes, stores the mode in ext, and
 * sendOrderRequest passes it to dataLoader. The response comes back in handleMessage, which
 * replaces, appends or reloads orderItems and updates the load-more state. A transport failure
 * goes to handleNetError instead. Tapping an order opens its detail screen, and an OK result from
 * that screen reloads every loaded order.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lantalio.data.bean.request.FlightOrderDetailParam;
import com.lantalio.data.bean.request.OrderListParam;
import com.lantalio.data.bean.result.OrderListResult;
import com.lantalio.data.bean.result.OrderListResult$FlightOrderItem;
import com.lantalio.data.bean.result.OrderListResult$FlightOrder;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.adapter.FlightOrderAdapter;
import com.lantalio.presentation.ui.adapter.OrderItemListener;
import com.lantalio.presentation.ui.widget.DividerItemDecoration;
import com.lantalio.presentation.ui.widget.TipIndicator;
import com.lantalio.presentation.ui.widget.load.ErrorInfoIndicator;
import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreFooter;
import com.lantalio.presentation.ui.widget.recyclerview.PtrRecyclerView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;

import java.util.List;

/**
 * Shows the orders found by a phone-number search. The first page arrives ready-made in the extras
 * under "param_list". Later pages are fetched through dataLoader, tagged with the request mode held
 * in ext.
 */
public class OrderSearchResultActivity extends BaseActivity implements OrderItemListener {

    @InjectView(id = R.id.lv_order_list)
    PtrRecyclerView orderListView;

    @InjectView(id = R.id.view_error)
    private ErrorInfoIndicator mNetErrorView;

    @InjectView(id = R.id.view_tip)
    private TipIndicator mTipView;

    /**
     * Status sent with each request. onInitViews fixes it at 5; the reload after the detail screen
     * passes orderTab instead.
     */
    private int mOrderType;
    int orderTab = 0;

    private String mParamPre;
    private String mParamTel;
    private String mParamVCode;
    boolean isSearchMode = false;

    /**
     * Latest response. It is seeded from the extras, then replaced by each successful response.
     */
    private OrderListResult mOrderListResult;
    private FlightOrderAdapter mAdapter;

    private static final int PAGE_SIZE = 15;

    /**
     * Mode of the most recent request. The error branches of handleMessage rely on it still
     * matching the response being handled.
     */
    private int ext;
    /**
     * Orders currently shown. It is null until a first page arrives, and page indexes for
     * load-more are derived from its size.
     */
    List<OrderListResult$FlightOrderItem> orderItems;
    /**
     * Rebuilt from scratch on every requestOrders call, so a pagesize widened for a reload does
     * not carry over to later requests.
     */
    OrderListParam queryParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_trips);
        // The retry button on the network error view reports through RetryListener.
        mNetErrorView.setPageDataStateDelegate(new RetryListener(this));
    }

    @Override
    protected final void onInitViews() {
        super.onInitViews();
        // Every later read of param_pre, param_phone and param_vcode also comes from these extras,
        // so the search screen must supply them together with param_list.
        isSearchMode = extras.getBoolean("param_is_search", false);
        if (!isSearchMode) {
            finish();
        }
        mParamPre = extras.getString("param_pre");
        mParamTel = extras.getString("param_phone");
        mParamVCode = extras.getString("param_vcode");
        mOrderListResult = (OrderListResult) extras.getSerializable("param_list");
        mOrderType = 5;
        // The list and adapter must exist before either branch below touches mAdapter or the list
        // view.
        setupListView();
        if ((mOrderListResult == null) || (ArrayUtils.isEmpty(mOrderListResult.getOrderList()))) {
            showEmptyView();
            // Overrides the search_no_order text that showEmptyView has just set.
            mTipView.setErrorText(getString(R.string.no_search_net_order));
            mTipView.setVisibility(View.VISIBLE);
            mTipView.hideRefreshButton();
        } else {
            showListView();
            orderItems = mOrderListResult.getOrderListWithoutCheck();

            mAdapter.setFlightOrders(orderItems);

            // Load-more is switched on here without comparing against a total count, because the
            // page from the extras is shown as-is.
            orderListView.setLoadMoreStatus(true, false);
        }
    }

    private void setupListView() {
        LoadMoreFooter footer = new LoadMoreFooter(orderListView.getRecyclerView());
        footer.setLoadingText(getString(R.string.tip_indicate_loading));

        orderListView.setupDefaults();
        orderListView.setSwipeEnable(true);
        orderListView.setOnLoadMoreListener(new OrderTabLoadMoreListener(this));
        orderListView.setOnRefreshListener(new OrderRefreshListener(this));


        mAdapter = new FlightOrderAdapter(this);
        mAdapter.setListener(this);
        orderListView.setLayoutManager(new LinearLayoutManager(this));
        orderListView.addItemDecoration(new DividerItemDecoration(this));
        orderListView.setItemAnimator(new DefaultItemAnimator());
        orderListView.setLoadMoreCount(PAGE_SIZE);
        orderListView.setLoadMoreFooter(footer);
        orderListView.setAdapter(mAdapter);
    }

    /**
     * ext picks the request mode: 0 first load, 1 pull-to-refresh, 2 load more, 3 reload
     * everything. The same codes come back as msg.what in handleMessage.
     */
    void requestOrders(int mOrderType, int ext) {
        queryParam = new OrderListParam();
        queryParam.mobile = mParamTel;
        queryParam.vcode = mParamVCode;
        queryParam.contactPrenum = mParamPre;
        queryParam.status = mOrderType;
        queryParam.orderSource = "haiwai";
        // Stored before the switch because the error branches of handleMessage read this field,
        // not msg.what, to tell which mode failed.
        this.ext = ext;

        switch (ext) {
            case 0:
                //第一次请求，初始化
                queryParam.pageindex = 0;
                showLoading();
                break;
            case 1:
                //下拉刷新
                queryParam.pageindex = 0;
                break;
            case 2:
                //上拉加载更多
                if (!ArrayUtils.isEmpty(orderItems)) {
                    // Example: 30 loaded orders with a pagesize of 15 gives pageindex 2, the third
                    // page. Partial pages round down, so 20 orders would ask for page 1 again.
                    queryParam.pageindex = orderItems.size() / queryParam.pagesize;
                } else {
                    // No request is sent when nothing is loaded yet, so no response arrives and
                    // the list view's load-more state is left as it is.
                    return;
                }
                break;
            case 3:
                //重新请求已加载的所有订单
                queryParam.pageindex = 0;
                if (!ArrayUtils.isEmpty(orderItems)) {
                    int size = orderItems.size();
                    // Example: 40 loaded orders set pagesize to 40, so page 0 returns all of them
                    // in one response. With 15 or fewer, pagesize keeps OrderListParam's own
                    // value.
                    if (size > PAGE_SIZE) {
                        queryParam.pagesize = size;
                    }
                } else {
                    queryParam.pagesize = PAGE_SIZE;
                }
                break;
        }
        sendOrderRequest();
    }

    @Override
    protected final void handleNetError(int nwErrCode) {
        // Failures in any mode clear the loading indicator first.
        hideLoading();
        switch (nwErrCode) {
            case 0:
            case 1:
                // Codes 0 and 1 end the pull-to-refresh animation. An empty list gets a full error
                // view with a reload action, while a loaded list stays visible and gets only a
                // toast.
                orderListView.setOnRefreshComplete();
                if (ArrayUtils.isEmpty(orderItems)) {
                    showErrorWithRetry(getString(R.string.net_user_error), new ReloadListener(this));
                } else {
                    showToast(getString(R.string.net_user_error));
                }
                break;
            case 2:
                showToast(getString(R.string.net_user_error));
                // Code 2 turns off load-more so the footer stops retrying.
                orderListView.setLoadMoreStatus(false, false);
                break;
            default:
                showToast(getString(R.string.net_user_error));
                break;
        }
    }

    @Override
    protected final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
            case 1:
            case 2:
            case 3:
                //第一次加载、下拉刷新、加载更多、重新请求都需要刷新列表
                if (msg.what == 1) {
                    orderListView.setOnRefreshComplete();
                }

                OrderListResult result1 = (OrderListResult) msg.obj;
                // With a missing response, a loaded list stays and gets a toast, while an empty list
                // shows the empty view.
                if ((result1 == null) || (result1.bstatus == null) || (result1.data == null)) {
                    if (!ArrayUtils.isEmpty(orderItems)) {
                        showToast(getString(R.string.net_user_error));
                    } else {
                        showEmptyView();
                    }
                    break;
                }
                // Status code 0 marks a good response. The nested checks below repeat that test on
                // the same object and additionally require the order-list data structure.
                if (result1.bstatus.code == 0) {
                    int what = msg.what;
                    mOrderListResult = result1;

                    OrderListResult result = mOrderListResult;
                    if ((result != null) && (result.getOrderListDataStruct() != null) && (result.data != null) && (result.bstatus != null)) {
                        if (CommonUtils.containsValue(result.bstatus.code, 0)) {
                            switch (what) {
                                case 0:
                                case 1:
                                    //此处判断整个集合不为空
                                    if ((result == null) || (ArrayUtils.isEmpty(result.getOrderList()))) {
                                        showEmptyView();
                                        mTipView.setErrorText(getString(R.string.no_net_order));
                                        mTipView.hideRefreshButton();
                                    } else {
                                        showListView();
                                        orderItems = result.getOrderListWithoutCheck();
                                        if (mAdapter == null) {
                                            //适配器未初始化时先初始化列表
                                            setupListView();
                                        }

                                        mAdapter.setFlightOrders(orderItems);
                                        mAdapter.notifyDataSetChanged();

                                        //首次加载、下拉刷新之后设置加载更多状态
                                        orderListView.setLoadMoreStatus(orderItems.size() < result.getTotalCount(), false);
                                    }
                                    break;
                                case 2:
                                    if ((result == null) || (ArrayUtils.isEmpty(result.getOrderList()))) {
                                        orderListView.setLoadMoreStatus(false, false);
                                    } else {
                                        if (mAdapter != null) {
                                            // New orders are appended to orderItems in place, and
                                            // the adapter is only told the data changed. No
                                            // setFlightOrders call is made here.
                                            orderItems.addAll(result.getOrderListWithoutCheck());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        // Example: 30 already shown plus 15 new gives 45, which is
                                        // at least a total of 40, so load-more is switched off.
                                        boolean maskState = (orderItems.size() >= result.getTotalCount()) ? false : true;
                                        orderListView.setLoadMoreStatus(maskState, false);
                                    }
                                    break;
                                case 3:
                                    //重新请求之后刷新页面
                                    if ((result == null) || (ArrayUtils.isEmpty(result.getOrderList()))) {
                                        showEmptyView();
                                        mTipView.setErrorText(getString(R.string.no_net_order));
                                        mTipView.hideRefreshButton();
                                    } else {
                                        showListView();
                                        orderItems = result.getOrderListWithoutCheck();
                                        if (mAdapter == null) {
                                            //适配器未初始化时先初始化列表
                                            setupListView();
                                        }

                                        mAdapter.setFlightOrders(orderItems);
                                        mAdapter.notifyDataSetChanged();
                                        // After a full reload, load-more is re-enabled
                                        // unconditionally and the list jumps back to the top.
                                        orderListView.setLoadMoreStatus(true, false);
                                        orderListView.scrollToTop();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    // For codes 600 to 603 the server's own message is shown and the list is left
                    // untouched.
                    if (CommonUtils.containsValue(result1.bstatus.code, 600, 601, 602, 603)) {
                        showToast(result1.bstatus.des);
                    } else if (result1.bstatus.code == 1) {
                        if ((ext == 0) || (ext == 1)) {
                            showEmptyView();
                            mTipView.setErrorText(getString(R.string.no_net_order));
                            mTipView.hideRefreshButton();
                        } else if (ext == 2) {
                            showToast(result1.bstatus.des);
                            orderListView.setLoadMoreStatus(false, false);
                        }
                    } else if (result1.bstatus.code == 4) {
                        DialogUtils.showDialog(this, result1.bstatus.des);
                    } else {
                        // Any other code replaces an empty list with the error view and its
                        // refresh button for modes 0 and 1. A failed load-more only shows a toast.
                        if ((ext == 0) || (ext == 1)) {
                            if (ArrayUtils.isEmpty(orderItems)) {
                                orderListView.setVisibility(View.GONE);
                                mTipView.setVisibility(View.GONE);
                                mNetErrorView.setVisibility(View.VISIBLE);
                                mNetErrorView.setErrorText(getString(R.string.order_loading_fail));
                                mNetErrorView.showRefreshButton();
                                mNetErrorView.setErrorText(getString(R.string.order_loading_fail));
                                mNetErrorView.showRefreshButton();
                            } else {
                                showToast(result1.bstatus.des);
                            }
                        } else if (ext == 2) {
                            showToast(result1.bstatus.des);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected final void onRetry() {
        super.onRetry();

    }

    @Override
    public final void onItemSelected(int position) {
        Object object = mAdapter.getItem(position);

        if (object != null) {
            OrderListResult$FlightOrder item = ((OrderListResult$FlightOrder) object);
            FlightOrderDetailParam mFlightOrderParam = new FlightOrderDetailParam();
            mFlightOrderParam.orderNo = item.orderNo;
            mFlightOrderParam.domain = item.host;
            mFlightOrderParam.otaType = item.otaType;
            mFlightOrderParam.mobile = mParamTel;
            mFlightOrderParam.contactPrenum = mParamPre;
            mFlightOrderParam.refer = 3;
            mFlightOrderParam.orderPrice = ((OrderListResult$FlightOrder) item).orderPrice;
            // A shared order is marked as not shareable again.
            mFlightOrderParam.canShare = !item.shareOrder;
            mFlightOrderParam.shareOrder = item.shareOrder;
            mFlightOrderParam.fromType = 3;
            mFlightOrderParam.extparams = item.extparams;

            Bundle bundle = new Bundle();
            bundle.putSerializable("FlightOrderDetailParam", mFlightOrderParam);
            bundle.putString("from_source", "from_order_list");
            startActivityForResult(OrderDetailActivity.class, bundle, 3);
            LocaleEventLogger.logEventWithLocale("OrderQueryResultOrderClick");
        }
    }

    private void showListView() {
        orderListView.setVisibility(View.VISIBLE);
        mTipView.setVisibility(View.GONE);
        mNetErrorView.setVisibility(View.GONE);
    }

    /**
     * Callers that need another message set their own text after calling this.
     */
    private void showEmptyView() {
        orderListView.setVisibility(View.GONE);
        mTipView.setVisibility(View.VISIBLE);
        mNetErrorView.setVisibility(View.GONE);
        mTipView.setErrorText(getString(R.string.search_no_order));
        mTipView.hideRefreshButton();
    }

    /**
     * Sends whatever requestOrders built last, so it must follow a requestOrders call. ext travels
     * as the request tag.
     */
    final void sendOrderRequest() {
        dataLoader.request(queryParam, ApiConstants.flightOrderListV3, OrderListResult.class, ext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // Only an OK result from the detail screen, opened with request code 3, triggers the
        // mode-3 reload of all loaded orders.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 3)) {
            ext = 3;
            requestOrders(orderTab, ext);
        }
    }
}
