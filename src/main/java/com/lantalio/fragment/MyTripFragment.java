/*
 * Lists locally stored flight orders and opens the detail screen for a tapped one. refreshOrders
 * reads the map from LocalOrderDao, reverses its values into orders, and then either fills the
 * single LocalOrderAdapter or shows the error indicator with a no-orders message. It runs in
 * initData and again on every onResume, so coming back from the detail screen reloads the list.
 * onItemClick copies fields of the tapped order into a FlightOrderDetailParam and starts
 * OrderDetailActivity with request code 1, while handler messages go to MyTripHandlerCallback.
 */
package com.lantalio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.activity.flight.OrderDetailActivity;
import com.lantalio.adapter.LocalOrderAdapter;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.bean.request.FlightOrderDetailParam;
import com.lantalio.util.LocalOrderDao;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.widget.load.ErrorInfoIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTripFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    /**
     * Current list shown; null when the store returned no map.
     */
    List<FlightNewLocalOrderInfoList.LocalOrderInfo> orders;
    /**
     * Created on the first non-empty refresh and reused afterwards.
     */
    LocalOrderAdapter adapter;
    @ViewInject(R.id.view_error)
    private ErrorInfoIndicator errorIndicator;

    @ViewInject(R.id.lv_order_list)
    ListView orderList;

    @Override
    protected final Handler.Callback createHandlerCallback()
    {
        // The callback receives this fragment, so it can reach its state.
        return new MyTripHandlerCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater,
                             ViewGroup viewgroup, Bundle bundle)
    {
        return inflateLayout(layoutinflater, R.layout.fragment_my_trips);
    }

    @Override
    protected final void initData()
    {
        titleBar.setCenterAreaStr(getString(R.string.inter_flight_main_tab_my_trips), null);
        titleBar.setLeftAreaView(new View((BaseActivity) getActivity()), null);
        refreshOrders();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshOrders();
    }

    @Override
    protected final void initListeners()
    {
        orderList.setOnItemClickListener(this);
    }

    /**
     * Touches the injected views, so it must run only after they are bound.
     */
    public final void refreshOrders()
    {
        Map localOrders = LocalOrderDao.loadOrders();
        if(localOrders != null)
        {
            // The reversal relies on the map's iteration order: values [A, B, C] become [C, B, A].
            orders = new ArrayList(localOrders.values());
            if(!ArrayUtils.isEmpty(orders))
            {
                // newest orders first
                List tmp = new ArrayList(orders.size());
                for(int i = orders.size() - 1; i >= 0; i--)
                    tmp.add(orders.get(i));

                orders = tmp;
            }
        } else
        {
            // A null map and an empty one end in the same empty-state branch below.
            orders = null;
        }
        if(!ArrayUtils.isEmpty(orders))
        {
            errorIndicator.setVisibility(View.GONE);
            orderList.setVisibility(View.VISIBLE);
            // One adapter stays attached to the ListView; later refreshes clear and refill it
            // rather than replacing it.
            if(adapter == null)
            {
                adapter = new LocalOrderAdapter((BaseActivity)getActivity(), orders);
                orderList.setAdapter(adapter);
            } else
            {
                adapter.clearItems();
                adapter.addItems(orders);
            }
            adapter.notifyDataSetChanged();
        } else
        {
            // Empty state: the indicator shows the no-orders text without a retry button, and the
            // list is hidden.
            errorIndicator.setVisibility(View.VISIBLE);
            errorIndicator.setErrorText(getString(R.string.inter_flight_travel_list_item_no_local_order));
            errorIndicator.hideRetryButton();
            orderList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The item is read from the view's adapter at the clicked position, so it matches what is
        // on screen.
        FlightNewLocalOrderInfoList.LocalOrderInfo localorderinfo = (FlightNewLocalOrderInfoList.LocalOrderInfo)adapterview.getAdapter().getItem(i);
        if(localorderinfo != null)
        {
            FlightOrderDetailParam param = new FlightOrderDetailParam();
            param.contactPrenum = localorderinfo.getContactPrenum();
            param.orderNo = localorderinfo.orderNo;
            param.mobile = localorderinfo.getPhone();
            param.domain = localorderinfo.domain;
            param.otaType = localorderinfo.otaType;
            param.isPreauth = localorderinfo.isPreauth;
            param.canShare = localorderinfo.canShare;
            param.shareOrder = localorderinfo.shareOrder;
            param.fromType = 1;
            // CNY or an empty currency uses orderPrice; any other code, such as "USD", uses
            // allRawPrice.
            if(("CNY".equals(localorderinfo.currencyCode)) || (TextUtils.isEmpty(localorderinfo.currencyCode)))
                param.orderPrice = localorderinfo.orderPrice;
            else
                param.orderPrice = localorderinfo.allRawPrice;
            // Screen size as "width,height", for example "1080,1920".
            param.imgSize = getResources().getDisplayMetrics().widthPixels + "," + getResources().getDisplayMetrics().heightPixels;
            param.refer = 1;
            param.extparams = localorderinfo.extparams;
            Bundle bundle = new Bundle();
            bundle.putSerializable("FlightOrderDetailParam", param);
            launchActivityForResult(OrderDetailActivity.class, bundle, 1);
        }
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        // Nothing is handled here; the list reloads through onResume when the detail screen
        // closes.
        super.onActivityResult(i, j, intent);
    }
}
