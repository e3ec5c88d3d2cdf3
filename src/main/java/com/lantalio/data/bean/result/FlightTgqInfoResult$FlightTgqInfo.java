/*
 * Rule and tip data for a flight, extending BaseData: a key, title texts, left and right tail
 * texts, tip groups, a child price and description with a color, and a queryAgain flag that starts
 * false.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseData;

import java.util.ArrayList;

public class FlightTgqInfoResult$FlightTgqInfo extends BaseData
{
    private static final long serialVersionUID = 1L;
    
    public String key;
    
    public String title;
    
    public String titleDesc;
    
    public String subTitles;
    
    /** 左侧文案 */
    public FlightTgqInfoResult$TitleTail titleTail1;
    
    /** 右侧文案 */
    public FlightTgqInfoResult$TitleTail titleTail2;
    
    /**
     * Starts as an empty list rather than null, so code that reads tips before anything assigns it
     * finds no entries.
     */
    public ArrayList<FlightTgqInfoResult$Tips> tips = new ArrayList<>(0);
    
    public boolean queryAgain = false;
    
    public String selfOta;
    
    public String childPrice;
    
    public String childDesc;
    
    /** 儿童价格字体颜色 */
    public int childPriceColor;
}
