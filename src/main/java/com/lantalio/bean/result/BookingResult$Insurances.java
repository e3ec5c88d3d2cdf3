/*
 * Serializable insurance product with separate adult and child ids and invoice fees, selectable
 * counts, a default count, and birth-date and age bounds.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingResult$Insurances implements Serializable
{
    // 标识

    public String id;

    public String idForChild;

    // 名称

    public String name;

    public ArrayList<Integer> count;

    public int defaultInsCount;

    // 描述

    public String shortText;

    public String note;
    // 生日开始

    public String beginBirth;

    // 生日结束

    public String endBirth;

    // 起始年龄

    public int minAge;

    // 结束年龄

    public int maxAge;

    /**
     * Both fees are strings; isDiffChildIns in the booking data compares this fee and the child
     * fee as text.
     */
    public String bxInvoiceFee;

    public String bxInvoiceFeeForChild;

    public String alarmTip;
}
