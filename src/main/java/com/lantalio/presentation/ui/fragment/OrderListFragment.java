/*
 * Shows the user's flight orders in a pull-to-refresh list and acts as the OrderView2 view of
 * OrderListPresenter, which injectComponent fills and initData then hands this fragment.
 * showOrderList shows local orders only, showOrders shows local plus flight orders with load-more,
 * and showTipView and showErrorView replace the list. The shared FlightOrderAdapter is built
 * lazily by whichever show method first needs it. Refresh, login success and the indicators'
 * refresh actions reload through the presenter. Order details and login open for a result with
 * request codes 3 and 5, and every result is passed on to the presenter, which is released in
 * onDetach.
 */
package com.lantalio.presentation.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.result.OrderListResult;
import com.lantalio.data.bean.result.OrderListResult$FlightOrderItem;
import com.lantalio.hybrid.LoginActivity;
import com.lantalio.presentation.injection.component.OrderListInjector;
import com.lantalio.presentation.module.FlightModule;
import com.lantalio.presentation.mvp.MVPFragment;
import com.lantalio.presentation.mvp.flightlist.OrderListPresenter;
import com.lantalio.presentation.mvp.view.OrderView2;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.activity.flight.OrderDetailActivity;
import com.lantalio.presentation.ui.adapter.FlightOrderAdapter;
import com.lantalio.presentation.ui.adapter.OrderItemListener;
import com.lantalio.presentation.ui.widget.DividerItemDecoration;
import com.lantalio.presentation.ui.widget.TipIndicator;
import com.lantalio.presentation.ui.widget.load.ErrorInfoIndicator;
import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreFooter;
import com.lantalio.presentation.ui.widget.recyclerview.PtrRecyclerView;
import com.lantalio.qua.R;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;

import java.util.List;

public class OrderListFragment extends MVPFragment implements
        View.OnClickListener, OrderView2, OrderItemListener {

    @InjectView(id = R.id.lv_order_list)
    PtrRecyclerView recyclerView;
    @InjectView(id = R.id.view_error)
    private ErrorInfoIndicator errorIndicator;
    @InjectView(id = R.id.view_tip)
    private TipIndicator tipIndicator;
    @InjectView(id = R.id.tv_login)
    private TextView loginTipText;
    /**
     * Filled by the injector in injectComponent; initData dereferences it at once, so injection
     * must run first.
     */
    OrderListPresenter presenter;
    /**
     * Null until the first showOrderList that has local orders or the first showOrders;
     * isAdapterNull tests this to decide whether to build the list.
     */
    FlightOrderAdapter orderAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        // The presenter gets its view before initOrderList below, so it has a target to call back
        // during that load.
        presenter.view = this;
        // The refresh actions of both indicators go to listeners that hold this fragment.
        tipIndicator.setPageDataStateDelegate(new OrderListLoginCallback(this));
        errorIndicator.setPageDataStateDelegate(new OrderListRelogin(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.initOrderList();
        ((BaseActivity) getActivity()).toolbar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected final void bindListeners() {
        loginTipText.setOnClickListener(this);
    }


    @Override
    public final void onRefresh() {

        // A pull refresh reruns the same initial load that initData starts.
        presenter.initOrderList();
    }

    @Override
    public final void showOrderList() {
        // With local orders the list and the sync-login tip show; without them the tip is hidden
        // and the tip view shows a no-local-order message with a refresh button.
        if (!presenter.isLocalOrdersEmpty()) {
            setRecyclerVisible();
            setLoginTipVisible(View.VISIBLE);
            // On first use, the adapter is built from freshly loaded local orders plus the
            // presenter's current flight items.
            if (isAdapterNull()) {
                FragmentActivity context = getActivity();
                List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrderInfos = OrderListPresenter.
                        loadLocalOrders();
                List<OrderListResult$FlightOrderItem> flightOrderItems = presenter.getOrderItems();
                orderAdapter = new FlightOrderAdapter(context, localOrderInfos, flightOrderItems, this);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(orderAdapter);
            } else {
                // When returning to local-only display after showOrders turned load-more on, the
                // footer is removed and swipe is disabled.
                if (recyclerView.isLoadMoreEnabled()) {
                    recyclerView.setLoadMoreFooter(null);
                    recyclerView.setSwipeEnable(false);
                }
                if (orderAdapter != null) {
                    // Existing rows are cleared and replaced by a freshly loaded local list, so
                    // flight orders are dropped here.
                    orderAdapter.clearData();
                    orderAdapter.appendLocalOrders(OrderListPresenter.loadLocalOrders());
                }
            }
        } else {
            setLoginTipVisible(View.GONE);
            showTipView();
            tipIndicator.setErrorText(getString(R.string.no_local_order));
            tipIndicator.showRefreshButton();
        }
    }

    /**
     * Sets up the load-more footer, swipe refresh and empty view, then turns load-more on.
     */
    private void initLoadMore() {
        getActivity();
        RecyclerView view = recyclerView.getRecyclerView();
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(view);
        loadMoreFooter.setLoadingText(getString(R.string.tip_indicate_loading));
        recyclerView.setLoadMoreFooter(loadMoreFooter);
        recyclerView.setLoadMoreCount(15);
        recyclerView.enableLoadMore();
        recyclerView.setSwipeEnable(true);

        // Paging and pull-to-refresh events go to listeners that hold this fragment.
        recyclerView.setOnLoadMoreListener(new OrderListLoadMoreListener(this)
        );
        recyclerView.setOnRefreshListener(new OrderListRefreshListener(this)
        );
        recyclerView.setEmptyView(View.inflate(getActivity(), R.layout.header, null));
        recyclerView.setLoadmoreString(getString(R.string.loading));
        // Starts in the refreshing state, which lasts until onRefreshComplete or
        // setRefreshing(false).
        recyclerView.setRefreshing(true, false);
    }

    @Override
    public final void setRefreshing(final boolean refreshing) {
        recyclerView.setRefreshing(refreshing, false);
    }

    @Override
    public final void onRefreshComplete() {
        recyclerView.setOnRefreshComplete();
    }

    @Override
    public final void openOrderDetail(final Bundle bundle) {
        // Request code 3 marks order detail results, which onActivityResult passes to the
        // presenter.
        startActivityForResult(OrderDetailActivity.class, bundle, 3);
    }

    @Override
    public final void showToast(String text) {
        // The text goes to DialogUtils.showDialog, so a dialog is shown rather than a toast.
        DialogUtils.showDialog(getActivity(), text);
    }

    @Override
    public final void showDialog(String text, DialogInterface.OnClickListener listener) {
        DialogUtils.showConfirmDialog(getActivity(), text, listener);
    }

    @Override
    protected final void injectComponent() {
        // Builds the component from the host BaseActivity's app component and activity helper plus
        // a new FlightModule, then fills this fragment's injected fields such as presenter.
        OrderListInjector.builder().
                applicationComponent(((BaseActivity) getActivity()).getAppComponent()).
                activityModule(((BaseActivity) getActivity()).createActivityHelper()).
                flightModule(new FlightModule()).
                build().inject(this);
    }

    @Override
    public final void onLoginSuccess() {
        // After login, the list reloads just as on a pull refresh.
        onRefresh();
    }

    private boolean isAdapterNull() {
        return orderAdapter == null;
    }

    /**
     * Full display. The first call builds load-more and the adapter; every call then replaces both
     * lists with the arguments and lets load-more fire again.
     */
    @Override
    public final void showOrders(final List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrderInfos,
                                 final List<OrderListResult$FlightOrderItem> flightOrderItems) {
        setRecyclerVisible();
        // On the first full display, load-more is set up before the adapter is built with local
        // orders only; the flight list is set just below.
        if (isAdapterNull()) {
            initLoadMore();
            FragmentActivity context = getActivity();
            List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrderInfos1 = OrderListPresenter.
                    loadLocalOrders();
            orderAdapter = new FlightOrderAdapter(context, localOrderInfos1, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(orderAdapter);
            presenter.clearBindPending();
        } else {
            // Load-more is turned back on if showOrderList had switched it off.
            if (!recyclerView.isLoadMoreEnabled()) {
                initLoadMore();
            }
        }
        // Both lists are replaced with the arguments on every call, so the local list the adapter
        // was built with is overwritten at once.
        orderAdapter.setLocalOrders(localOrderInfos);
        orderAdapter.setFlightOrders(flightOrderItems);
        orderAdapter.notifyDataSetChanged();
        // Leaves the list refreshing; onRefreshComplete or setRefreshing(false) ends it.
        setRefreshing(true);
    }

    @Override
    public final void notifyDataChanged() {
        // Needs an adapter, so it must follow a showOrderList with local orders or a showOrders.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public final void finishLoadMore() {
        recyclerView.finishLoadMore();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request code, 3 for order detail and 5 for login.
        presenter.handleActivityResult(requestCode, resultCode);
    }


    @Override
    public final void onItemSelected(final int position) {
        // getItem returns an Object, which is handed to the presenter as it is.
        Object flightOrder = orderAdapter.getItem(position);
        presenter.openOrderDetail(flightOrder);
    }

    /**
     * After this, showErrorView or showTipView, exactly one of the list, tip and error views is
     * visible.
     */
    private void setRecyclerVisible() {
        recyclerView.setVisibility(View.VISIBLE);
        tipIndicator.setVisibility(View.GONE);
        errorIndicator.setVisibility(View.GONE);
    }

    @Override
    public final void showErrorView() {
        recyclerView.setVisibility(View.GONE);
        tipIndicator.setVisibility(View.GONE);
        errorIndicator.setVisibility(View.VISIBLE);
        errorIndicator.setErrorText(getString(R.string.order_loading_fail));
        errorIndicator.showRefreshButton();
    }

    @Override
    public final void showTipView() {
        recyclerView.setVisibility(View.GONE);
        tipIndicator.setVisibility(View.VISIBLE);
        errorIndicator.setVisibility(View.GONE);
        tipIndicator.setErrorText(getString(R.string.no_net_order));
        tipIndicator.hideRefreshButton();
    }

    @Override
    public void onClick(final View v) {
        // Only the login tip is handled; it opens login and logs a locale-tagged event.
        if (v.equals(loginTipText)) {
            openLogin();
            LocaleEventLogger.logEventWithLocale("OrderListNoTicketLogin");
        }
    }

    @Override
    public final void setLoginTipVisible(final int visibility) {
        // Any value other than VISIBLE, INVISIBLE included, hides the tip with GONE.
        if (visibility == View.VISIBLE) {
            loginTipText.setVisibility(View.VISIBLE);
            loginTipText.setText(getString(R.string.sync_order_tip));
        } else {
            loginTipText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void openLogin() {
        // Skips when the fragment is detached, since starting an activity needs the host.
        if (getActivity() != null) {
            startActivityForResult(LoginActivity.class, null, 5);
        }
    }

    @Override
    public final void showBindDialog() {
        // The positive "good" button gets OrderListCancelListener and the negative "ignore" button
        // gets OrderListConfirmListener; setCancelable(false) keeps back presses from dismissing
        // the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.string_notice)
                .setMessage(getString(R.string.bind_order_tip)).setPositiveButton(R.string.string_good, new OrderListCancelListener(this)
                )
                .setNegativeButton(R.string.string_ignore, new OrderListConfirmListener(this)).
                setCancelable(false).create().show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is released when the fragment leaves its activity.
        presenter.onDestroy();
    }

    @Override
    public final View getRootView() {
        // Returns the host window's decor view rather than this fragment's own layout, so an
        // attached activity is required.
        return getActivity().getWindow().getDecorView();
    }
}
