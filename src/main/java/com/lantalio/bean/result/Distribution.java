/*
 * Delivery option with method, description, price, comment and id strings plus a postcode flag;
 * unlike the express classes it is not Serializable.
 */
package com.lantalio.bean.result;

public class Distribution
{
    /**
     * 配送方式
     */
    public String method;

    public String methodDesc;

    /**
     * 配送费用
     */
    public String price;

    /**
     * 说明
     */
    public String comment;

    /**
     * 配送方式ID
     */
    public String id;

    public boolean needPostcode;
}
