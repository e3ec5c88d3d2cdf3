/*
 * One serializable price point: a date string, a price string and a cheapest flag.
 */
package com.lantalio.data.bean;

import java.io.Serializable;

public class TrendPriceItem implements Serializable{

    private static final long serialVersionUID = 1L;

    public String date;
    public String price;
    public boolean isCheapest;
}
