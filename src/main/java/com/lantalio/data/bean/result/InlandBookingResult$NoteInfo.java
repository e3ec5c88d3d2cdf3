/*
 * Collects the note content for the inland booking page. It holds a rebooking tip, purchase notes
 * for child, baby and special child, the grouped extra displays, four merged structs and several
 * plain text notices. InlandBookingData returns the merged structs unchanged. It also checks
 * childNote, babyNote and mergedPriceDetails to decide whether child or baby notes exist.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedPromptsStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.MergedTipsStruct;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$NoteInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public InlandBookingResult$ChangeTip changeTip;
    public InlandBookingResult$PurchaseNoteStruct childNote;
    public InlandBookingResult$PurchaseNoteStruct babyNote;
    public InlandBookingResult$PurchaseNoteStruct specialChildNote;
    // 机+酒的分组
    public List<InlandBookingResult$ExtraDisplay> extraDisplays;

    public MergedTipsStruct mergedTips;
    public MergedTgqRulesStruct mergedTgqRules;
    public MergedNoticesStruct mergedNotices;
    public MergedPromptsStruct mergedPrompts;

    public String insDelegationAgreement;
    public String probabilityTip;
    public String exitTip;
    public String fillNameExplain;
    public String ticketTimeNotice;
    public InlandBookingResult$MergedPriceDetails mergedPriceDetails;
}
