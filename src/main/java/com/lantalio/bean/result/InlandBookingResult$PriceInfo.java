/*
 * Price blocks split by passenger type (adult, child, special child and baby), each a PriceInfos
 * with go and back prices, deductions and products. A type left out of the JSON stays null.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$PriceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private InlandBookingResult$PriceInfo paramPriceInfo;

    public InlandBookingResult$PriceInfo getParamPriceInfo() {
        InlandBookingResult$PriceInfo priceInfo = new InlandBookingResult$PriceInfo();
        if (adult != null) {
            priceInfo.adult = new InlandBookingResult$PriceInfos();
            priceInfo.adult.products = adult.products;
        }
        return paramPriceInfo;
    }

    public InlandBookingResult$PriceInfos adult;
    public InlandBookingResult$PriceInfos child;
    public InlandBookingResult$PriceInfos specialChild; 
    public InlandBookingResult$PriceInfos baby;

}
