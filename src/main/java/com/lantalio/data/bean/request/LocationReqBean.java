package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

/**
 * Coordinates are sent as strings, so callers format the double values themselves.
 */
public class LocationReqBean extends BaseParam {

    /** 经度 double 需返回国家、省、市、城区、区域、地址 */
    public String longitude;

    /** 纬度 double 需返回国家、省、市、城区、区域、地址 */
    public String latitude;

    public int type = 2; // 定位方式 1:gps定位，2:网络定位

}
