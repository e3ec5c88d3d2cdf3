/*
 * Serializable delivery option with title, id, invoice type, description, price string, domain and
 * type description, plus two int fields, bd and xcd, that start at 0.
 */
package com.lantalio.data.bean.request;

import java.io.Serializable;

/**
 * 配送方式
 */
public class OrderSubmitParam$ExpressMethod implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */

    public String title;

    /**
     * id
     */
    public String id;

    /**
     * 收货方式是否是发票方式
     */
    public int invoiceType;

    /**
     * 描述
     */
    public String description;

    /**
     * 费用
     */
    public String price;

    /**
     * 分公司
     */
    public String domain;

    /**
     * 订单类型描述
     */
    public String expressTypeDesc;

    public int bd;

    public int xcd;

}
