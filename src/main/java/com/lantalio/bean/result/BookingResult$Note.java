/*
 * Serializable collection of notice and tip strings for a booking: refund and change notices,
 * collapse and expand labels, a tip list, insurance texts, adult price and tax strings, and a list
 * of special tips.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.Tip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookingResult$Note implements Serializable
{

    public String quitNotice;

    public String changeNotice;

    public String changeTitle;

    public String specialTip;

    public String collapsStr;

    public String expandStr;

    // 行李及其他说明、免费取消及改签

    public ArrayList<Tip> tips;

    public String interNotice;

    // 保险代理协议

    public String insDelegationAgreement;

    // 二次确认页特殊说明

    public String confirmSpecialTips;

    // 保险tip
    public String insureTip;

    public String adultPriceStr;

    public String adultTaxStr;

    public String taxExtraStr;

    // 政策特殊说明tip
    public List<String> specialTipList;

}
