/*
 * Serializable description of one delivery document type. Its int codes xcd and bd are tested
 * against the class constants by the three predicate methods.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$ExpressInfo$ExpressTypes implements Serializable
{
    // 这两种类型用于行程单
    // 旅游产品
    public static final int TRAVEL_PRODUCT_INVOICE = 1;

    // 行程单
    public static final int TRAVEL_ITINERARY = 3;

    public String desc = "";

    // 行程单类型，取值见TRAVEL_PRODUCT_INVOICE、TRAVEL_ITINERARY
    public int xcd;

    public int invoiceType;

    // 保单标记，取值见NEED_INSURANCE_INVOICE
    public int bd;

    public static final int NEED_INSURANCE_INVOICE = 1;

    /**
     * True only when bd equals 1; any other value, including the default 0, means no insurance
     * invoice.
     */
    public boolean isNeedInsuranceInvoice()
    {
        return bd == NEED_INSURANCE_INVOICE;
    }

    /**
     * An xcd of 1 selects the travel product invoice and 3 the itinerary; any other value makes
     * both predicates false.
     */
    public boolean isNeedTravelProductInvoice()
    {
        return xcd == TRAVEL_PRODUCT_INVOICE;
    }

    public boolean isNeedTravelItinerary()
    {
        return xcd == TRAVEL_ITINERARY;
    }
}
