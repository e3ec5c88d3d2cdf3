/*
 * Booking request that gathers contact, passengers, outbound flight, price and vendor data along
 * with coupon, add-on and verification fields. The constructor copies the current user's name, id
 * and uuid from the UserManager singleton. Other fields start at Java defaults, except cat, which
 * starts as an empty string.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.BookingResult$VendorInfo;
import com.lantalio.data.bean.result.InlandBookingResult$PriceInfo;
import com.lantalio.utils.UserManager;

import java.util.List;

public class FlightInlandBookingParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public int bookType;

    public String cat = "";

    public String uname;

    public String userid;

    public String uuid;

    public String vcode;

    public int checkcode;

    public String activeNum;

    public boolean confirmNoCheck;

    public String extBigCoupon;

    public String qdhCouponNum;

    public boolean isPack;

    public String firstOrderCut;

    public String changeKey;

    public boolean isBuyCamel;

    public String camelPrice;

    public String realPrice;

    public boolean isBuySpeedTicket;

    public String speedTicketPrice;

    public String imgsize;

    public String extparams;

    public String ttsSource;

    /** 联系人信息 */
    public FlightInlandBookingParam$ContactInfo contactInfo;

    /** 乘机人列表 */
    public List<FlightInlandBookingParam$Passenger> passengers;

    /** 去程航班信息 */
    public FInfos flightInfo;

    /** 报价信息 */
    public InlandBookingResult$PriceInfo priceInfo;

    /**
     * 供应商信息
     */
    public List<BookingResult$VendorInfo> vendorInfos;

    /**
     * The user is read once here, so a param built before login or a user switch keeps the old
     * identity until these fields are reassigned.
     */
    public FlightInlandBookingParam() {
        uname = UserManager.getInstance().getUserName();
        userid = UserManager.getInstance().getUserId();
        uuid = UserManager.getInstance().getUserUuid();

    }
}
