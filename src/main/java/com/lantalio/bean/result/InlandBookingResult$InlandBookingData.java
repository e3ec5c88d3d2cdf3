/*
 * Booking page data for a domestic flight: prices per passenger type, cabin, coupons, express
 * delivery, vendors and notes. The four merged-structure getters and hasChildBabyNote all read
 * from noteInfo, which is the single source of the tips, rules, notices and prompts the base class
 * asks for. The two search keys are client-side only: fastjson neither writes nor reads them, so
 * they must be set after parsing.
 */
package com.lantalio.bean.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.bean.FInfos;
import com.lantalio.bean.FlightTTSAVBaseData;
import com.lantalio.bean.booking.MergedNoticesStruct;
import com.lantalio.bean.booking.MergedPromptsStruct;
import com.lantalio.bean.booking.MergedTgqRulesStruct;
import com.lantalio.bean.booking.MergedTipsStruct;
import com.lantalio.bean.booking.MultiwaySearchKey;
import com.lantalio.bean.booking.RoundwaySearchKey;

import java.util.List;

public class InlandBookingResult$InlandBookingData extends FlightTTSAVBaseData {
    private static final long serialVersionUID = 1L;

    public InlandBookingResult$CouponInfo couponInfo;
    // 判断是否有专人接送(0 单人，1 包车)
    public boolean isPack;

    // 全局默认最多游览人数
    public static final int DEFAULT_PASSENGERS_MAX_COUNT = 9;

    public InlandBookingResult$PriceInfo priceInfo;
    public BookingResult$Cabin cabin;
    /**
     * 0：按旅客输入预定
     * 1：按数量输入预定
     */
    public int bookType;
    public int vendorType;
    public boolean isApply;
    public boolean isSupportInterPhone;
    //热点城市快递支持的证件类型列表
    public List<BookingResult$CardType> cardTypes;

    // (出发当天预定最多可选0~avInvalidTime小时的票)
    public int avInvalidTime;

    public boolean canSave;
    public int childNumPerAdult;
    public BookingResult$ExpressInfo expressInfo;
    public String extparams;
    public String ttsSource;
    public InlandBookingResult$NoteInfo noteInfo;
    public List<BookingResult$VendorInfo> vendorInfos;

    public String loginStatus;
    /**
     * The four price holders are created together with the object, so they start non-null, with
     * zero prices and priceDescType 0, until JSON fills them.
     */
    public InlandBookingResult$OrderFillTickePriceData ticketPriceData = new InlandBookingResult$OrderFillTickePriceData();
    public InlandBookingResult$OrderFillTickePriceData specialChildTicketPriceData
            = new InlandBookingResult$OrderFillTickePriceData();
    public InlandBookingResult$OrderFillTickePriceData childTicketPriceData = new InlandBookingResult$OrderFillTickePriceData();
    public InlandBookingResult$OrderFillTickePriceData babyTicketPriceData = new InlandBookingResult$OrderFillTickePriceData();
    public FInfos flightInfo;
    /**
     * -1:不存在小孩有没有儿童票政策的信息,
     * 0:小孩没有儿童票政策.
     * 1:小孩有儿童票政策.
     */
    public int isChildSpecial = -1;

    //往程的下返人程seachkey
    @JSONField(serialize = false, deserialize = false)
    private RoundwaySearchKey roundwaySearchKey;
    //本地计算机存储此次查询信息
    @JSONField(serialize = false, deserialize = false)
    private MultiwaySearchKey multiwaySearchKey;


    /**
     * The accessors carry the same exclusion as the fields, so fastjson's getter and setter
     * scanning does not pick up the keys either.
     */
    @JSONField(serialize = false, deserialize = false)
    public RoundwaySearchKey getRoundwaySearchKey() {
        return roundwaySearchKey;
    }


    @JSONField(serialize = false, deserialize = false)
    public void setRoundwaySearchKey(RoundwaySearchKey roundwaySearchKey) {
        this.roundwaySearchKey = roundwaySearchKey;
    }


    @JSONField(serialize = false, deserialize = false)
    public MultiwaySearchKey getMultiwaySearchKey() {
        return multiwaySearchKey;
    }


    @JSONField(serialize = false, deserialize = false)
    public void setMultiwaySearchKey(MultiwaySearchKey multiwaySearchKey) {
        this.multiwaySearchKey = multiwaySearchKey;
    }


    /**
     * Unlike hasChildBabyNote, these four getters read noteInfo without a null check, so noteInfo
     * must be set; if it is null they throw a NullPointerException.
     */
    @Override
    public MergedTipsStruct getMergedTips() {
        return noteInfo.mergedTips;
    }


    @Override
    public MergedTgqRulesStruct getMergedTgqRules() {
        return noteInfo.mergedTgqRules;
    }


    @Override
    public MergedNoticesStruct getMergedNotices() {
        return noteInfo.mergedNotices;
    }


    @Override
    public MergedPromptsStruct getMergedPrompts() {
        return noteInfo.mergedPrompts;
    }


    /**
     * True only when noteInfo exists and holds a baby note, a child note or merged price details.
     * specialChildNote is not checked, so a noteInfo holding only that note yields false.
     */
    @Override
    public boolean hasChildBabyNote() {
        return noteInfo != null
                && (noteInfo.babyNote != null
                || noteInfo.childNote != null
                || noteInfo.mergedPriceDetails != null);
    }

}
