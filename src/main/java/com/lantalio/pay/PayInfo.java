/*
 * Top-level serializable payment record holding order identifiers, tokens, an amount, a PayThrough
 * bundle and the list of payment options. setPayTypeList builds payTypeList from a fastjson
 * JSONArray by reading each element's int type and rebinding that element into the matching
 * PayTypeInfo subclass. removePayType later drops one option by its code. cPayTypeList has the
 * same element type, but neither method here touches it.
 */
package com.lantalio.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfo implements Serializable
{
    public static final String TAG = "PayInfo";
    private static final long serialVersionUID = 1L;

    public String contactPhone;

    public String cvv2Pic;
    public String domain;
    public String biz;
    public String orderNo;
    public String transOrderNo;
    public String fKey;
    public String payToken;
    public String payDomain;
    public PayInfo$PayThrough payThrough;
    public PayInfo$Bizorderinfo bizorderinfo;
    /**
     * Stays null until setPayTypeList receives a non-empty array or a caller assigns it.
     */
    public ArrayList<PayInfo$PayTypeInfo> payTypeList;
    public ArrayList<PayInfo$PayTypeInfo> cPayTypeList;
    public PayInfo$CardBin cardBin;
    public String payWrapperId;

    public String payInfoExtra;

    public String hbExt;
    public String hbToken;


    public String payAmount;
    public int validTime;
    public String validPic;
    public boolean insurance;

    /**
     * Removes the first entry whose type equals the given code and leaves later entries with the
     * same code in place, so codes [1, 5, 5] with type 5 become [1, 5]. The scan runs only when
     * ArrayUtils.a returns false for payTypeList.
     */
    public void removePayType(final int type)
    {
        if (!ArrayUtils.a(payTypeList))
            for (PayInfo$PayTypeInfo payTypeInfo : payTypeList)
            {
                if (payTypeInfo.type == type)
                {
                    // remove(Object) goes through equals, which matches class and type, and every
                    // earlier entry has a different type, so the element removed is this same one.
                    payTypeList.remove(payTypeInfo);
                    // The break is required, because continuing a for-each over an ArrayList after
                    // remove can throw ConcurrentModificationException.
                    break;
                }
            }
    }

    /**
     * Replaces payTypeList with a new list built from the array, keeping source order for
     * recognised codes.
     */
    public void setPayTypeList(final JSONArray mPayTypeList)
    {
        // Null or empty input returns early and leaves any earlier payTypeList untouched, whereas
        // a non-empty array whose codes all go unmatched leaves a new empty list.
        if (mPayTypeList == null || mPayTypeList.size() == 0)
            return;
        payTypeList = new ArrayList<PayInfo$PayTypeInfo>();
        for (int i = 0; i < mPayTypeList.size(); i++)
        {
            // Each element must be a JSONObject; any other element type makes this cast throw
            // ClassCastException, which aborts the loop with the new list already assigned and
            // partly filled.
            final JSONObject tmpParser = (JSONObject) mPayTypeList.get(i);
            // getIntValue yields 0 when the key is missing, and 0 matches no case, so such an
            // element is skipped.
            final int tmpType = tmpParser.getIntValue("type");
            // Code pairs share one subclass: 1 and 6 go to BankCardPayTypeInfo, 3 and 7 to
            // CommonCardPayTypeInfo, 5 and 12 to Alipay, and 8 and 13 to WeiXin, while 9, 10, 16
            // and 14 each have their own subclass. Unlisted codes such as 4 and 15 match no case
            // and add nothing.
            switch (tmpType)
            {
                case PayInfo$PayTypeInfo.TYPE_PAY_BANK_CARD:
                case PayInfo$PayTypeInfo.TYPE_GUARANTEE_CREDIT:
                    // Re-serialising the element and parsing it into the subclass binds every
                    // matching field, type included, so an element with type 6 and a cCardNo key
                    // becomes a BankCardPayTypeInfo whose type is 6 and whose cCardNo is set.
                    final PayInfo$BankCardPayTypeInfo tmpBankCardPayTypeInfo = JSON.parseObject(
                            tmpParser.toJSONString(), PayInfo$BankCardPayTypeInfo.class);
                    payTypeList.add(tmpBankCardPayTypeInfo);
                    break;

                case PayInfo$PayTypeInfo.TYPE_PAY_COMMON_CARD:
                case PayInfo$PayTypeInfo.TYPE_GUARANTEE_COMMON_CARD:
                    // The same parse also binds the nested bankCards array into BankCard objects.
                    final PayInfo$CommonCardPayTypeInfo tmpCommonCardPayTypeInfo = JSON.parseObject(
                            tmpParser.toJSONString(), PayInfo$CommonCardPayTypeInfo.class);
                    payTypeList.add(tmpCommonCardPayTypeInfo);
                    break;

                case PayInfo$PayTypeInfo.TYPE_PAY_ALIPAY:
                case PayInfo$PayTypeInfo.TYPE_GUARANTEE_ALIPAY:
                    final PayInfo$AlipayPayTypeInfo tmpAlipayPayTypeInfo = JSON.parseObject(
                            tmpParser.toJSONString(), PayInfo$AlipayPayTypeInfo.class);
                    payTypeList.add(tmpAlipayPayTypeInfo);
                    break;

                case PayInfo$PayTypeInfo.TYPE_PAY_WEIXIN:
                case PayInfo$PayTypeInfo.TYPE_GUARANTEE_WEIXIN:
                    final PayInfo$WeiXinPayTypeInfo tmpWeiXinPayTypeInfo = JSON.parseObject(
                            tmpParser.toJSONString(), PayInfo$WeiXinPayTypeInfo.class);
                    payTypeList.add(tmpWeiXinPayTypeInfo);
                    break;
                
                case PayInfo$PayTypeInfo.TYPE_PAY_PAYPAL:
                    final PayInfo$PayPalPayTypeInfo tmpPayPalPayTypeInfo = JSON.parseObject(
                            tmpParser.toJSONString(), PayInfo$PayPalPayTypeInfo.class);
                    payTypeList.add(tmpPayPalPayTypeInfo);
                    break;
                case PayInfo$PayTypeInfo.TYPE_PAY_COUPON:
                    final PayInfo$CouponPayTypeInfo couponPayTypeInfo = JSON.parseObject(tmpParser.toJSONString(),
                            PayInfo$CouponPayTypeInfo.class);
                    payTypeList.add(couponPayTypeInfo);
                    break;
                // Loan entries bind their nested agreeList and instalmentSch arrays, including
                // terms and termDetailList, in the same parse.
                case PayInfo$PayTypeInfo.TYPE_PAY_LOAN:
                	final PayInfo$LoanPayTypeInfo loanPayTypeInfo = JSON.parseObject(tmpParser.toJSONString(),
                            PayInfo$LoanPayTypeInfo.class);
                	payTypeList.add(loanPayTypeInfo);
                	break;
                case PayInfo$PayTypeInfo.TYPE_PAY_BAIDU:
                	final PayInfo$BaiduPayTypeInfo baiduPayTypeInfo = JSON.parseObject(tmpParser.toJSONString(),PayInfo$BaiduPayTypeInfo.class);
                	payTypeList.add(baiduPayTypeInfo);
                	break;

            }
        }
    }
}
