/*
 * Order list payload: tips, order items, total count, an unaccepted-share count string, an empty
 * flag and top and strong tip texts.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListResult$FlightOrderListData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty list with capacity zero, so tips is non-null unless something assigns
     * null.
     */
    public ArrayList<OrderListResult$Tips> tips = new ArrayList<OrderListResult$Tips>(0);
    public ArrayList<OrderListResult$FlightOrderItem> orderList;
    public int totalCount;
    public String unAcpShareOrderNum;
    public boolean empty;
    public String topTips;
    public String strongTip;
}
