/*
 * One tip entry with logo, title and content strings, held in FlightOrderListData's tips list.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class OrderListResult$Tips implements Serializable {
    private static final long serialVersionUID = 1L;
    public String logo;
    public String content;
    public String title;
}
