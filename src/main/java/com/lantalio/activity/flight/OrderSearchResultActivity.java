/*
 * Shows the flight orders found by a phone-number and verification-code search, and pages further
 * results from the network. initData reads the search credentials and a first OrderListResult from
 * the launch extras, builds the recycler list through initList, and then shows either that list or
 * an empty tip. loadOrders builds an OrderListParam for one of four search modes (0 new query, 1
 * refresh, 2 load more, 3 re-query), records the mode in searchMode and sends it through
 * requestOrders. handleMessage and handleResultForList treat replies numbered 0–3 like those
 * modes. They replace or extend orderItems, the shared list behind the adapter, and choose which
 * of the list, tip or error view is visible. Tapping an order opens OrderDetailActivity.
 */
package com.lantalio.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.adapter.OrderListAdapter;
import com.lantalio.adapter.OrderListCallback;
import com.lantalio.bean.request.FlightOrderDetailParam;
import com.lantalio.bean.request.OrderListParam;
import com.lantalio.bean.result.OrderListResult;
import com.lantalio.bean.result.OrderListResult.FlightOrder;
import com.lantalio.bean.result.OrderListResult.FlightOrderItem;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.NetCodeUtils;
import com.lantalio.utils.StatisticsUtils;
import com.lantalio.utils.inject.Autowired;
import com.lantalio.widget.OrderListItemDecoration;
import com.lantalio.widget.TipIndicator;
import com.lantalio.widget.load.ErrorInfoIndicator;
import com.lantalio.widget.recyclerview.LoadMoreFooter;
import com.lantalio.widget.recyclerview.PtrRecyclerView;

import java.util.List;

public class OrderSearchResultActivity extends BaseActivity implements OrderListCallback {

    @Autowired(id = R.id.lv_order_list)
    PtrRecyclerView orderListView;
    @Autowired(id = R.id.view_tip)
    private TipIndicator mTipView;
    @Autowired(id = R.id.view_error)
    private ErrorInfoIndicator mNetErrorView;

    private OrderListAdapter mAdapter;
    private String mParamPre;
    /**
     * Phone number and verification code from the extras, reused in every list request and in the
     * detail request built on item click.
     */
    private String mParamTel, mParamVCode;
    private OrderListResult mOrderListResult;

    /**
     * Only read, as the status sent by the re-query in onActivityResult.
     */
    int orderTab = 0;
    boolean isSearch = false;
    private int mOrderType;

    private static final int PAGE_SIZE = 15;
    /**
     * Orders currently on screen; null until a non-empty result arrives. Its size sets the
     * load-more page index and the has-more check.
     */
    List<FlightOrderItem> orderItems;
    OrderListParam orderParam;
    /**
     * Mode of the last request sent; handleMessage reads it to decide how to report code 1 and
     * unknown failure codes.
     */
    private int searchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_trips);
        titleBar.setCenterAreaStr(getString(R.string.result),null);
        titleBar.setCenterTxtColor(R.color.text_color_333333);
        titleBar.setLeftLogEventName("OrderQueryResultBack");
        mNetErrorView.setPageDataStateDelegate(new ErrorStateDelegate(this));
    }

    @Override
    protected final void initListener() {
        super.initListener();
    }

    @Override
    protected final void initData() {
        super.initData();

        isSearch = extras.getBoolean("param_is_search", false);
        // finish() only schedules closing, so the rest of initData still runs on this call.
        if (!isSearch) {
            finish();
        }

        mParamPre = extras.getString("param_pre");
        mParamTel = extras.getString("param_phone");
        mParamVCode = extras.getString("param_vcode");
        mOrderListResult = (OrderListResult) extras.getSerializable("param_list");
        mOrderType = 5;

        initList();

        // showNoOrder sets its own tip text, which the next line replaces with the search-specific
        // message.
        if (mOrderListResult == null || ArrayUtils.isEmpty(mOrderListResult.getOrderList())) {
            showNoOrder();
            mTipView.setErrorText(getString(R.string.no_search_net_order));
            mTipView.setVisibility(View.VISIBLE);
            mTipView.show();
        } else {
            showResultList();
            orderItems = mOrderListResult.getOrderListWithoutCheck();
            mAdapter.setData(orderItems);
            // More pages are assumed here; a load-more reply with an empty list or code 1 turns
            // the footer off.
            orderListView.setHasMore(true);
        }
    }

    /**
     * Called once from initData; handleResultForList calls it again only if the adapter is still
     * null. The load-more count of 15 matches PAGE_SIZE.
     */
    private void initList() {
        // 设置loadingView
        final LoadMoreFooter loadingView = new LoadMoreFooter(orderListView.getFooterContext());
        loadingView.setLoadingText(getString(R.string.tip_indicate_loading));
        orderListView.init();
        orderListView.setSwipeEnable(true);
        orderListView.setOnLoadMoreListener(new LoadMoreListener(this));
        orderListView.setOnRefreshListener(new RefreshListener(this));
        mAdapter = new OrderListAdapter(this);
        mAdapter.setCallback(this);
        orderListView.setLayoutManager(new LinearLayoutManager(this));
        orderListView.addItemDecoration(new OrderListItemDecoration(this));
        orderListView.setItemAnimator(new DefaultItemAnimator());
        orderListView.setLoadMoreCount(15);
        orderListView.setLoadMoreFooter(loadingView);
        orderListView.setAdapter(mAdapter);
    }

    /**
     * Every call starts from a fresh OrderListParam, so pagesize is the param's own default unless
     * mode 3 changes it.
     */
    private void loadOrders(int status, int searchMode) {
        orderParam = new OrderListParam();
        orderParam.mobile = mParamTel;
        orderParam.vcode = mParamVCode;
        orderParam.contactPrenum = mParamPre;
        orderParam.status = status;
        orderParam.orderSource = "haiwai";
        this.searchMode = searchMode;
        switch (searchMode) {
            case 0: // 新任务查询
                orderParam.pageindex = 0;
                showLoading();
                break;
            case 1: // 刷新
                orderParam.pageindex = 0;
                break;
            case 2: // 加载更多
                // Nothing has been loaded yet, so there is no page to continue from and no request
                // is sent.
                if (ArrayUtils.isEmpty(orderItems)) {
                    return;
                }
                // Integer division gives the next page: with pagesize 15, 30 items give index 2
                // and 20 items give index 1.
                orderParam.pageindex = orderItems.size() / orderParam.pagesize;
                break;
            case 3: // 是否有从上次退出开始查询更新的数据
                // Page 0 with a page size at least as large as the loaded count refetches
                // everything on screen in one request. For example, 40 items set pagesize to 40,
                // while 10 items keep the default.
                orderParam.pageindex = 0;
                if (ArrayUtils.isEmpty(orderItems)) {
                    orderParam.pagesize = PAGE_SIZE;
                } else {
                    int size = orderItems.size();
                    if (size > PAGE_SIZE) {
                        orderParam.pagesize = size;
                    }
                }
                break;
        }
        requestOrders();
    }

    @Override
    protected final void onNetError(int errType) {
        hideLoading();
        switch (errType) {
            case 0:
            case 1:
                orderListView.setOnRefreshComplete();
                if (ArrayUtils.isEmpty(orderItems)) {
                    showErrorWithRetry(getString(R.string.net_user_error),
                            new NetErrorRetryListener(this));
                } else {
                    showError(getString(R.string.net_user_error));
                }
                break;
            case 2:
                showError(getString(R.string.net_user_error));
                orderListView.setHasMore(false);
                break;
            default:
                showError(getString(R.string.net_user_error));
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
                // Only reply 1 stops the pull-to-refresh indicator here.
                if (msg.what == 1) {
                    orderListView.setOnRefreshComplete();
                }
                OrderListResult orderListResult = (OrderListResult) msg.obj;
                // A missing reply, status or data shows the empty page if nothing is loaded;
                // otherwise it keeps the current list and shows an error.
                if (orderListResult == null || orderListResult.bstatus == null
                        || orderListResult.data == null) {
                    if (ArrayUtils.isEmpty(orderItems)) {
                        showNoOrder();
                    } else {
                        showError(getString(R.string.net_user_error));
                    }
                    return;
                } else if (orderListResult.bstatus.code == 0) {
                    mOrderListResult = orderListResult;
                    handleResultForList(msg.what, orderListResult);
                } else if (NetCodeUtils.contains(orderListResult.bstatus.code, new int[] {
                        600, 601, 602, 603 })) {
                    showError(orderListResult.bstatus.des);
                } else if (orderListResult.bstatus.code == 1) {
                    if (searchMode == 0 || searchMode == 1) {
                        showNoOrder();
                        mTipView.setErrorText(getString(R.string.no_net_order));
                        mTipView.show();
                    } else if (searchMode == 2) {
                        showError(orderListResult.bstatus.des);
                        orderListView.setHasMore(false);
                    }
                } else if(orderListResult.bstatus.code == 4){
                    DialogUtils.showMessage(this, orderListResult.bstatus.des);
                } else {
                    // Other codes replace the page with the loading-failure view only when nothing
                    // is loaded yet; otherwise the list stays and the server's description is
                    // shown.
                    if (searchMode == 0 || searchMode == 1) {
                        if (ArrayUtils.isEmpty(orderItems)) {
                            orderListView.setVisibility(View.GONE);
                            mTipView.setVisibility(View.GONE);
                            mNetErrorView.setVisibility(View.VISIBLE);
                            mNetErrorView.setErrorText(getString(R.string.order_loading_fail));
                            mNetErrorView.show();
                            mNetErrorView.setErrorText(getString(R.string.order_loading_fail));
                            mNetErrorView.show();

                        } else {
                            showError(orderListResult.bstatus.des);
                        }
                    } else if (searchMode == 2) {
                        showError(orderListResult.bstatus.des);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks for code 0 again, so only successful results change the list. Replies 0 and 1 replace
     * the list, 2 appends a page, and 3 replaces the list and ends the pending load-more.
     */
    private void handleResultForList(int what, OrderListResult orderListResult) {
        if (orderListResult == null || orderListResult.getOrderListDataStruct() == null
                || orderListResult.data == null || orderListResult.bstatus == null
                || !NetCodeUtils.contains(orderListResult.bstatus.code, new int[] {0})) {
            return;
        }
        switch (what) {
            case 0:
            case 1:
                if (orderListResult == null || ArrayUtils.isEmpty(orderListResult.getOrderList())) {
                    showNoOrder();
                    mTipView.setErrorText(getString(R.string.no_net_order));
                    mTipView.show();
                } else {
                    showResultList();
                    orderItems = orderListResult.getOrderListWithoutCheck();
                    if (mAdapter == null) {
                        initList();
                    }
                    mAdapter.setData(orderItems);
                    mAdapter.notifyData();
                    // Paging continues while fewer orders are shown than the server's total: 15 of
                    // 40 keeps load-more on, 40 of 40 turns it off.
                    orderListView.setHasMore(orderItems.size() < orderListResult.getTotalCount());
                }
                break;
            case 2:
                if (orderListResult != null
                        && !ArrayUtils.isEmpty(orderListResult.getOrderList())) {
                    if (mAdapter != null) {
                        // The new page is appended to orderItems before the adapter is notified,
                        // so the next load-more index counts it.
                        orderItems.addAll(orderListResult.getOrderListWithoutCheck());
                        mAdapter.notifyData();
                    }
                    orderListView.setHasMore(orderItems.size() < orderListResult.getTotalCount()
                            ? true : false);
                } else {
                    // An empty page ends paging even if the total count suggests more.
                    orderListView.setHasMore(false);
                }
                break;
            case 3:
                if (orderListResult == null
                        || ArrayUtils.isEmpty(orderListResult.getOrderList())) {
                    showNoOrder();
                    mTipView.setErrorText(getString(R.string.no_net_order));
                    mTipView.show();
                } else {
                    showResultList();
                    orderItems = orderListResult.getOrderListWithoutCheck();
                    if (mAdapter == null) {
                        initList();
                    }
                    mAdapter.setData(orderItems);
                    mAdapter.notifyData();
                    // The refetch covers everything loaded so far, so paging stays enabled.
                    orderListView.setHasMore(true);
                    orderListView.finishLoadMore();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Items are cast to FlightOrder; a null item is ignored.
        Object item = mAdapter.getItem(position);
        if (item != null) {
            getCouponData((FlightOrder) item);
        }

    }

    /**
     * Builds the detail request from the tapped order and the search credentials. canShare is the
     * inverse of shareOrder. The detail page opens with request code 16.
     */
    private void getCouponData(FlightOrder order) {
        FlightOrderDetailParam param = new FlightOrderDetailParam();
        param.orderNo = order.orderNo;
        param.domain = order.host;
        param.otaType = order.otaType;
        param.mobile = mParamTel;
        param.contactPrenum = mParamPre;
        param.refer = 3;
        param.orderPrice = order.orderPrice;
        param.canShare = !order.shareOrder;
        param.shareOrder = order.shareOrder;
        param.fromType = 3;
        param.extparams = order.extparams;
        Bundle data = new Bundle();
        data.putSerializable("FlightOrderDetailParam", param);
        data.putString("from_source", "from_order_list");
        startPage(OrderDetailActivity.class, data, 16);
        StatisticsUtils.logEvent("OrderQueryResultOrderClick");
    }

    private void showResultList() {
        orderListView.setVisibility(View.VISIBLE);
        mTipView.setVisibility(View.GONE);
        mNetErrorView.setVisibility(View.GONE);

    }

    private void showNoOrder() {
        orderListView.setVisibility(View.GONE);
        mTipView.setVisibility(View.VISIBLE);
        mNetErrorView.setVisibility(View.GONE);
        mTipView.setErrorText(getString(R.string.search_no_order));
        mTipView.show();
    }

    final void requestOrders() {
        // searchMode travels with the request; replies come back to handleMessage or onNetError.
        netHelper.send(orderParam, OrderListResult.class, searchMode);
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // A successful return for request code 3 re-queries in mode 3, refreshing every loaded
        // order in one request.
        if (result == RESULT_OK && requestCode == 3) {
            searchMode = 3;
            loadOrders(orderTab, searchMode);
        }
    }
}
