/*
 * Pre-pay response for flight TTS payments. The result wraps a FlightTTsPrePayData and returns it
 * from getPrePayData, so code written against BasePrePayResult receives the flight data object.
 * Nested serializable types hold the pay alert, the per-order change details and the dialog button
 * texts.
 */
package com.lantalio.bean.payment;

import com.lantalio.pay.outer.model.BasePrePayData;
import com.lantalio.pay.outer.response.BasePrePayResult;

import java.io.Serializable;
import java.util.List;

public class FlightTTSPrepayResult extends BasePrePayResult {

    /**
     * If never set, getPrePayData returns null.
     */
    public FlightTTsPrePayData data;

    public static class FlightTTsPrePayData extends BasePrePayData {
        public String changePriceTitle; // 支付改签标题
        public String changePriceContent;
        public String newRawPrice; // 改签后总价，含货币符号
        public String oldRawPrice; // 改签前总价，含货币符号
        public String currencyCode; // 当前币种
        /**
         * Starts as the ¥ sign until overwritten.
         */
        public String moneyTypeView = "\u00a5"; //币种展示名称
        public List<BasePrePayData.Tip> tips;
        public String tgq;
        public String tgqTitle;
        /**
         * Each inner array is one pair of character positions into fxText, so two spans give two
         * rows.
         */
        public int fxColorSpan[][]; // 退改签[a,b]展示，a,b是字符位置
        public String fxText; // 退改签文案
        public String baseReduce; // 基金抵用
        public String superReduce;// 会员费用抵扣
        public boolean isPreauth;
        public PayAlert payAlert; //支付提示弹框
        public List<OrderInfo> orderInfos; //预付回调后订单本次改签信息
        public AlterContent alterContent; //提示按钮数据
        public String hotelCrossUrl;      //酒店交叉营销的链接
    }

    // 支付提示弹框
    public static class PayAlert implements Serializable {
        /**
         * Fixed serialVersionUID values on the nested types keep their serialized form stable
         * while fields stay compatible; FlightTTsPrePayData declares none of its own.
         */
        private static final long serialVersionUID = 1L;
        public boolean showAlert; // 是否显示弹框
        public String alertTitle; // 标题
        public String alertText; // 提示文字
        public String oldProbability; // 机票出票率
        public String newProbability; // 机票出票率
        public String paidText; // 已支付 ¥631.51
        public String paidNote; // 支付完成将为您改签机票
    }

    // 预付回调后订单本次改签信息
    public static class OrderInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String qorderid; // 改签单订单号
        public String ticketTimeText; // 出票结果预计耗时
        public String extparams;
        public String oldprice; // 原单价
        public String newprice; // 改签后单价
        public String oldRawPrice;
        public String newRawPrice;
    }

    public static class AlterContent implements Serializable {
        private static final long serialVersionUID = 1L;
        /** 取消按钮文案 **/
        public String cancelBtnTitle;
        /** 确认按钮文案 **/
        public String confirmBtnTitle;
        /**是否不显示取消按钮**/
        public boolean isNotShowCancelBtn;
    }
    /**
     * Overrides the base accessor to hand back the flight-specific data object.
     */
    @Override
    public BasePrePayData getPrePayData() {
        return data;
    }
}
