/*
 * Order summary in the newer layout, holding lists of order numbers and vendors instead of single
 * values. isJointType treats two or more vendors as a joint order, refreshPriceInfo applies a
 * pre-pay result as OrderInfo does but into totalPrice, and queryOrder finds an orderNo entry by
 * its main number.
 */
package com.lantalio.bean.result;

import android.content.Context;
import android.text.TextUtils;

import com.lantalio.bean.otalist.FlightNewLocalOrderInfoList$LocalOrderInfo;
import com.lantalio.bean.payment.FlightTTSPrepayResult$OrderInfo;
import com.lantalio.dao.LocalOrderDao;
import com.lantalio.pay.outer.model.BasePayData;
import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$OrderInfoNew extends BasePayData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String orderTime;
    //订单编号
    public List<FlightOrderDetailResult$OrderNo> orderNo;
    //机票价格
    public String totalPrice;
    public String orderRawPrice;
    public String fee;
    public String syscode;//机票分类code
    public int flightType;
    public List<FlightOrderDetailResult$VendorNew> vendor;
    public boolean hotelShare;//是否返现
    public boolean recHotel;// 是否订酒店
    public String hotelCrossUrl;//酒店分销交叉销售
    public String redemptionDetail;
    //原价
    public String originalPrice;
    public String backPrice;
    public String currencyCode;

    /**
     * 双币种
     */
    public String moneyTypeView;
    //转换汇率
    public String fxInfo;
    public String extparams;
    public String probability;
    public String mainWrapperId;

    public String ttsSource;

    //是否是联运订单
    public boolean isJointType() {
        // A list ArrayUtils reports empty, or one with exactly one vendor, gives false; sizes 0
        // and 1 give false and 2 or more give true.
        if (ArrayUtils.isEmpty(vendor) || vendor.size() == 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * String.valueOf turns newprice into the stored text; the currency check then either saves the
     * price locally for CNY or empty currency, or copies newRawPrice into orderRawPrice.
     */
    public void refreshPriceInfo(Context context, FlightNewLocalOrderInfoList$LocalOrderInfo localOrderInfo, FlightTTSPrepayResult$OrderInfo oi) {
        this.totalPrice = String.valueOf(oi.newprice);
        this.extparams = oi.extparams;
        if ("CNY".equals(currencyCode) || TextUtils.isEmpty(currencyCode)) {
            //非国际单的更新本地订单金额
            LocalOrderDao.saveLocalPrice(localOrderInfo, oi.newprice);
        } else {
            //国际单不更新本地保存的金额
            this.orderRawPrice = oi.newRawPrice;
        }

    }

    /**
     * 按父单号查找对应订单
     */
    public FlightOrderDetailResult$OrderNo queryOrder(String mainNo) {
        // Linear scan that returns the first entry whose mainNo equals the argument, or null when
        // none matches; the argument must not be null, and entries with a null mainNo never match.
        FlightOrderDetailResult$OrderNo result = null;
        for (FlightOrderDetailResult$OrderNo orderNo : orderNo) {
            if (mainNo.equals(orderNo.mainNo)) {
                result = orderNo;
                break;
            }
        }
        return result;
    }
}
