/*
 * One order row in the delivery section: status text, logo and color, express type, action
 * buttons, a colored detail tip, express methods, an H5 URL opened by the button, and tip text.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.orderdetail.OrderAction;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$Order implements Serializable {
    private static final long serialVersionUID = 1L;
    //订单状态
    public String status;
    public String logo;
    public int statusColor;

    /**
     * 物流类型
     */
    public String expressType;
    //操作按钮
    public List<OrderAction> actionBtn;
    public String detailTip;
    public int detailTipColor;

    //快递方式
    public String[] method;
    //点击按钮跳h5
    public String url;
    public String tip;


}
