/*
 * Shows the user's trip orders in a pull-to-refresh list, with the work split between this view
 * and an OrderListPresenter. loadData sets up the title bar and indicators, creates the presenter,
 * and asks it to load orders. The presenter then calls back into showOrders or onOrdersReceived.
 * It also receives forwarded messages, actions, activity results and item clicks. The list, tip
 * indicator and error indicator are toggled so that only one shows at a time. A null adapter marks
 * the first load, and that decides whether the list is built or only refilled.
 */
package com.lantalio.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.adapter.OrderListAdapter;
import com.lantalio.adapter.OrderListCallback;
import com.lantalio.activity.flight.OrderDetailActivity;
import com.lantalio.data.DataProvider;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList.LocalOrderInfo;
import com.lantalio.bean.result.OrderListResult.FlightOrderItem;
import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.mvp.presenter.OrderListPresenter;
import com.lantalio.mvp.presenter.OrderListPresenterImpl;
import com.lantalio.mvp.view.OrderListView;
import com.lantalio.hybrid.LoginActivity;
import com.lantalio.qua.R;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.StatisticsUtils;
import com.lantalio.utils.inject.ViewInject;
import com.lantalio.widget.OrderListItemDecoration;
import com.lantalio.widget.TipIndicator;
import com.lantalio.widget.load.ErrorInfoIndicator;
import com.lantalio.widget.recyclerview.LoadMoreFooter;
import com.lantalio.widget.recyclerview.PtrRecyclerView;

import java.util.List;

public class OrderListFragment extends BaseFragment implements
View.OnClickListener, OrderListCallback, OrderListView{
    @ViewInject(id = R.id.lv_order_list)
    PtrRecyclerView orderList;
    @ViewInject(id = R.id.view_error)
    private ErrorInfoIndicator errorIndicator;
    @ViewInject(id = R.id.view_tip)
    private TipIndicator tipIndicator;
    @ViewInject(id = R.id.tv_login)
    private TextView syncTipView;

    /**
     * The adapter stays null until the first orders arrive; isFirstLoad relies on that null. The
     * presenter is created in loadData and must exist before any view callback reaches it.
     */
    OrderListAdapter orderAdapter;
    OrderListPresenter orderPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	return inflateWithTitleBar(inflater, container);
    }

    /**
     * Title, right-hand query button and indicator delegates are set before loading, because the
     * presenter may call back into these views.
     */
    @Override
    protected final void loadData() {
	titleBar.setCenterAreaStr(getString(R.string.inter_flight_main_tab_my_trips),
		null);
	titleBar.reset();
	titleBar.setRightTxt(getString(R.string.query_order), new QueryOrderListener(
		this));
	tipIndicator.setPageDataStateDelegate(new TipStateDelegate(this));
	errorIndicator.setPageDataStateDelegate(new ErrorStateDelegate(this));
	// The presenter is created before loadOrders, which delegates to it straight away.
	orderPresenter = new OrderListPresenterImpl(this);
	orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
	loadOrders();
    }

    @Override
    public void onResume(){
	super.onResume();
    }

    @Override
    protected final void bindListeners() {
	syncTipView.setOnClickListener(this);
    }

    @Override
    public final void loadOrders() {
	orderPresenter.loadOrders();
    }

    /**
     * Called when the presenter has local orders to show, or has none. With orders, the list and
     * sync tip become visible. On the first load the adapter is built from both local and flight
     * orders; on later loads the existing adapter is refilled with local orders only.
     */
    @Override
    public final void showOrders() {
	if (!orderPresenter.hasNoLocalOrders()) {
	    showListView();
	    setSyncTipVisible(View.VISIBLE);
	    // The first call wires the layout manager, divider, animator and adapter; later calls
	    // reuse that setup.
	    if (isFirstLoad()) {
		orderAdapter = new OrderListAdapter(getActivity(),
			orderPresenter.getLocalOrders(), orderPresenter.getFlightOrders(), this);
		orderList.setLayoutManager(new LinearLayoutManager(
			getActivity()));
		orderList.addItemDecoration(new OrderListItemDecoration(
			getActivity()));
		orderList.setItemAnimator(new DefaultItemAnimator());
		orderList.setAdapter(orderAdapter);
	    } else {
		// On a repeat show, load-more and swipe are switched off when enabled; onOrdersReceived
		// turns them back on through initRecyclerView.
		if (orderList.isLoadMoreEnabled()) {
		    orderList.setLoadMoreFooter(null);
		    orderList.setSwipeEnable(false);
		}
		// Guards against clearing before any adapter exists.
		if (orderAdapter != null) {
		    orderAdapter.clear();
		    orderAdapter.resetLocalOrders(orderPresenter.getLocalOrders());
		}
	    }
	} else {
	    // With no local orders, the sync tip is hidden and the no-network tip is shown first. Its
	    // text is then replaced with the no-local-order message and shown through showTip.
	    setSyncTipVisible(View.GONE);
	    showNoNetwork();
	    tipIndicator.setErrorText(getString(R.string.no_local_order));
	    tipIndicator.showTip();
	}
    }

    /**
     * Turns on paging, with a loading footer, 15 items per page, swipe refresh, load-more and
     * refresh listeners, and an inflated header layout as the empty view. onOrdersReceived calls
     * it on the first load, or again when load-more was switched off.
     */
    private void initRecyclerView() {
	RecyclerView mRecyclerView = orderList.getRecyclerView();
	LoadMoreFooter footer = new LoadMoreFooter(mRecyclerView);
	footer.setLoadingText(getString(R.string.tip_indicate_loading));
	orderList.setLoadMoreFooter(footer);
	orderList.setLoadMoreCount(15);
	orderList.enableLoadMore();
	orderList.setSwipeEnable(true);
	orderList.setOnLoadMoreListener(new LoadMoreListener(this));
	orderList.setOnRefreshListener(new RefreshListener(this));
	View view = View.inflate(getActivity(), R.layout.header, null);
	orderList.setEmptyView(view);
	orderList.setLoadmoreString(getString(R.string.loading));
	orderList.setCanLoadMore(true);
    }

    /**
     * The flag is passed to setCanLoadMore, so this controls whether more pages can load rather
     * than the pull-to-refresh spinner.
     */
    @Override
    public final void setRefreshing(boolean canRefresh) {
	orderList.setCanLoadMore(canRefresh);
    }

    @Override
    public final void onRefreshComplete() {
	orderList.setOnRefreshComplete();
    }

    /**
     * Request code 3 comes back through onActivityResult, which passes it to the presenter.
     */
    @Override
    public final void openOrderDetail(Bundle bundle) {
	launchActivityForResult(OrderDetailActivity.class, bundle,
		3);
    }

    @Override
    public final void showToast(String message) {
	DialogUtils.showMessage(getActivity(), message);
    }

    @Override
    public final void showDialog(String message, DialogInterface.OnClickListener listener) {
	DialogUtils.showMessage(getActivity(), message, listener);
    }

    @Override
    public final DataProvider getDataProvider() {
	return dataProvider;
    }

    @Override
    public final void retryLoad() {
	reload();
    }

    /**
     * True only before the first adapter is created, whether showOrders or onOrdersReceived
     * created it.
     */
    private boolean isFirstLoad() {
	return orderAdapter == null;
    }

    /**
     * On the first batch, paging is set up and the adapter is built from the presenter's local
     * orders. The presenter is then asked for remote orders, which arrive through a later call. On
     * every call the received local and flight orders are appended and the list is refreshed.
     */
    @Override
    public final void onOrdersReceived(
	    List<LocalOrderInfo> localFlights,
	    List<FlightOrderItem> flights) {
	showListView();
	if (isFirstLoad()) {
	    initRecyclerView();
	    orderAdapter = new OrderListAdapter(getActivity(), orderPresenter.getLocalOrders(), this);
	    orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
	    orderList.addItemDecoration(new OrderListItemDecoration(
		    getActivity()));
	    orderList.setItemAnimator(new DefaultItemAnimator());
	    orderList.setAdapter(orderAdapter);
	    orderPresenter.loadRemoteOrders();
	} else if (!orderList.isLoadMoreEnabled()) {
	    // Paging is turned back on after showOrders switched it off.
	    initRecyclerView();
	}
	// The lists are appended, not replaced, so each batch adds to what the adapter already holds.
	orderAdapter.addLocalOrders(localFlights);
	orderAdapter.addFlightOrders(flights);
	orderAdapter.refresh();
	setRefreshing(true);
    }

    @Override
    public final void refreshAdapter() {
	orderAdapter.refresh();
    }

    /**
     * Messages reaching a fragment no longer attached to an activity are dropped, so the presenter
     * never runs without a context.
     */
    @Override
    protected final void handleMessage(Message msg) {
	if (getActivity() != null) {
	    hideLoading();
	    orderPresenter.handleMessage(msg);
	}
    }

    @Override
    protected final void handleAction(int what) {
	if (getActivity() != null) {
	    hideLoading();
	    orderPresenter.handleAction(what);
	}
    }

    @Override
    public final void stopLoadMore() {
	orderList.onLoadMoreComplete();
    }

    /**
     * Every result is passed to the presenter with its request code, whatever the result code,
     * including 3 from order detail and 5 from login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	orderPresenter.onActivityResult(requestCode, resultCode);
    }

    /**
     * The adapter item at that position is passed to the presenter as a plain Object, and the
     * presenter decides what it is.
     */
    @Override
    public final void onItemClicked(int position) {
	Object object = orderAdapter.getItem(position);
	orderPresenter.onItemClicked(object);
    }

    private void showListView() {
	orderList.setVisibility(View.VISIBLE);
	tipIndicator.setVisibility(View.GONE);
	errorIndicator.setVisibility(View.GONE);
    }

    /**
     * The list and tip are hidden so the error indicator shows alone.
     */
    @Override
    public final void showLoadFailed() {
	orderList.setVisibility(View.GONE);
	tipIndicator.setVisibility(View.GONE);
	errorIndicator.setVisibility(View.VISIBLE);
	errorIndicator.setErrorText(getString(R.string.order_loading_fail));
	errorIndicator.showError();
    }

    /**
     * The tip indicator shows alone, with the no-network text.
     */
    @Override
    public final void showNoNetwork() {
	orderList.setVisibility(View.GONE);
	tipIndicator.setVisibility(View.VISIBLE);
	errorIndicator.setVisibility(View.GONE);
	tipIndicator.setErrorText(getString(R.string.no_net_order));
	tipIndicator.showNetworkTip();
    }

    /**
     * The only click handled is the sync tip, which opens login for result code 5 and logs an
     * event.
     */
    @Override
    public void onClick(View v) {
	if (v == syncTipView) {
	    openLogin();
	    StatisticsUtils.onEvent("OrderListNoTicketLogin");
	}
    }

    /**
     * Any value other than View.VISIBLE hides the tip. Showing it also resets its text to the sync
     * message.
     */
    @Override
    public final void setSyncTipVisible(int visible) {
	if (visible == View.VISIBLE) {
	    syncTipView.setVisibility(View.VISIBLE);
	    syncTipView.setText(getString(R.string.sync_order_tip));
	} else {
	    syncTipView.setVisibility(View.GONE);
	}
    }

    @Override
    public final void openLogin() {
	// The login page is started only while an activity is attached.
	if (getActivity() != null) {
	    launchActivityForResult(LoginActivity.class, null, 5);
	}
    }

    @Override
    public final void showBindOrderDialog() {
	// The dialog cannot be cancelled, so it only closes through the bind or ignore button, each
	// handled by a listener holding this fragment.
	AlertDialog dialog = new AlertDialog.Builder(getActivity())
	.setTitle(R.string.string_notice)
	.setMessage(getString(R.string.bind_order_tip))
	.setPositiveButton(R.string.string_good, new BindOrderListener(this))
	.setNegativeButton(R.string.string_ignore, new IgnoreBindListener(this))
	.setCancelable(false).create();
	dialog.show();
    }
}
