/*
 * Search request for one-way, round-trip and connecting flight lists, with paging, sorting, filter
 * and query-id fields; subclasses add round-trip and mixed-route fields. The constants name the
 * search triggers stored in searchType, the price display modes for priceSortType, and the queryId
 * values for a first query versus later pages. clone gives a copy that can be changed and sent
 * without altering the original's own fields.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.fligthlist.FlightListFilter;
import com.lantalio.tools.log.Logger;

import java.util.List;

/**
 * 单程、往返、联程列表参数
 */
public class FlightListParam extends BaseParam implements Cloneable {

    public static final int SEARCH_BY_OTHER = 0;//其他方式查询

    public static final int SEARCH_BY_PULL_TO_REFRESH = 1;//下拉刷新

    public static final int SEARCH_BY_RECOMMEND = 2;//推荐飞友

    public static final int SEARCH_BY_PRICE_CALENDAR = 3;//国内日历价

    public static final int SEARCH_BY_FIFTER = 4;//筛选

    public static final int SEARCH_BY_PREDAY = 5;//前一天

    public static final int SEARCH_BY_NEXTDAY = 6;//后一天

    public static final int SEARCH_BY_COMMON_CALENDAR = 7;//选择日历

    public static final String CAT_SPECIAL_LIST = "777";

    public static final String QUERY_ID_DEFAULT = "-1";//首次查询的默认值

    public static final String QUERY_ID_ZERO = "0";//翻页之后queryId传0

    public static final int PRICE_TYPE_TICKET = 1;//展示票面价

    public static final int PRICE_TYPE_TOTAL = 2;//展示总价

    private static final long serialVersionUID = 1L;

    public String depCity = "";

    public String arrCity = "";

    public String goDate = "";

    public int startNum;

    public int count = 15;

    public int times;

    public int more = -1;

    public int sort = 1;// 1, 默认 ,2,价格,3,中间节点,4 时间 默认是1

    public String airLine;

    public int lowestPrice;

    public String whatFlight;

    public String arrAirport;

    public String depAirport;

    public String outTransCities;

    public String retTransCities;

    public String timeArea;

    public String transCities;

    public String vAirLine;

    public String vBeginTime;

    public String vEndTime;

    public String vArrAirport;

    public String vDepAirport;

    public String foundOutFlight;

    public String planeDesc;

    public String statisticLog;

    public String source;

    public List<FlightListFilter> allFilters;

    /**
     * Defaults to PRICE_TYPE_TOTAL, which is 2; the other mode, PRICE_TYPE_TICKET, is 1.
     */
    public int priceSortType = PRICE_TYPE_TOTAL;

    public String cabinType = "0";

    public String prequeryId;

    /**
     * A new instance starts at QUERY_ID_DEFAULT, so it reads as a first query until the caller
     * changes queryId.
     */
    public String queryId = QUERY_ID_DEFAULT;

    public int searchType;

    public boolean firstRequest = true;

    public boolean isChangeDate = false;

    public String rate;

    /**
     * Object.clone copies fields shallowly, so allFilters refers to the same list in both objects;
     * reassign it instead of mutating it when the copy must differ. If CloneNotSupportedException
     * is thrown, it is logged and null is returned, so callers must handle a null copy.
     */
    @Override
    public FlightListParam clone() {
        FlightListParam obj = null;
        try {
            obj = (FlightListParam) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.error(e);
        }
        return obj;
    }
}
