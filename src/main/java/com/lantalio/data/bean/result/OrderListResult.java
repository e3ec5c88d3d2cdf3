/*
 * Order list response whose accessors reach through data.orderListData. Some of them guard each
 * step of that path and some do not.
 */
package com.lantalio.data.bean.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.tools.ArrayUtils;

import java.util.ArrayList;

public class OrderListResult extends BaseResult {
    public static final String TAG = "FlightOrderListResult";
    private static final long serialVersionUID = 1L;

    public OrderListResult$OrderListDataStruct data;


    /**
     * Excluded from fastjson serialization and deserialization; it reads data.orderListData
     * without null checks.
     */
    @JSONField(serialize = false, deserialize = false)
    public OrderListResult$FlightOrderListData getOrderListDataStruct() {
        return data.orderListData;
    }

    public ArrayList<OrderListResult$FlightOrderItem> getOrderList() {
        // Returns null, not an empty list, when data, orderListData or the list is missing or
        // reported empty.
        return data != null && data.orderListData != null && !ArrayUtils.isEmpty(data.orderListData.orderList) ? data.orderListData.orderList : null;
    }

    public int getTotalCount() {
        // Returns -1 when data is missing, which is distinct from a real total of 0.
        return (data != null && data.orderListData != null) ? data.orderListData.totalCount : -1;
    }

    public ArrayList<OrderListResult$FlightOrderItem> getOrderListWithoutCheck() {
        // Unlike getOrderList, this throws NullPointerException when data or orderListData is
        // null, and it can return an empty list.
        return data.orderListData.orderList;
    }
}
