/*
 * Describes one product with its total price string, title, alert tip, default count, type codes
 * and extra JSON. choosable starts true, so it stays true unless something sets it false.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class InlandBookingResult$Product implements Serializable {

    private static final long serialVersionUID = 1L;

    public String price;//总价
    public String title;
    public String alertTip;
    public int defaultCount;
    public int productType;
    /**
     * 此组的产品类型，根据产品类型决定展示那种view
     * 0为保险和非保险普通组（价格从左往右） 1普通保险1组（无分组信息） 2为无价格的保险组（限于无法购票场景）3为组合保险组（无分组信息）
     */
    public int groupType;
    public int sellTripType;
    public String extraJson;
    // 该产品是否可选
    public boolean choosable = true;
}
