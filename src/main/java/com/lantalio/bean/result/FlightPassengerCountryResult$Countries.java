/*
 * One country entry, with Chinese and English names and two- and three-letter codes.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightPassengerCountryResult$Countries implements Serializable {

    /** UID */
    private static final long serialVersionUID = 1L;
    public static final String COUNTRY_TAG = "country_tag";
    public static final String COUNTRY_ISSUANCE = "country_issuance";

    public int descType = 1; // 用以区分不同的国家信息来源，默认是机票国家列表信息
    
    /* json */public String nameZh; // 中文国家名称
    /* json */public String country2code; // 国家2位码
    /* json */public String nameEN; // 英文国家名称
    /* json */public String code; // 国家3位码

    /**
     * Builds "nameZh (country2code.nameEN)"; for example "中国", "CN" and "China" give "中国
     * (CN.China)". StringBuilder writes a null field as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(nameZh);
        sb.append(" (");
        sb.append(country2code).append(".").append(nameEN);
        sb.append(")");
        return sb.toString();
    }

}
