/*
 * Notes and tips for the quote. It holds the four merged structs that FlightInlandTTSAVData's note
 * getters return unchanged, price-detail and change tips, assorted tip strings, purchase notes per
 * passenger group and the extra display blocks.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedPromptsStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.MergedTipsStruct;

import java.io.Serializable;
import java.util.List;

public class FlightInlandTTSAVResult$NoteInfo implements Serializable {
        
        private static final long serialVersionUID = 1L;
        
        public String ticketTimeNotice;

        public MergedTipsStruct mergedTips;

        public MergedPromptsStruct mergedPrompts;

        public MergedTgqRulesStruct mergedTgqRules;

        public MergedNoticesStruct mergedNotices;

        public FlightInlandTTSAVResult$MergedPriceDetails mergedPriceDetails;

        public FlightInlandTTSAVResult$ChangeTip changeTip;

        public String probabilityTip;
                
        public String exitTip;
        
        public String fillNameExplain;  //姓名说明
        
        public String insDelegationAgreement;//代购协议
        
        /**
         * The three notes share the PurchaseNoteStruct type and differ only in the field that
         * holds them; FlightInlandTTSAVData.hasChildBabyNote does not consult them.
         */
        public FlightInlandTTSAVResult$PurchaseNoteStruct babyNote;//宝宝
        
        public FlightInlandTTSAVResult$PurchaseNoteStruct childNote;//儿童

        public FlightInlandTTSAVResult$PurchaseNoteStruct specialChildNote;//特殊儿童

        public List<FlightInlandTTSAVResult$ExtraDisplay> extraDisplays;
    }
