/*
 * Order status block: a status code, status text that may hold HTML, colors, logo, rich tip,
 * countdown and a refresh timestamp.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$OrderStatus implements Serializable {
    private static final long serialVersionUID = 1L;
    public int statusCode;
    //可能是html文本
    public String status;
    public int statusColor;
    public String logo;
    //支持富文本
    public String tip;
    //倒计时
    public long countDown;
    //刷新的时间戳
    public long refreshTime;
    //订单状态logo图片颜色
    public int logoColor;
}
