/*
 * Delivery details for one order: express type, carrier, tracking number, send time, recipient
 * address and phone, invoice title, and payment description text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$ExpressInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String expressType;  // 配送类型
    public String expressCompany;
    public String expressOrdernumber; // 物流单号
    public String expressSendtime; // 发送时间
    public String postcode;
    public String name;
    public String address;
    public String invoiceTitle;
    public String expressId; // 物流id
    public FlightOrderDetailResult$EncryptInfoObj phoneObj;
    public String expressDesc;
    public String expressPay;
    public String xcdPayDescription;
}
