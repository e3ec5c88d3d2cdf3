/*
 * Serializable order detail request whose private fields are exposed through getter and setter
 * pairs: order number, domain, mobile, email and phone prefix, currency sign, language, user info,
 * OTA type, feed log and extra info. Setters store values as given, with no checks or copying, so
 * a caller that later changes the UserInfo object it passed also changes what this request holds.
 */
package com.lantalio.bean.request;

import com.lantalio.data.bean.uc.UserInfo;

import java.io.Serializable;

public class OrderDetailReqBean implements Serializable {
    private String orderNo;
    private String domain;
    private String mobile;
    private String email;
    private String preNum;
    private String currencySign;
    private String language;
    private UserInfo userInfo;

    /**
     * A primitive, so it reads 0 until setOtaType is called, unlike the string fields, which stay
     * null.
     */
    private int otaType;

    private String feedLog;

    private String extInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPreNum() {
        return preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getOtaType() {
        return otaType;
    }

    public void setOtaType(int otaType) {
        this.otaType = otaType;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getFeedLog() {
        return feedLog;
    }

    public void setFeedLog(String feedLog) {
        this.feedLog = feedLog;
    }
}
