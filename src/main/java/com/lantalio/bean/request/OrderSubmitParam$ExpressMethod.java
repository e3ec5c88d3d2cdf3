/*
 * One delivery option for mailing tickets: title, fee as a string, invoice type, id, domain,
 * description and two int fields, bd and xcd.
 */
package com.lantalio.bean.request;

import java.io.Serializable;

public class OrderSubmitParam$ExpressMethod implements Serializable {
    //配送方式名字
    public String title;
    public int bd;

    //配送费价格
    public String price;

    //发票类型
    public int invoiceType;

    public String id;

    public String domain;

    //配送页面，相关说明
    public String description;

    public int xcd;

    //送票与发票名称描述
    public String expressTypeDesc;
}
