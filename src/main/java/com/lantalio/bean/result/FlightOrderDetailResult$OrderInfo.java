/*
 * One order in an order detail, carrying ids, price text, status, passengers, outbound and return
 * legs, vendor, delivery and hotel data. FlightOrderDetailData reads its ids, prices, currency,
 * vendor, extparams, syscode, preauth flag and flight legs to build pay data, so those fields
 * drive payment. getTotalbxCount totals a per-passenger count, and refreshPriceInfo applies a new
 * price from a pre-pay result.
 */
package com.lantalio.bean.result;

import android.content.Context;
import android.text.TextUtils;

import com.lantalio.bean.FlightInfo;
import com.lantalio.bean.booking.Passenger;
import com.lantalio.bean.orderdetail.OrderAction;
import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList$LocalOrderInfo;
import com.lantalio.bean.payment.FlightTTSPrepayResult$OrderInfo;
import com.lantalio.dao.LocalOrderDao;
import com.lantalio.pay.outer.model.BasePayData;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderDetailResult$OrderInfo extends BasePayData {
    private static final long serialVersionUID = 1L;
    public String orderNo;
    public String rootOrderNo;
    public String subOrderNo;
    public String orderStatusStr;
    public String orderStatusTips;
    //订单状态
    public int orderStatus;
    public String orderStatusColor;
    //订单编号
    public String orderId;
    /**
     * Price as text; PriceConverter parses it for pay amounts, and refreshPriceInfo overwrites it
     * with the pre-pay result's new price.
     */
    public String orderPrice;
    /**
     * Raw price text; refreshPriceInfo replaces it only when currencyCode is neither CNY nor
     * empty.
     */
    public String orderRawPrice;
    public String newPrice;
    public String newRawPrice;
    public String priceColor;
    public String totalTax;
    //订单创建时间
    public String orderTime;
    public String remark;
    public String fuzzyFlightTip;
    public String payNotice;
    //导航用
    public String tabName;
    public int originalprice;//原有的票面价格
    public int backljprice;//原有的深度价格
    //机酒票面支付信息
    public String ticketTotalPrice;
    public String syscode;//航司、类型编号
    //值机信息
    public FlightOrderDetailResult$CheckIn checkIn;
    public ArrayList<Passenger> passengers;
    public ArrayList<FlightInfo> dptinfo;
    public ArrayList<FlightInfo> arrInfo;
    public FlightOrderDetailResult$OrderInfo$Entrance entrance;
    public FlightOrderDetailResult$OrderInfo$ChangeInfos changeInfos;
    public String qunarName;
    //底部供应商信息
    public FlightOrderDetailResult$Vendor vendor;
    // 状态条信息
    public FlightOrderDetailResult$FlightStatusLineInfo processbar;
    public FlightOrderDetailResult$ExpressInfo expressInfo;
    /**
     * Starts as an empty list rather than null.
     */
    public ArrayList<FlightOrderDetailResult$Tips> tips = new ArrayList<FlightOrderDetailResult$Tips>();
    public FlightOrderDetailResult$Tips reduceTip;
    public int hotelShare;//是否返现
    public boolean recHotel;// 是否订酒店
    public FlightOrderDetailResult$OrderInfo$HotelInfo hotelDetail;//酒店信息
    public boolean isPack;//是否是机+酒打包订单
    public boolean isHotelPackage;

    public int flightType;//航班类型
    public List<OrderAction> topactions;//顶部操作action
    public List<OrderAction> actions;//右侧带线按钮action
    public List<OrderAction> bottomactions;//底部操作action
    public String complaintUrl;
    public String complaintTitle;
    public String fxInfo;
    public boolean isFuzzyFlight;
    public String hotelCrossUrl;//酒店分销交叉销售
    public String noXcdTips;
    public String onlyHundredNotice;
    public boolean dbtShow;
    /**
     * 机票状态
     */
    public FlightOrderDetailResult$FlightStatusInfo flightStatusInfo;
    public boolean interFlightStatus = false;
    public FlightOrderDetailResult$CountDown countDown;
    /**
     * 行李转盘信息
     */
    public String baggageTurnatable;
    public String boardgate;
    public boolean canExpress;
    public String moneyTypeView;
    public String cfftsum;
    /**
     * CNY or an empty value makes refreshPriceInfo save the price locally; any other value makes
     * it update orderRawPrice instead.
     */
    public String currencyCode;
    public String fee;
    public String redemptionDetail;
    public String transInfoText;
    public boolean canPayAll;
    public FlightOrderDetailResult$InsurNoteTip insurNoteTip;

    public String cashierTouchUrl;
    public boolean isPreauth;
    public String preauthStatusStr;
    public String preauthStatus;
    /**
     * Passed through to pay data and replaced by refreshPriceInfo.
     */
    public String extparams;

    /**
     * Adds up bx over passengers: two passengers with bx 1 and 2 give 3, an empty list gives 0,
     * and a null list throws NullPointerException.
     */
    public int getTotalbxCount() {
        int totalbxCount = 0;
        for (Passenger passenger : passengers) {
            totalbxCount += passenger.bx;
        }
        return totalbxCount;
    }

    /**
     * Takes newprice and extparams from the pre-pay order first, then either saves the new price
     * to the local order store or copies newRawPrice into orderRawPrice; never both.
     */
    public void refreshPriceInfo(Context context, FlightNewLocalOrderInfoList$LocalOrderInfo localOrderInfo, FlightTTSPrepayResult$OrderInfo oi) {
        this.orderPrice = oi.newprice;
        this.extparams = oi.extparams;
        if ("CNY".equals(currencyCode) || TextUtils.isEmpty(currencyCode)) {
            //非国际单的更新本地订单金额
            LocalOrderDao.saveLocalPrice(localOrderInfo, oi.newprice);
        } else {
            //国际单不更新本地保存的金额
            this.orderRawPrice = oi.newRawPrice;
        }
    }
}
