/*
 * Consumes order-list replies for OrderListPresenter, updating the presenter's orderItems and
 * orderListResult before telling the view what to show. onError and onNext both hide loading
 * first. They then branch on requestCode for success and network errors, while status code 1 is
 * branched on the presenter's loadMode. Code 4 shows a toast, and failures other than codes 1, 4
 * and 600 to 603 go to OrderListPresenter.showOrderListError.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.result.OrderListResult;
import com.lantalio.domain.interactor.BaseSubscriber;
import com.lantalio.presentation.mvp.view.OrderView2;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.UserManager;

/**
 * Handles one order-list reply according to requestCode. Modes 0 and 1 replace the shown list,
 * mode 2 appends a page, and mode 3 replaces the list after a reload.
 */
final class OrderListSubscriber2 extends BaseSubscriber
{

    final OrderListPresenter presenter;

    OrderListSubscriber2(OrderListPresenter orderlistpresenter)
    {
        super();
        presenter = orderlistpresenter;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
        ((OrderView2)presenter.view).hideLoading();
        // Mode 3 and unknown modes stop after hiding loading, so they send no refresh-complete or
        // load-more signal.
        switch (requestCode)
        {
            case 0:
            case 1:
                ((OrderView2)presenter.view).onRefreshComplete();
                // A failed first load or refresh keeps any list already shown and only shows a
                // toast. With nothing listed, it switches to a full-page error whose retry
                // requests the orders again.
                if (!ArrayUtils.isEmpty(presenter.orderItems))
                {
                    ((OrderView2)presenter.view).showToast(FlightApplication.getContext().getString(R.string.net_user_error));
                    break;
                }
                ((OrderView2)presenter.view).showPageState(FlightApplication.getContext().getString(R.string.net_user_error), new OrderListRefreshCallback(this));
                break;
            case 2:
                ((OrderView2)presenter.view).showToast(FlightApplication.getContext().getString(R.string.net_user_error));
                ((OrderView2)presenter.view).finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNext(Object obj)
    {
        boolean flag = false;
        OrderListResult result = (OrderListResult)obj;
        super.onNext(result);
        ((OrderView2)presenter.view).hideLoading();
        // A reply missing result, bstatus or data shows the empty tip when nothing is listed yet,
        // and otherwise a network-error toast that keeps the current list.
        if (result != null && result.bstatus != null && result.data != null)
        {
            if (result.bstatus.code == 0)
            {
                OrderListPresenter orderlistpresenter = presenter;
                int i = requestCode;
                // The reply is stored on the presenter before the mode switch, so orderListResult
                // holds the latest successful reply even when its order list is empty.
                orderlistpresenter.orderListResult = result;
                OrderListResult listResult = orderlistpresenter.orderListResult;
                if (listResult != null && listResult.data != null && listResult.bstatus != null
                        && CommonUtils.containsValue(listResult.bstatus.code, new int[] {0}))
                {
                    switch (i)
                    {
                        case 0:
                        case 1:
                            // An empty list shows the tip view but leaves orderItems unchanged, so
                            // the previous items stay in the presenter.
                            if (listResult != null && !ArrayUtils.isEmpty(listResult.getOrderList()))
                            {
                                orderlistpresenter.orderItems = listResult.getOrderListWithoutCheck();
                                ((OrderView2)orderlistpresenter.view).showOrders(orderlistpresenter.localOrders, orderlistpresenter.orderItems);
                                ((OrderView2)orderlistpresenter.view).finishLoadMore();
                                break;
                            }
                            ((OrderView2)orderlistpresenter.view).showTipView();
                            break;
                        case 2:
                            if (listResult != null && !ArrayUtils.isEmpty(listResult.getOrderList()))
                            {
                                Logger.debug("before add all:" + orderlistpresenter.orderItems.size() + "      result size:" + listResult.getOrderListWithoutCheck().size());
                                // Appends in place to the existing orderItems, which must already
                                // be non-null from an earlier load. notifyDataChanged, rather than
                                // showOrders, then tells the view that the same list grew.
                                orderlistpresenter.orderItems.addAll(listResult.getOrderListWithoutCheck());
                                Logger.debug("after add all:" + orderlistpresenter.orderItems.size());
                                ((OrderView2)orderlistpresenter.view).notifyDataChanged();
                                ((OrderView2)orderlistpresenter.view).finishLoadMore();
                                break;
                            }
                            ((OrderView2)orderlistpresenter.view).finishLoadMore();
                            break;
                        case 3:
                            if (listResult != null && !ArrayUtils.isEmpty(listResult.getOrderList()))
                            {
                                // Mode 3 replaces the list like modes 0 and 1 but ends with
                                // onRefreshComplete instead of finishLoadMore, and also does so
                                // when the list is empty.
                                orderlistpresenter.orderItems = listResult.getOrderListWithoutCheck();
                                ((OrderView2)orderlistpresenter.view).showOrders(orderlistpresenter.localOrders, orderlistpresenter.orderItems);
                                ((OrderView2)orderlistpresenter.view).onRefreshComplete();
                                break;
                            }
                            ((OrderView2)orderlistpresenter.view).showTipView();
                            ((OrderView2)orderlistpresenter.view).onRefreshComplete();
                            break;
                        default:
                            break;
                    }
                }
            } else
            if (CommonUtils.containsValue(result.bstatus.code, 600, 601, 602, 603))
            {
                // these codes end the session: log out and ask the user to sign in again
                OrderListPresenter orderlistpresenter = presenter;
                UserManager.getInstance().logout();
                ((OrderView2)orderlistpresenter.view).showDialog(result.bstatus.des, new OrderListDialogListener(orderlistpresenter));
                ((OrderView2)orderlistpresenter.view).onRefresh();
            } else
            if (result.bstatus.code == 1)
            {
                // Code 1 is checked against presenter.loadMode, not this subscriber's requestCode.
                // Modes 0 and 1 show the empty state, mode 2 reports the error and stops
                // load-more, and other modes do nothing.
                if (presenter.loadMode != 0 && presenter.loadMode != 1)
                {
                    if (presenter.loadMode == 2)
                    {
                        ((OrderView2)presenter.view).showToast(result.bstatus.des);
                        ((OrderView2)presenter.view).finishLoadMore();
                    }
                } else
                {
                    ((OrderView2)presenter.view).showTipView();
                }
            } else
            if (result.bstatus.code == 4)
            {
                ((OrderView2)presenter.view).showToast(result.bstatus.des);
            } else
            {
                // Any status other than 0, 1, 4 and 600 to 603 is handed to the presenter's shared
                // error display.
                OrderListPresenter.showOrderListError(presenter, result);
            }
        } else
        if (ArrayUtils.isEmpty(presenter.orderItems))
        {
            ((OrderView2)presenter.view).showTipView();
        } else
        {
            ((OrderView2)presenter.view).showToast(FlightApplication.getContext().getString(R.string.net_user_error));
        }
        // No branch of onNext returns, so a mode-1 request always ends its refresh here, including
        // after the success path and after the logout dialog.
        if (requestCode == 1)
        {
            ((OrderView2)presenter.view).onRefreshComplete();
        }
    }

}
