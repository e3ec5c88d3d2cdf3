/*
 * Carries the inland booking page payload: flight info, card types, prices, vendors, cabin, notes,
 * flags and counts. It extends FlightTTSAVBaseData and answers that type's note accessors by
 * reading the noteInfo field. Every note-related override depends on noteInfo. hasChildBabyNote
 * copes with a missing noteInfo, but the merged-struct getters do not.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.FlightTTSAVBaseData;
import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedPromptsStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.MergedTipsStruct;

import java.util.List;

public class InlandBookingResult$InlandBookingData extends FlightTTSAVBaseData {
    private static final long serialVersionUID = 1L;

    public String extparams;

    public boolean isApply;
    public boolean canSave;
    public boolean isSupportInterPhone;
    public FInfos flightInfo;
    public int childNumPerAdult;
    public String ttsSource;
    public List<BookingResult$CardType> cardTypes;
    public InlandBookingResult$PriceInfo priceInfo;
    public List<BookingResult$VendorInfo> vendorInfos;
    public BookingResult$Cabin cabin;
    public InlandBookingResult$NoteInfo noteInfo;

    public String loginStatus;

    public int bookType;
    public int vendorType;

    /**
     * ank预订单中有效时间
     */
    public int avInvalidTime;

    @Override
    public boolean hasChildBabyNote() {
        // True when noteInfo exists and at least one of babyNote, childNote or mergedPriceDetails
        // is non-null; specialChildNote is not checked, so a response with only that note gives
        // false.
        return noteInfo != null &&
                (noteInfo.babyNote != null || noteInfo.childNote != null
                        || noteInfo.mergedPriceDetails != null);
    }

    @Override
    public MergedTipsStruct getMergedTips() {
        // Like the three getters below, this returns the field with no check on noteInfo, so a
        // null noteInfo throws NullPointerException.
        return noteInfo.mergedTips;
    }

    @Override
    public MergedTgqRulesStruct getMergedTgqRules()
    {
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
}
