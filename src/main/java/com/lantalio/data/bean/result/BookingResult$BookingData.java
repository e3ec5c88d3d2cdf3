/*
 * Booking payload extending FlightTTSAVBaseData, with public fields for booking type, vendors,
 * prices, cabin, note and flight segments, plus four merged tip, rule, notice and prompt
 * structures that the overriding getters hand back to the base type. getDepDateStr derives a
 * departure date from the first flight info, trying its last back segment, then its last go
 * segment, then today's date.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.FlightTTSAVBaseData;
import com.lantalio.data.bean.booking.MergedNoticesStruct;
import com.lantalio.data.bean.booking.MergedPromptsStruct;
import com.lantalio.data.bean.booking.MergedTgqRulesStruct;
import com.lantalio.data.bean.booking.MergedTipsStruct;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.FlightDateTimeUtils;

import java.util.Calendar;
import java.util.List;

@SuppressWarnings("serial")
public class BookingResult$BookingData extends FlightTTSAVBaseData {
	public int bookType;
	public String ttsSource;
	public String extparams;
	public List<BookingResult$CardType> cardType;
	public String verifySerial;
	public String cat = "";
	public List<BookingResult$PriceInfo> priceInfo;
	public int avInvalidTime;
	public List<BookingResult$VendorInfo> vendorInfo;
	public List<String> ignoreParam;
	public List<FInfos> flightInfos;
	public List<FInfos> FlightInfosJointPayModel;
	public BookingResult$Cabin cabin;
	public boolean isPack;
	public Calendar curCalender;
	public BookingResult$Note note;
	public boolean baby2Man;
	public boolean child2Man;
	public boolean sellChild;
	public int childNumPerAdult;
	public boolean supportInterPhone;
	public int ticketType;
	public com.lantalio.data.bean.booking.MergedTipsStruct mergedTips;
	public com.lantalio.data.bean.booking.MergedTgqRulesStruct mergedTgqRules;
	public com.lantalio.data.bean.booking.MergedNoticesStruct mergedNotices;
	public com.lantalio.data.bean.booking.MergedPromptsStruct mergedPrompts;
	public String moneyTypeView;
	public String typeOfMoney;


	/**
	 * 判断是否显示少儿购票提醒标签
	 * 
	 */
	@Override
	public boolean hasChildBabyNote() {
		// The override reports false whatever the fields hold.
		return false;
	}

	/**
	 * Only flightInfos.get(0) is examined; e.g. with backInfos of two segments it returns the
	 * second segment's depDate, even when goInfos is also filled.
	 */
	public String getDepDateStr() {
		if (!ArrayUtils.isEmpty(flightInfos)) {
			if(flightInfos != null && flightInfos.get(0)!= null &&  !ArrayUtils.isEmpty(flightInfos.get(0).backInfos)
					&& flightInfos.get(0).backInfos.get(flightInfos.get(0).backInfos.size() - 1) != null) {
				return flightInfos.get(0).backInfos.get(flightInfos.get(0).backInfos.size() - 1).depDate;
			}
			// Reached only when backInfos is empty or its last entry is null; the last go
			// segment's depDate is then used.
			if(flightInfos != null && flightInfos.get(0) != null && !ArrayUtils.isEmpty(flightInfos.get(0).goInfos)
					&& flightInfos.get(0).goInfos.get(flightInfos.get(0).goInfos.size() - 1) != null) {
				return flightInfos.get(0).goInfos.get(flightInfos.get(0).goInfos.size() - 1).depDate;
			}
		}
		// An empty flightInfos, or a first entry with neither usable list, yields today's calendar
		// printed as yyyy-MM-dd.
		return DateTimeUtils
				.printCalendarByPattern(
						FlightDateTimeUtils.getTodayCalendar(),
						"yyyy-MM-dd");
	}

	public int oneBillType;

	/**
	 * Each getMerged override returns its public field as it stands, so an unset field gives null.
	 */
	@Override
	public MergedTipsStruct getMergedTips() {
		return mergedTips;
	}
	
	@Override
	public MergedTgqRulesStruct getMergedTgqRules() {
		return mergedTgqRules;
	}
	
	@Override
	public com.lantalio.data.bean.booking.MergedNoticesStruct getMergedNotices() {
		return mergedNotices;
	}
	
	@Override
	public com.lantalio.data.bean.booking.MergedPromptsStruct getMergedPrompts() {
		return mergedPrompts;
	}

	public InlandBookingResult$PriceInfo inlandPriceInfo;
	public BookingResult$PriceTypeDesc priceTypeDesc;
}
