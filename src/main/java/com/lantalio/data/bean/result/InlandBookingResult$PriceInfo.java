/*
 * Groups price sets by passenger kind: adult, child, baby and special child. Each set is a
 * PriceInfos with outbound and return prices and products.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class InlandBookingResult$PriceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public InlandBookingResult$PriceInfos adult;
    public InlandBookingResult$PriceInfos child;
    public InlandBookingResult$PriceInfos baby;
    // 特殊儿童的价格
    public InlandBookingResult$PriceInfos specialChild;

    /**
     * Private, so callers reach it only through getParamPriceInfo.
     */
    private InlandBookingResult$PriceInfo paramPriceInfo;

    public InlandBookingResult$PriceInfo getParamPriceInfo() {
        InlandBookingResult$PriceInfo info = new InlandBookingResult$PriceInfo();
        if (adult != null) {
            info.adult = new InlandBookingResult$PriceInfos();
            info.adult.products = adult.products;
        }
        return paramPriceInfo;
    }
}
