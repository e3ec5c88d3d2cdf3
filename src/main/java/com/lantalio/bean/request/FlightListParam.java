/*
 * Query for a flight list page on top of BaseParam: route and date, paging by startNum and count,
 * sort and filter settings, what triggered the search, and a queryId that starts at "-1". Most
 * strings start as "" rather than null, so a fresh instance can be sent before every field is
 * filled. showMulti is a client-side flag hidden from fastjson. clone gives a copy that the
 * mixed-way and round-trip subclasses inherit.
 */
package com.lantalio.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.fligthlist.FlightListFilter;
import com.lantalio.tools.log.AppLogger;

import java.util.List;

public class FlightListParam extends BaseParam implements Cloneable {

    public static final String CAT_SPECIAL_LIST = "777";

    public static final String QUERY_ID_ZERO = "0";

    public static final String QUERY_ID_DEFAULT = "-1";

    private static final long serialVersionUID = 1L;

    /**
     * The SEARCH_BY_* values run from 0 to 7; SEARCH_BY_OTHER (0) is also what an unset searchType
     * reads.
     */
    public static final int SEARCH_BY_OTHER = 0;

    /**
     * 下拉刷新
     */
    public static final int SEARCH_BY_PULL_TO_REFRESH = 1;

    /**
     * 推荐列表上点击刷新
     */
    public static final int SEARCH_BY_RECOMMEND = 2;

    public static final int PRICE_TYPE_TICKET = 1;

    public static final int PRICE_TYPE_TOTAL = 2;

    /**
     * 价格日历切换
     */
    public static final int SEARCH_BY_PRICE_CALENDAR = 3;

    /**
     * 筛选器
     */
    public static final int SEARCH_BY_FIFTER = 4;

    /***
     * 前一天
     */
    public static final int SEARCH_BY_PREDAY = 5;

    /**
     * 后一天
     */
    public static final int SEARCH_BY_NEXTDAY = 6;

    /**
     * 普通日历切换
     */
    public static final int SEARCH_BY_COMMON_CALENDAR = 7;

    public String depCity = "";
    public String arrCity = "";

    /**
     * 去程时间
     */
    public String goDate = "";
    public int startNum;
    /**
     * 一次性获取的数据条数
     */
    public int count = 15;
    public int more = -1;
    public String prequeryId;

    /**
     * 排序参数,默认为1
     */
    public int sort = 1;

    public String airLine = "";
    /**
     * 起飞时间段类型
     */
    public String timeArea = "";
    public String planeDesc = "0";

    public String foundOutFlight;

    public String whatFlight;

    public String source = "";
    public String statisticLog = "";
    public String cabinType;
    public int priceSortType = 2;
    public String vDepAirport;
    public String vArrAirport;
    public String vBeginTime;

    public String vEndTime;
    public String vAirLine;

    public String transCities = "";

    public String outTransCities = "";

    public String retTransCities = "";

    public String depAirport ="";
    public String arrAirport ="";

    /**
     * Starts at QUERY_ID_DEFAULT ("-1"); QUERY_ID_ZERO ("0") is the other predefined value.
     */
    public String queryId = QUERY_ID_DEFAULT;

    public int times;

    public String rate;

    /**
     * Held by reference, so a clone and its original point to the same filter list object.
     */
    public List<FlightListFilter> allFilters;

    public int searchType;
    // whether first request for each search
    public boolean firstRequest;

    public boolean isChangeDate=false;

    /**
     * Excluded from fastjson in both directions, here and on both accessors, so it is never sent
     * or filled from JSON; it defaults to true.
     */
    @JSONField(deserialize = false, serialize = false)
    private boolean showMulti = true;

    public boolean voiceSearch;

    public String getWhatFlight() {
        return null;
    }

    public String getFoundOutFlight() {
        return null;
    }

    @JSONField(deserialize = false, serialize = false)
    public boolean isShowMulti() {
        return showMulti;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setShowMulti(boolean showMulti) {
        this.showMulti = showMulti;
    }

    public int lowestPrice;



    /**
     * Calls super.clone and casts the result; a CloneNotSupportedException is logged through
     * AppLogger and null is returned instead of thrown, so callers see null in that case.
     */
    @Override
    public FlightListParam clone() {
        FlightListParam flightListParam = null;
        try {
            flightListParam = (FlightListParam) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logException(e);
        }

        return flightListParam;
    }
}
