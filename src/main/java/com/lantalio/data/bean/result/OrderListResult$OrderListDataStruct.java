/*
 * BaseData subclass that nests the order list payload under orderListData.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseData;

public class OrderListResult$OrderListDataStruct extends BaseData{
    public OrderListResult$FlightOrderListData orderListData;
}
