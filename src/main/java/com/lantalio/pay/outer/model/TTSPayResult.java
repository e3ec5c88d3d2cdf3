/*
 * Payment result model holding status text, price, card binding details, recommendations and
 * pass-through order data. Most early string fields start as empty strings and price as "0"; the
 * constructor from TTSPostPayResult copies only the total price, and create builds a filled sample
 * instance with fixed values.
 */
package com.lantalio.pay.outer.model;

import com.lantalio.patch.model.response.BaseResult;
import com.lantalio.pay.outer.response.BizRecommendResult$Recommend;
import com.lantalio.pay.outer.response.TTSPostPayResult;

import java.util.ArrayList;

/**
 * 支付结果
 */
public class TTSPayResult extends BaseResult {
    public static final String TAG = "TTSPayResult";
    private static final long serialVersionUID = 1L;
    /** 本地校验使用的标志位 */
    public boolean flag = false;
    /** payError返回的状态标识 */
    public String status = "";
    /** error提示信息 */
    public String statusmsg = "";
    /**
     * Empty-string defaults let status, statusmsg, payeco and serialNumber be read without null
     * checks; amount and the string fields after it start null.
     */
    public String payeco = "";
    /** 价格 */
    public String price = "0";

    public String serialNumber = "";

    public String amount;
    public String payResultCode;
    public String payResultMsg;
    public String bindCardDesc; // 绑卡提示描述
    public String orderLine; // 订单线
    public String bankName;//卡名称
    public String bankCard;//卡号
    public String phone; // 预留手机号
    public String bindCardActivities;		//绑卡反现活动
	public String bindCardRule;				//绑卡反现规则
	public boolean isChecked;		//默认是否绑卡
	public ArrayList<BizRecommendResult$Recommend> recommends; // 产品推荐列表

	public String qMallOrderExtInfo;//透传值，定义成字符串不做任何处理直接回传
    public TTSPayResult$OrderMarketInfo orderMarketInfo;//订单优惠信息
    public TTSPayResult$RefreshFields refreshPayinfo;

    public TTSPayResult() {
    }

    public TTSPayResult(TTSPostPayResult response) {
        // Needs response.data to be non-null; every other field keeps its default.
        this.price = response.data.tprice;
    }

    public static TTSPayResult create() {
        // Fills each field with fixed sample values and an empty recommends list, except payeco,
        // which stays empty, and qMallOrderExtInfo, orderMarketInfo and refreshPayinfo, which stay
        // null.
        TTSPayResult pr = new TTSPayResult();
        pr.flag = false;
        pr.status = "pay.status";
        pr.statusmsg = "pay.statusmsg";
        pr.price = "3564";
        pr.serialNumber = "pom1234567890987";
        pr.amount = "3";
        pr.payResultCode = "ok";
        pr.payResultMsg = "支付成功";

        pr.bindCardDesc = "中信银行-信用卡";
        pr.orderLine = "普通";
        pr.bankName = "中信银行";
        pr.bankCard = "66487676767676767";

        pr.phone = "13800012138";
        pr.bindCardActivities = "绑卡返现活动内容";
        pr.bindCardRule = "pay.bindCardRule";
        pr.isChecked = false;
        pr.recommends = new ArrayList<BizRecommendResult$Recommend>();
        return pr;
    }

    public void setAmount(String price) {
        // Writes price, not amount, so the amount field keeps whatever it held.
        this.price = price;
    }
}
