/*
 * Handles the reply of a bind-order request for OrderListPresenter. A network error hides loading
 * and shows a fixed failure toast. A reply whose result, data and bstatus are all non-null is
 * routed by status code. Codes 0 and -2 save the bound orders, pass the status message to
 * showLoadError and reload the list with local orders. Codes 600 to 603 log the user out and show
 * a login dialog. Any other code shows its message as a toast before the same reload.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.result.BindOrderResult;
import com.lantalio.domain.interactor.BaseSubscriber;
import com.lantalio.presentation.mvp.view.OrderView2;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.LocalOrderCache;
import com.lantalio.utils.UserManager;

import java.util.ArrayList;
import com.lantalio.data.bean.result.BindOrderResult$TTSOrderLinkData;

final class BindOrderSubscriber extends BaseSubscriber
{

    final OrderListPresenter presenter;

    BindOrderSubscriber(OrderListPresenter orderlistpresenter)
    {
        super();
        presenter = orderlistpresenter;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
        ((OrderView2)presenter.view).hideLoading();
        ((OrderView2)presenter.view).showToast(FlightApplication.getContext().getString(R.string.bind_order_net_fail));
    }

    @Override
    public final void onNext(Object obj)
    {
        BindOrderResult result = (BindOrderResult)obj;
        super.onNext(result);
        ((OrderView2)presenter.view).hideLoading();
        OrderListPresenter orderlistpresenter = presenter;
        // If result, data or bstatus is null, the reply ends after hiding the loading indicator,
        // with no toast and no reload.
        if (result != null && result.data != null && result.bstatus != null)
        {
            if (result.bstatus.code == 0)
            {
                if (result.data != null)
                {
                    OrderListPresenter.saveSucceedOrders(result.data);
                }
                orderlistpresenter.showLoadError(result.bstatus.des);
            } else
            if (result.bstatus.code == -2)
            {
                ((OrderView2)orderlistpresenter.view).showToast(result.bstatus.des);
                // For code -2 the orders named in data.faillist are also removed from the local
                // order cache, after the successful ones are saved.
                if (result.data != null)
                {
                    OrderListPresenter.saveSucceedOrders(result.data);
                    BindOrderResult$TTSOrderLinkData data = result.data;
                    if (data != null && !ArrayUtils.isEmpty(data.faillist))
                    {
                        // Copies faillist into a new ArrayList sized to match, and an empty copy
                        // skips the cache removal.
                        ArrayList<String> list = new ArrayList<>(data.faillist.size());
                        for (String s : data.faillist)
                        {
                            try
                            {
                                list.add(s);
                            } catch (Exception e)
                            {
                            }
                        }
                        if (!ArrayUtils.isEmpty(list))
                        {
                            LocalOrderCache.removeLocalOrders(list);
                        }
                    }
                }
                orderlistpresenter.showLoadError(result.bstatus.des);
            } else
            {
                // these codes end the session: log out and ask the user to sign in again
                if (result.bstatus.code != -1 && CommonUtils.containsValue(result.bstatus.code, 600, 601, 602, 603))
                {
                    UserManager.getInstance().logout();
                    ((OrderView2)orderlistpresenter.view).showDialog(result.bstatus.des, new BindOrderDialogListener(orderlistpresenter));
                    ((OrderView2)orderlistpresenter.view).onRefresh();
                    // Returning here skips loadWithLocalOrders below, so a logged-out user gets
                    // onRefresh instead of a reload with local orders.
                    return;
                }
                ((OrderView2)orderlistpresenter.view).showToast(result.bstatus.des);
            }
            // Reached by codes 0 and -2 and by every other code outside 600 to 603.
            orderlistpresenter.loadWithLocalOrders();
        }
    }
}
