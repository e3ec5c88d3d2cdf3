/*
 * Copies a locally stored order's identifying, contact and payment fields into a new order-detail
 * request. It also adds the screen size and fixed source values.
 */
package com.lantalio.utils;

import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList.LocalOrderInfo;
import com.lantalio.data.bean.request.FlightOrderDetailParam;

public final class OrderDetailParamFactory
{
    public static FlightOrderDetailParam toOrderDetailParam(final LocalOrderInfo val)
    {
        final FlightOrderDetailParam retVal = new FlightOrderDetailParam();
        retVal.contactPrenum = val.getContactPrenum();
        retVal.orderNo = val.orderNo;
        retVal.mobile = val.getPhone();
        retVal.domain = val.domain;
        retVal.otaType = val.otaType;
        retVal.isPreauth = val.isPreauth;
        retVal.canShare = val.canShare;
        retVal.shareOrder = val.shareOrder;
        // fromType and refer are set to 1 for every request built here.
        retVal.fromType = 1;
        retVal.orderPrice = val.orderPrice;
        // Sent as "width,height" in pixels, e.g. "1080,1920".
        retVal.imgSize = ScreenUtils.screenWidth + "," + ScreenUtils.screenHeight;
        retVal.refer = 1;
        retVal.extparams = val.extparams;
        return retVal;
    }
}
