/*
 * One price line with title, subtitle, description and price text, listed by PriceDetailNew.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$PriceDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String subTitle;
    public String desc;
    public String price;
}
