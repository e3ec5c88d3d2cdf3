/*
 * Result of a flight list query, extending BaseResultData. It holds query ids and counters, sort
 * and quick-sort options, a refresh notice and popup, filters, tips, recommendation info and the
 * flights themselves. Flights sit in two private lists, interFlights for international use and
 * flights otherwise. isInter decides which one getFlights returns and setFlightsData writes, so
 * isInter must be set before either call. The nested classes are serializable holders for sort
 * entries, a popup and a recommended flight with its prices and route legs.
 */
package com.lantalio.data.bean;

import com.lantalio.data.bean.base.BaseResultData;
import com.lantalio.data.bean.fligthlist.FlightListFilter;
import com.lantalio.data.bean.manager.Filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询接口的返回结果
 */
@SuppressWarnings("serial")
public class FlightListData extends BaseResultData implements Cloneable {
	private static final long serialVersionUID = 1L;

    /**
     * 过滤标签更新
    * @Fields isRefreshFilter
     */
    public int    isRefreshFilter;
	/**
	 * Starts as "-1" rather than null until a real query id is assigned.
	 */
	public String  queryId   = "-1";

	public int times;

	public List<Sort>       sortList;
	public List<QuickSort> quickList;
	/**
	 * 机场刷新提示
	 */
	public String refreshNotice;
	public int refreshTime;
	public Popup popup;
	/**
	 * 是否重置过滤条件
	 */
	public boolean isFilterReset;
	/**
	 * 过滤列表
	 */
	public List<FlightListFilter> allFilters;
	public Filter filter;

	/** 是否支持儿童价格 */
	public String hasChildPrice;
	/** 标签简要提示 */
	public String    strongTip;
	public boolean  validData;

	public String changeDateTip;

	public boolean choseChild;

	/** 用户选中的状态 0，已售完或无数据；1，售卖中 */
	public int selectedStatus;

	/**
	 * Recommended flight details; its type field decides whether and where the recommendation
	 * title appears.
	 */
	public RecFlightInfo recFlightInfo;

	//blackTips
	public String blackTips;

	public String cabinTitle;
	public String cabinType;
	public int flightStayTime;
	public String interNotice;
	public boolean isInter;
	public boolean isOneway;
	public int lowestPrice;
	public String prequeryId;
	public String rate;
	public int requestType;
	public String routeLowestPrice;
	public String searchId;
	public String searchNotice;
	public int tcount;

	/**
	 * 航班列表
	 */
	private List<Flight> flights;

	/**
	 * 国际机票使用，getFlights根据isInter统一返回
	 */
	private List<Flight> interFlights;

	/**
	 * Returns interFlights when isInter is true, otherwise flights. Example: with isInter false
	 * after only setInterFlights(list), this returns the flights field, which may still be null.
	 */
	public List<Flight> getFlights() {
		return isInter ? interFlights : flights;
	}

	/**
	 * Writes the non-international list whatever isInter holds; getFlights shows it only while
	 * isInter is false.
	 */
	public void setFlights(List<Flight> flights) {
		this.flights = flights;
	}

	/**
	 * Writes interFlights whatever isInter holds; getFlights shows it only while isInter is true.
	 */
	public void setInterFlights(List<Flight> flights) {
		this.interFlights = flights;
	}

	/**
	 * Routes the list by isInter at the moment of the call. Example: with isInter true,
	 * setFlightsData(list) fills interFlights. If isInter is then set to false, getFlights returns
	 * the other field and not this list.
	 */
	public void setFlightsData(List<Flight> flights) {
		if (isInter) {
			this.interFlights = flights;
		}
		else {
			this.flights = flights;
		}
	}

	
	/**
	 * One quick-sort option: a fixed sortId, a label, and a discount tag whose position showType
	 * picks.
	 */
	public static class QuickSort implements Serializable {
		private static final long serialVersionUID = 1L;
        /* 控制排序的key值，一般为后台写死的值，前台不用计算 */
		public int    sortId;
        /* 是否显示满减标签较前还是较后：1较前，2较后 */
		public int    showType;
        /* 显示名（值在xml定义）支持Html标签 */
		public String des;
        /* 满减标签值；支持Html标签，showType大于0时生效，比如：<font color='f13b57'>省164</font> */
		public String value;
        public String totalPrice;
        public String price;
	}

	/**
	 * One sort option whose value is an ordering code and whose isSelected uses -1 for hidden.
	 */
	public static class Sort implements Serializable {
		private static final long serialVersionUID = 1L;
		/** 按天使用，-1代表不显示 1选中，0未选中 */
		public int    isSelected;
		/** 显示名（值在xml定义） */
		public String des;
        /* 排序值，注意是顺序值（如：1:由低到高、2:由高到低 3默认） */
		public int    value;
        /* 底部小字，4级排序使用，值大于0时显示 */
		public String bottomStr;
	}


    /**
     * Popup content: title, body text and button label.
     */
    public static class Popup implements Serializable {

        private static final long serialVersionUID = 1L;
        /**标题*/
        public String title;
        /**内容*/
        public String content;
        /**按钮*/
        public String buttonText;
    }

    public static class RecFlightInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
        * 0  没有推荐逻辑
        * 1  有推荐，但是推荐title在顶部搜索栏（在发散之后，搜索结果的最上方）
        * 2  有推荐，但是推荐title不在顶部搜索栏，在搜索列表中
        */
        public int type;
        public String flightKey;
        /** 价格*/
        public String price;
        /**推荐理由*/
        public String saleStr;
        /**类型为2的时候  推荐title图标*/
        public String lowPirceLogoUrl;
        /**类型为2的时候   推荐title display*/
        public PriceInfo priceInfo;
        /**飞行程中的机场城市*/
        public ArrayList<AirLineInfo> flight;

        /**
         * One leg of the recommended route: departure city, arrival city and departure date.
         */
        public static class AirLineInfo implements Serializable{
            private static final long serialVersionUID = 1L;
            public String depCity;
            public String arrCity;
            public String depDate;
        }

        /**
         * Price texts shown with the recommendation title: total, ticket, tax and the two tax
         * notices.
         */
        public static class PriceInfo implements Serializable{
            private static final long serialVersionUID = 1L;
            public String totalPrice;
            public String ticketPrice;
            public String tax;
            public String taxNotice;
            public String totalTaxNotice;
        }
    }
}
