/*
 * Booking notes: extra displays, purchase notes for child, special child and baby tickets, a
 * change tip, several text tips, and the four merged structures that InlandBookingData's
 * overridden getters return directly. When childNote, babyNote and mergedPriceDetails are all
 * null, hasChildBabyNote returns false.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.booking.MergedNoticesStruct;
import com.lantalio.bean.booking.MergedPromptsStruct;
import com.lantalio.bean.booking.MergedTgqRulesStruct;
import com.lantalio.bean.booking.MergedTipsStruct;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$NoteInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<InlandBookingResult$ExtraDisplay> extraDisplays;

    public String insDelegationAgreement;
    public InlandBookingResult$PurchaseNoteStruct childNote;
    public InlandBookingResult$PurchaseNoteStruct specialChildNote;
    public InlandBookingResult$PurchaseNoteStruct babyNote;
    public InlandBookingResult$ChangeTip changeTip;
    public String fillNameExplain;
    public String exitTip;
    public String probabilityTip;
    public MergedTipsStruct mergedTips;
    public MergedTgqRulesStruct mergedTgqRules;
    public MergedNoticesStruct mergedNotices;
    public MergedPromptsStruct mergedPrompts;
    public InlandBookingResult$MergedPriceDetails mergedPriceDetails;
    // 售票单元特定时间段可出票提醒
    public String ticketTimeNotice;
}
