/*
 * Return trip rebooking suggestion: arrival and departure city names, price, tip text and the
 * action buttons shown with it.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.orderdetail.OrderAction;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$RecommendBack implements Serializable {

    private static final long serialVersionUID = 1L;
    //目的地城市名
    public String arrCity;
    //出发地城市名
    public String depCity;
    //回程改期推荐价格
    public String price;
    public String tip;
    //操作按钮
    public List<OrderAction> actionBtn;

}
