/*
 * Holds the server's reply for a submitted domestic flight order and turns it into the request
 * objects the payment step needs. genFlightPayCommonData and genFlightPrePayOrderInfo both copy
 * from the same fields (id, orderNo, realFee, domain, wrapperId, otaType), so a change to any of
 * these shows up in both. refreshPriceInfo rewrites realFee, so it has to run before either
 * generator if the payment must carry the refreshed price. roundwaySearchKey is kept out of JSON
 * in both directions and must be set on the client.
 */
package com.lantalio.bean.result;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.InlandExpress;
import com.lantalio.bean.base.ExchangeRate;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.booking.RoundwaySearchKey;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList$LocalOrderInfo;
import com.lantalio.bean.payment.FlightBasePayData;
import com.lantalio.bean.payment.FlightPayCommonData;
import com.lantalio.bean.payment.FlightTTSPrepayResult$OrderInfo;
import com.lantalio.bean.request.FlightPrePayParam$FlightPrePayOrderInfo;
import com.lantalio.utils.LocalOrderPriceHelper;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderSubmitResult$FlightOrderSubmitData extends FlightBasePayData {
    private static final long serialVersionUID = 1L;
    public String applyNotice;
    public String jrfee;
    public String cfftsum;
    public String tgq;
    public String cabin_des;
    public String bxfee;
    public String id;
    public String orderNo;
    public String planetype;
    public String flightNo;
    public String realFee;
    public String contactMob;
    public String stop;
    public String sjr;
    public String sjrPhone;
    public String contact;
    public String contactPrenum;
    public String contactEmail;
    public String address;
    public ArrayList<Passenger> passengers;//客户信息数据，结构是Passenger
    public SDKPayInfo sdkPayInfo;
    public String departureCity;
    public String arrivalCity;
    public String departureTime;
    public String arrivalTime;
    public String airLogo;
    public String airName;
    public String xcd;
    public String spzPinying;
    public String spzflag;
    public String spzdesc;
    @JSONField(serialize = false, deserialize = false)
    private RoundwaySearchKey roundwaySearchKey; //预定时，往程的下返人程seachkey
    public boolean canSave;//是否可以填写此乘机人到常旅
    public List<FlightInlandTTSAVResult$ExtraDisplay> extraDisplays;
    public String kdfee;
    public String goOnMsg;
    public InlandExpress expressInfo;
    public FlightInterOrderSubmitResult$PangolinNotice reOrderPangolinNotice; //（退改签）超预期提示，该字段实际是国际的
    public boolean interFlightStatus = true;
    public String domain;
    public String domainForBiz;
    public String wrapperId;
    public String wrapperIdForBiz;
    public String delayInsProductNo;//国际延误险
    public String delayInsPrice;//国际延误险
    public int vendorType;
    public String vendorName;
    public String invoiceTitle;
    public String meat;
    public String extparams;
    public ExchangeRate exchangeRate;
    public int otaType;
    public String loginStatus;
    public String loginMsg;
    public String contactPhonePrenum;
    public String personCnt;
    public int orderStatus;
    public String orderStatusStr;
    public String productType;
    public String psDescription;
    public String psComment;
    public BookingResult$BookingData ttsavData;
    public String flightType;
    public String flightTime;
    public String departureShortName;
    public String arrivalShoreName;
    public String cabin;
    public String syscode;
    public String departureDay;
    public String flightDistance;
    public String[] defaultWarmTip;
    public String submitTip;
    public String oprice;
    public String unConfirmContent;
    public String changePriceNotice;
    public String changePriceTitle;
    public String ac;
    public String phone;
    public String tkpsum;

    public FlightOrderSubmitResult$FlightOrderSubmitData() {}

    @JSONField(
        serialize = false,
        deserialize = false
    )
    public RoundwaySearchKey getRoundwaySearchKey() {
        return this.roundwaySearchKey;
    }

    @JSONField(
        serialize = false,
        deserialize = false
    )
    public void setRoundwaySearchKey(RoundwaySearchKey roundwaySearchKey) {
        this.roundwaySearchKey = roundwaySearchKey;
    }
    /**
     * Builds the common payment data with a crossed mapping: this class's orderNo becomes
     * qOrderId, id becomes the payment's orderNo, and realFee becomes amount. ttsavData must be
     * non-null, or reading ttsSource throws a NullPointerException.
     */
    @Override
    public FlightPayCommonData genFlightPayCommonData()
    {
        FlightPayCommonData data = new FlightPayCommonData();
        data.qOrderId = orderNo;
        data.orderNo = id;
        data.amount = realFee;
        data.domain = domain;
        data.wrapperId = wrapperId;
        data.extparams = extparams;
        data.otaType = otaType;
        data.ttsSource = ttsavData.ttsSource;
        data.mobile = contactMob;
        data.syscode = syscode;
        return data;
    }

    /**
     * Returns a list with exactly one pre-pay entry, which is why the capacity is 1. The
     * id-to-orderid and orderNo-to-qorderid pairing is the same as in genFlightPayCommonData, and
     * the Biz variants of domain and wrapperId are included as well.
     */
    @Override
    public ArrayList<FlightPrePayParam$FlightPrePayOrderInfo> genFlightPrePayOrderInfo()
    {
        ArrayList<FlightPrePayParam$FlightPrePayOrderInfo> infoList = new ArrayList<FlightPrePayParam$FlightPrePayOrderInfo>(1);
        FlightPrePayParam$FlightPrePayOrderInfo info = new FlightPrePayParam$FlightPrePayOrderInfo();
        infoList.add(info);
        info.orderid = id;
        info.qorderid = orderNo;
        info.domain = domain;
        info.wrapperid = wrapperId;
        info.wrapperidForBiz = wrapperIdForBiz;
        info.domainForBiz = domainForBiz;
        info.totalPrice = realFee;
        info.otaType = otaType;
        return infoList;
    }

    /**
     * 刷新收取供应商服务费之后的价格
     * @param context
     * @param infos
     * @param orderInfo
     */
    public void refreshPriceInfo(Context context, FlightNewLocalOrderInfoList$LocalOrderInfo infos, FlightTTSPrepayResult$OrderInfo orderInfo){
        // realFee is overwritten first, so later calls to the two generators use the new price.
        // The helper then applies the same newprice to the locally stored order info. orderInfo
        // must be non-null.
        realFee = orderInfo.newprice;
        LocalOrderPriceHelper.updateOrderPrice(infos, orderInfo.newprice);
    }
}
