/*
 * Carries refund and change rule display data: a title with two colored tail fragments, a child
 * price with its color, and grouped tips. tips starts as an empty list rather than null.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseData;

import java.util.ArrayList;

public class FlightTgqInfoResult$FlightTgqInfo extends BaseData {
    private static final long serialVersionUID = 1L;

    public String key;
    public String title;
    public String subTitles;
    public String titleDesc;
    public FlightTgqInfoResult$TitleTail titleTail1;
    public FlightTgqInfoResult$TitleTail titleTail2;
    public int childPriceColor;
    public String childPrice;
    public String childDesc;
    public ArrayList<FlightTgqInfoResult$Tips> tips = new ArrayList<FlightTgqInfoResult$Tips>(0);
    public String selfOta;
    public boolean queryAgain = false;
}
