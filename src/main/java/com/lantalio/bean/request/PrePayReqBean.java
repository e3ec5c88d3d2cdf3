/*
 * Serializable pre-pay request holding the user, origin markers, currency, language, location, a
 * confirmation flag, a fastjson JSONObject of payment data and an array of orders, all as private
 * fields.
 */
package com.lantalio.bean.request;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.data.bean.uc.UserInfo;
import com.lantalio.data.bean.payment.OrderInfo;

import java.io.Serializable;

public class PrePayReqBean implements Serializable {

    private UserInfo userInfo;
    private String from;
    private String payFrom;
    private String currency;
    private String language;
    private String location;
    private boolean confirmNoCheck;
    private JSONObject pay;
    private OrderInfo[] orderInfos;
}
