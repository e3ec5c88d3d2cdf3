/*
 * Serializable record joining a delivery method (id, method, price, status, type) with recipient,
 * address, region names and codes, postcode settings, tips and two boolean flags.
 */
package com.lantalio.bean;

import java.io.Serializable;

public class InlandExpress implements Serializable {

    /**
     * 配送方式id
     */
    public String id = "";

    /**
     * The method fields start as empty strings, so readers get "" rather than null until they are
     * set.
     */
    public String method = "";

    public String description = "";

    public String comment = "";

    public String price = "";

    public String status = "";

    public String type = "";

    // ship information
    public String sjrPrenum;

    public String sjr = "";

    public String sjrPhone = "";

    public String address = "";

    /**
     * Unlike the fields above, the region names and codes start null.
     */
    public String cityName;

    public String provinceName;

    public String countyName;

    public String cityCode;

    public String provinceCode;

    public String countyCode;

    /**
     * needpostcode is a boolean while inputInfo.needZip is an int, and nothing in this class keeps
     * the two in step.
     */
    public boolean needpostcode;

    public String zipcode;

    public InlandExpress$InputInfo inputInfo;

    public String tips;

    public String tips2;

    public boolean bd;

    public boolean xcd;

    private static final long serialVersionUID = 1L;
}
