/*
 * Retry action for the full-page error that OrderListSubscriber2 shows when a first load fails and
 * no orders are listed: it shows the loading indicator again and asks the presenter to request
 * orders.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.presentation.mvp.view.OrderView2;

final class OrderListRefreshCallback
        implements PageDataStateDelegate
{
    final OrderListSubscriber2 subscriber;

    OrderListRefreshCallback(OrderListSubscriber2 orderlistsubscriber2)
    {
        subscriber = orderlistsubscriber2;
    }

    @Override
    public final void onRetry()
    {
        ((OrderView2)subscriber.presenter.view).showLoading();
        subscriber.presenter.requestOrders();
    }
}
