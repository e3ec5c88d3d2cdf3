/*
 * Request for a flight's OTA detail: airports, city codes, dates, a minimum price, search and
 * flight keys, cabin and route type, up to two main carrier codes, a transfer city, the active
 * list filters and the purchased segment position, all as public fields on BaseParam.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.fligthlist.FlightListFilter;

import java.util.List;

public class FlightOtaDetailParam extends BaseParam {

	public String goDate;// 出发时间
	public String backDate;// 返回日期
	public String arr;// 目的机场
	public String minPrice;
	public String dep;// 起始机场
	public String depCityCode;// 出发地
	public String arrCityCode;// 目的地
	public int priceType;
	public String searchId;
	public String flightKey;
	public String cabinType;// 舱位类型
	public int routeType;
	public String mainCarrierShortName1;// 主要承运航空公司的二字码1
	public String mainCarrierShortName2;// 主要承运航空公司的二字码2
	public String transCity;
	public String hasChildPrice;
	public String extparams;
	public String realFlightKey;
	public int isInland;//是否是国内航班
    public int localFromSource;
	public List<FlightListFilter> allFilters;
	
	public int buyFlightPosition;
    public String feedLog;
}
