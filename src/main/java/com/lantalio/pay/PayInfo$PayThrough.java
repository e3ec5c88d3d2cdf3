/*
 * Groups the nested objects and values reached through PayInfo.payThrough: a command list,
 * simplePay settings, a password holder, countdown values, tip texts and several URL holders.
 */
package com.lantalio.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo$PayThrough implements Serializable
{
    private static final long serialVersionUID = 1L;

    public ArrayList<PayInfo$Command> command;

    public String cQMallOrderExtInfo;
    /**
     * Default for String.format with positional arguments %1$s and %2$s, where the first argument
     * sits inside an HTML font tag with a fixed color.
     */
    public String cRemainTimeTemplate =
        "为免订单失效，建议您在<font color='#FF3300'>%1$s</font>内完成%2$s";
    public String cRemainTimeDescription;
    public PayInfo$SimplePay simplePay;
    public PayInfo$SimplePswHolder cSimplePswHolder;
    /**
     * Long fields such as this and orderCountdown start at 0 until assigned, so 0 cannot be told
     * apart from an absent value.
     */
    public long cStopTimeMills;
    public String topTip;
    public boolean cTopTipDisplayDone;
    public PayInfo$HybridInfo hybridInfo;
    public PayInfo$CombineMode combineMode;
    public PayInfo$QmpMall qmpMall;
    public PayInfo$GuaranteeContent danbaoContent;
    public PayInfo$OrderDetail orderDetail;
    public PayInfo$SlideInfo slideInfo;
    public PayInfo$MemberInfo memberInfo;
    public String pwdActiveType;
    public long orderCountdown;
    public String orderCountdownAttribute;
    public PayInfo$YhPayModeInfo yhPayModeInfo;
    
    public String largeAmountPayRefundUrl;
    public String reqHttpFlag;

}
