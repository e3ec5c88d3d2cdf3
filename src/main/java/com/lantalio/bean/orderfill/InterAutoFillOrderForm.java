/*
 * Serializable snapshot of an international order form: contact, phone, prefix and email, an
 * Express delivery record, an invoice string and passengers.
 */
package com.lantalio.bean.orderfill;

import com.lantalio.bean.booking.Passenger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 国际订单表单输入内容Bean
 */
public class InterAutoFillOrderForm implements Serializable {

    private static final long serialVersionUID = 1L;

    public String contact;

    /** 联系人电话 */
    public String contactMob;

    public String contactPrenum;

    public String contactEmail;

    /**
     * This is a plain string, so no date parsing or format check happens here.
     */
    public String lastUpdateTime;
    
    public InterAutoFillOrderForm$Express express;
    
    public String invoice;

    /** 乘机人列表 */
    public ArrayList<Passenger> passengers;
}
