package com.lantalio.presentation.mvp.view;

import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.result.OrderListResult$FlightOrderItem;

import java.util.List;

/**
 * The order list page as the order and bind replies update it.
 */
public interface OrderView2 extends OrderListView {

    /**
     * Loads the list again from the start.
     */
    void onRefresh();

    void setRefreshing(boolean refreshing);

    void onRefreshComplete();

    void showOrders(List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrderInfos,
                    List<OrderListResult$FlightOrderItem> flightOrderItems);

    void notifyDataChanged();

    /**
     * The tip shown when the user has no orders.
     */
    void showTipView();

    void openLogin();
}
