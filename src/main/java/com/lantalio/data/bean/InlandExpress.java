/*
 * Serializable delivery option with id, method, description, comment, price, status and type. It
 * also holds the recipient name, phone and address, province, city and county codes and names,
 * postcode flags and two tips. The first ten strings default to "" while the later ones start
 * null.
 */
package com.lantalio.data.bean;

import java.io.Serializable;

public class InlandExpress implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id = "";
    public String method = "";
    public String description = "";
    public String comment = "";
    public String price = "";
    public String status = "";
    public String type = "";
    public String sjr = "";
    public String sjrPhone = "";
    public String address = "";
    public String sjrPrenum;
    /** 是否需要邮编 */
    public boolean needpostcode;
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String countyCode;
    public String countyName;
    /** 邮编 */
    public String zipcode;
    /**
     * xcd and bd are plain booleans, so both read false when the response omits them.
     */
    public boolean xcd;// 是否选择东西南北区
    public boolean bd;// 是否选择板块
    public String tips;
    public String tips2;
    public InputInfo inputInfo;

    /**
     * needZip is 0 or 1. As an int it reads 0 when absent, which is the not-needed case.
     */
    public static class InputInfo implements Serializable{
        private static final long serialVersionUID = 1L;
        /*0:不需要，1：需要*/
        public int needZip;
    }
}
