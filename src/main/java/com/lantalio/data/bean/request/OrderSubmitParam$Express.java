/*
 * Serializable delivery details for an order: recipient with phone and prefix, country, province
 * and city names with codes, address, zip code, invoice title, and the list of ExpressMethod
 * options.
 */
package com.lantalio.data.bean.request;

import java.io.Serializable;
import java.util.List;

public class OrderSubmitParam$Express implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 收件人
     */

    public String sjr;

    /**
     * 收件人电话
     */

    public String sjrPhone;

    /**
     * 国家名称
     */

    public String countryName;

    /**
     * 国家代码
     */

    public String countryCode;

    /**
     * 省份
     */

    public String provinceName;

    /**
     * 省份代码
     */

    public String provinceCode;

    /**
     * 所在城市
     */

    public String cityName;

    /**
     * 所在城市代码
     */

    public String cityCode;

    /**
     * 收件人所在国家的前缀
     */

    public String sjrPrenum;

    /**
     * 详细地址
     */
    public String address;

    /**
     * 邮编
     */
    public String zipCode;

    /**
     * 发票抬头
     */
    public String invoiceTitle;

    /**
     * methods starts null, not empty, so readers must check it before iterating.
     */
    public List<OrderSubmitParam$ExpressMethod> methods;
}
