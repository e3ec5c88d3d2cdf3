/*
 * Page data of a flight list, extended with price-trend fields: the current, previous-day and
 * next-day minimum prices and the trend for full flights.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.FlightListData;
import com.lantalio.bean.TrendPrice;
import com.lantalio.bean.TrendPriceItem;

import java.util.ArrayList;

public class FlightMixwayListResult$FlightMixwayListData extends FlightListData {

    private static final long serialVersionUID = 1L;
    
    /** 目前国际机票会在返回第一页的时候提供比价趋势来控制是否提醒用户购买 **/
    public String nowMinPrice; // 符合当天条件的最低价，特别注意：这个nowMinPrice不等于trendPrice中getValue下标为0的，这个还是最低价！
    public TrendPrice trendPrice;
    public ArrayList<TrendPriceItem> noFlightTrendPrice;// 当前时间段航班全部满员的趋势最低价格集合
    public String preMinPrice; // 最便宜的昨天的价格
    public String nextMinPrice; // 最便宜的明天的价格
    public String tips;
}
