/*
 * One add-on product offered with the ticket, with its price as a string, display texts, a default
 * count and codes for product type, group and trip. choosable defaults to true, so a product
 * without that field is selectable.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$Product implements Serializable {
    private static final long serialVersionUID = 1L;

    // 种类是否可选
    public boolean choosable = true;
    /**
     * 商品类型： 1 机+保 2 机+惠 3 机+赠 4 机+免
     */
    public int productType;
    public String extraJson;
    public String price;
    public String title;
    public String alertTip;
    public int defaultCount;
    /**
     * 商品类型，0=机上酒水，1=商务酒店，2=商务租车，3=追心意等
     */
    public int groupType;

    /**
     * 商品售卖类型，1，去程类型，2，返程类型，3，往返切换类型
     */
    public int sellTripType;
}
