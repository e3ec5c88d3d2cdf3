/*
 * Serializable request data for a booking step: traveller records, prices and taxes kept as
 * strings, the currency and its sign, outbound and return flight lists, vendors, language, a key
 * and several flags, with no methods.
 */
package com.lantalio.bean.request;

import com.lantalio.data.bean.FlightInfo;
import com.lantalio.data.bean.uc.UserInfo;
import com.lantalio.data.bean.Vendor;

import java.io.Serializable;
import java.util.List;

public class AVReqBean implements Serializable {

    public String extInfo;

    public List<UserInfo> userInfo;

    public String currency;
    public String price;
    public String tax;

    public String rmbPrice;
    public String rmbTax;
    private String flightType;

    public String currencySign;

    private String depCity;
    private String arrCity;

    public String cabin;
    public List<FlightInfo> goFInfos;
    public List<FlightInfo> backFInfos;

    public List<Vendor> vendor;
    public String language;
    public String key;

    public String feedLog;
    /**
     * These flags and oneBillType are primitives, so unset values read as false and 0 rather than
     * null.
     */
    public boolean isNeedAutoFillForm;
    public boolean isRtf;
    public boolean isFtf;
    public int oneBillType;
}
