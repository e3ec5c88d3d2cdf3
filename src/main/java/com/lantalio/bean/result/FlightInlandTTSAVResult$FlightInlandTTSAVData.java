/*
 * Holds the data of a TTS AV flight result as filled from JSON by fastjson: flight info, prices
 * per passenger group, vendors, card types, cabin counts, coupons and notes. The four note getters
 * required by FlightTTSAVBaseData read straight from noteInfo, and getDepDateStr reads flightInfo.
 * The round-trip and multi-trip search keys are set locally through their accessors and never
 * cross the JSON boundary.
 */
package com.lantalio.bean.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.FlightTTSAVBaseData;
import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedPromptsStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.MergedTipsStruct;
import com.lantalio.bean.booking.MultiwaySearchKey;
import com.lantalio.data.bean.booking.RoundwaySearchKey;
import com.lantalio.data.bean.result.BookingResult$VendorInfo;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;

import java.util.List;

public class FlightInlandTTSAVResult$FlightInlandTTSAVData extends FlightTTSAVBaseData {

        private static final long serialVersionUID = 1L;
        
        public FInfos flightInfo;
        
        public FlightInlandTTSAVResult$PriceInfo priceInfo;
        
        public String ttsSource;
        
        public List<BookingResult$VendorInfo> vendorInfos;
        
        public List<FlightInlandTTSAVResult$CardType> cardTypes;
        
        public int bookType;
        
        public String extparams;
        
        public BookingResult$ExpressInfo expressInfo;

        public FlightInlandTTSAVResult$NoteInfo noteInfo;

        public boolean isSupportInterPhone;
        
        public int avInvalidTime;
        
        public boolean isApply;

        public int childNumPerAdult;
        
        public boolean isPack;
        
        /**
         * These fields are excluded from fastjson in both directions. The annotation is repeated
         * on the getters and setters because fastjson also discovers properties through accessors.
         */
        @JSONField(deserialize = false, serialize = false)
        private RoundwaySearchKey roundwaySearchKey;
        
        @JSONField(deserialize = false, serialize = false)
        private MultiwaySearchKey multiwaySearchKey;
        
        public FlightInlandTTSAVResult$Cabin cabin;
        
        public FlightInlandTTSAVResult$CouponInfo couponInfo;//优惠券信息

        public FlightInlandTTSAVResult$LocalData localData;
        
        /**
         * The four price-data holders start as fresh objects with zero prices and priceDescType 0,
         * so they can be read without a null check unless they are reassigned.
         */
        public FlightInlandTTSAVResult$OrderFillTickePriceData ticketPriceData = new FlightInlandTTSAVResult$OrderFillTickePriceData();
        
        public FlightInlandTTSAVResult$OrderFillTickePriceData specialChildTicketPriceData = new FlightInlandTTSAVResult$OrderFillTickePriceData();
        
        public FlightInlandTTSAVResult$OrderFillTickePriceData childTicketPriceData = new FlightInlandTTSAVResult$OrderFillTickePriceData();
        
        public FlightInlandTTSAVResult$OrderFillTickePriceData babyTicketPriceData = new FlightInlandTTSAVResult$OrderFillTickePriceData();
        
        public FlightInlandTTSAVResult$SpeedTicketPackage speedTicketPackage;
        
        /**
         * Starts at -1 rather than the int default of 0.
         */
        public int isChildSpecial = -1;

        @JSONField(deserialize = false, serialize = false)
        public RoundwaySearchKey getRoundwaySearchKey() {
            return roundwaySearchKey;
        }
    
        @JSONField(deserialize = false, serialize = false)
        public void setRoundwaySearchKey(RoundwaySearchKey roundwaySearchKey) {
            this.roundwaySearchKey = roundwaySearchKey;
        }
        
        @JSONField(deserialize = false, serialize = false)
        public MultiwaySearchKey getMultiwaySearchKey() {
            return multiwaySearchKey;
        }
    
        @JSONField(deserialize = false, serialize = false)
        public void setMultiwaySearchKey(MultiwaySearchKey multiwaySearchKey) {
            this.multiwaySearchKey = multiwaySearchKey;
        }
        

        /**
         * Always returns false, whatever noteInfo.childNote or noteInfo.babyNote hold.
         */
        @Override
        public boolean hasChildBabyNote() {
            return false;
        }

        /**
         * Throws NullPointerException when noteInfo is null; the same holds for the three getters
         * below.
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

        public static final int DEFAULT_PASSENGERS_MAX_COUNT = 9;
        
        public String getDepDateStr() {
            // Returns the first outbound leg's depDate, or today formatted as yyyy-MM-dd when
            // flightInfo, goInfos or its first element is missing. Unlike
            // FlightInlandTTSAVResult.getDepDateStr, it ignores localData and the return legs.
            String dateStr = "";
            if (flightInfo != null
                    && !ArrayUtils.isEmpty(flightInfo.goInfos)
                    && flightInfo.goInfos.get(0) != null) {
                // depDate itself is not checked, so a null or empty value is returned unchanged.
                dateStr = flightInfo.goInfos.get(0).depDate;
            } else {
                dateStr = DateTimeUtils.printCalendarByPattern(DateTimeUtils.getCurrentDateTime(), "yyyy-MM-dd");
            }
            
            return dateStr;
        }

    }
