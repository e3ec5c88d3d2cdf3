/*
 * One line of a price breakdown: title, subtitle, description, price text and its value, plus an
 * int color.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$PriceDetailInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public int color;

    public String desc;

    public String price;

    public String priceValue;

    public String subTitle;

    public String title;
}
