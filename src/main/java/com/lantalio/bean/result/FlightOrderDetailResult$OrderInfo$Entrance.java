/*
 * Activity entrance on an order: title, pointer text, description and a schema string.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$OrderInfo$Entrance implements Serializable {
    private static final long serialVersionUID = 1L;
    //活动标题
    public String title;
    //活动箭头指向文案
    public String pointer;
    //活动描述
    public String content;
    public String schema;
}
