/*
 * Request parameters for booking an inland flight. The constructor copies uname, userid and uuid
 * from LoginUtils, so each new instance reflects the login state at the moment it is created. The
 * caller fills in the other fields afterwards: contact, passengers, flight and price info,
 * vendors, add-on flags and coupon strings.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.FInfos;
import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.result.BookingResult$VendorInfo;
import com.lantalio.bean.result.InlandBookingResult$PriceInfo;
import com.lantalio.utils.LoginUtils;

import java.util.List;

public class FlightInlandBookingParam extends BaseParam {

    public FlightInlandBookingParam() {

        // getInstance runs before each static getter and its return value is discarded.
        LoginUtils.getInstance();
        uname = LoginUtils.getUserName();
        LoginUtils.getInstance();
        userid = LoginUtils.getUserId();
        LoginUtils.getInstance();
        uuid = LoginUtils.getUuid();
    }

    private static final long serialVersionUID = 1L;

    public String uname;
    public String userid;
    public String uuid;
    public String vcode;
    public FlightInlandBookingParam$ContactInfo contactInfo;
    public List<FlightInlandBookingParam$Passenger> passengers;
    public boolean isBuyCamel;
    public boolean isBuySpeedTicket;
    public String speedTicketPrice;
    public List<BookingResult$VendorInfo> vendorInfos;
    public FInfos flightInfo;
    public String ttsSource;
    public InlandBookingResult$PriceInfo priceInfo;
    public String imgsize;
    public String realPrice;
    public boolean isPack;
    public String changeKey;
    public String extBigCoupon;
    /**
     * checkcode and bookType are ints that read 0 unless the caller sets them.
     */
    public int checkcode;
    public int bookType;
    public boolean confirmNoCheck; // 是否勾选已接受有拒绝退改的试投保协议
    public String camelPrice;
    public String qdhCouponNum;

    public String activeNum;
    public String firstOrderCut;
    public String extparams;
}
