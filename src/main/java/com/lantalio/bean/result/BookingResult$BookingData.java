/*
 * Carries the booking data of a flight booking response: flight legs, vendor and price lists,
 * insurance, baggage, card types, express delivery, and merged tips, rules, notices and prompts. A
 * few helpers derive values from these lists. getDepDateStr reads the first outbound leg's date or
 * falls back to today, and isDiffChildIns builds on getInsurances, which looks only at the first
 * insurance-info entry. The round-trip and multi-city search keys are skipped by fastjson in both
 * directions, so they hold only what a caller sets through their setters. The four merged getters
 * override the base class to expose the parsed merged structures.
 */
package com.lantalio.bean.result;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.FInfos;
import com.lantalio.bean.FlightTTSAVBaseData;
import com.lantalio.bean.InterAutoFillOrderForm;
import com.lantalio.bean.booking.MergedNoticesStruct;
import com.lantalio.bean.booking.MergedPromptsStruct;
import com.lantalio.bean.booking.MergedTgqRulesStruct;
import com.lantalio.bean.booking.MergedTipsStruct;
import com.lantalio.bean.booking.MultiwaySearchKey;
import com.lantalio.bean.booking.RoundwaySearchKey;
import com.lantalio.utils.CalendarUtils;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;

import java.util.List;

public class BookingResult$BookingData extends FlightTTSAVBaseData
{
    public String contentKey;

    public String luaScript;

    /**
     * vendor对应的policyid
     */
    public String policyId = "";

    // 预留信息
    public BookingResult$Note note;

    // 集市打包信息(酒店)
    public BookingResult$HotelPackage hotelPackage;

    // 航班信息
    public List<FInfos> flightInfos;

    public List<FInfos> FlightInfosJointPayModel;

    // 行李信息
    public BookingResult$Baggage baggage;

    public List<BookingResult$VendorInfo> vendorInfo;

    public List<BookingResult$PriceInfo> priceInfo;

    // 保险
    public List<BookingResult$InsuranceInfo> insuranceInfo;

    public boolean hasPayer;

    public BookingResult$PriceTypeDesc priceTypeDesc;

    public String payerTips;

    public int childNumPerAdult;

    public int defaultCardType;

    public List<BookingResult$CardType> cardType;

    public String extparams;

    public boolean isNeedFillPasCurrentAddr;

    public boolean isNeedFillPasDesAddr;

    public String allowCurrAddr;

    public String allowDestAddr;

    public int oneBillType;

    public boolean isInterDomesticCombine;

    public boolean supportInterPhone;

    /**
     * VBK成人价
     */
    public double otaPrice;

    /**
     * VBK成人税
     */
    public double otaTax;

    /**
     * vbk币种类型
     */
    public String typeOfMoney;

    /**
     * vbk币种展示样式
     */
    public String moneyTypeView;

    //  智能填单表单结构体
    public InterAutoFillOrderForm autoFillFormInfo;

    public int ticketType;

    public String verifySerial;

    public boolean sellChild;

    // 下单时效无效
    public int avInvalidTime;

    /**
     * 免费航意险须知开关
     */
    public boolean isDbtShow;

    public int fsSubmitConnTime;

    public int pollInterval;

    public int pollTimeout;

    // 是否有注意事项
    public boolean isRemark;

    public List<String> ignoreParam;

    public BookingResult$Product product; // 机票预订比价产品介绍

    public boolean baby2Man;

    public boolean child2Man;

    /**
     * 国内,国际
     */
    public int flightType;

    public String ttsSource;

    /**
     * Returns the depDate of the first outbound segment of the first flight info. It falls back to
     * today's date when the flight list is empty, its first entry is null, or that entry has no
     * outbound segments.
     */
    public String getDepDateStr()
    {
        if (!ArrayUtils.isEmpty(flightInfos))
        {
            FInfos infos = flightInfos.get(0);
            if (infos != null && !ArrayUtils.isEmpty(infos.goInfos))
                return infos.goInfos.get(0).depDate;
        }

        // The fallback formats the current date-time with the pattern yyyy-MM-dd, so the result is
        // a date string in both branches.
        return DateTimeUtils.printCalendarByPattern(CalendarUtils.getCurrentDateTime(), "yyyy-MM-dd");
    }

    /**
     * Seat counts per passenger type; its string setters replace unparsable counts with a fallback
     * based on the passenger cap.
     */
    public BookingResult$Cabin cabin;

    /**
     * Only the first InsuranceInfo entry is consulted. Returns null, not an empty list, when the
     * info list is empty, its first entry is null, or that entry's insurance list is empty, so
     * callers must check for null.
     */
    public List<BookingResult$Insurances> getInsurances()
    {
        if (ArrayUtils.isEmpty(insuranceInfo) || insuranceInfo.get(0) == null
                || ArrayUtils.isEmpty(insuranceInfo.get(0).insurance))
        {
            return null;
        }
        return insuranceInfo.get(0).insurance;
    }

    /**
     * whether diff between Child and adult(不同区分儿童与成人保险价格标识)
     */
    public boolean isDiffChildIns()
    {
        boolean isCanDiff;
        // A null or empty result from getInsurances means no insurance, so the flag stays false.
        if (!ArrayUtils.isEmpty(getInsurances()))
        {
            // Indexing directly relies on getInsurances having already checked insuranceInfo, its
            // first entry and that entry's list.
            BookingResult$Insurances ins = insuranceInfo.get(0).insurance.get(0);
            // Fees are compared as text, so "20" and "30" give true, "20" and "20" give false, and
            // a missing child fee gives false; "20" and "20.0" would count as different.
            isCanDiff = !TextUtils.isEmpty(ins.bxInvoiceFeeForChild)
                    && !TextUtils.isEmpty(ins.bxInvoiceFee)
                    && !ins.bxInvoiceFeeForChild.equals(ins.bxInvoiceFee);
        }
        else
        {
            isCanDiff = false;
        }
        return isCanDiff;
    }

    /**
     * This data type always reports that it has no child or baby note.
     */
    @Override
    public boolean hasChildBabyNote()
    {
        return false;
    }

    /**
     * Excluded from fastjson in both directions, so it stays null after parsing until
     * setRoundwaySearchKey is called.
     */
    @JSONField(serialize = false, deserialize = false)
    private RoundwaySearchKey roundwaySearchKey;

    @JSONField(serialize = false, deserialize = false)
    public RoundwaySearchKey getRoundwaySearchKey()
    {
        return roundwaySearchKey;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setRoundwaySearchKey(RoundwaySearchKey roundwaySearchKey)
    {
        this.roundwaySearchKey = roundwaySearchKey;
    }

    /**
     * Excluded from fastjson like the round-trip key; it holds only what setMultiwaySearchKey
     * stores.
     */
    @JSONField(serialize = false, deserialize = false)
    private MultiwaySearchKey multiwaySearchKey;

    @JSONField(serialize = false, deserialize = false)
    public MultiwaySearchKey getMultiwaySearchKey()
    {
        return multiwaySearchKey;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setMultiwaySearchKey(MultiwaySearchKey multiwaySearchKey)
    {
        this.multiwaySearchKey = multiwaySearchKey;
    }

    /**
     * 快递相关
     */
    public BookingResult$ExpressInfo expressInfo;

    public MergedTipsStruct mergedTips;

    public MergedTgqRulesStruct mergedTgqRules;

    public MergedNoticesStruct mergedNotices;

    public MergedPromptsStruct mergedPrompts;

    /**
     * Each merged getter returns its parsed public field as is, which may be null if the response
     * omitted it.
     */
    @Override
    public MergedTipsStruct getMergedTips()
    {
        return mergedTips;
    }

    @Override
    public MergedTgqRulesStruct getMergedTgqRules()
    {
        return mergedTgqRules;
    }

    @Override
    public MergedNoticesStruct getMergedNotices()
    {
        return mergedNotices;
    }

    @Override
    public MergedPromptsStruct getMergedPrompts()
    {
        return mergedPrompts;
    }
}
