/*
 * Top-level response of a TTS AV flight query: the BaseResult fields, the data payload and two
 * helpers that read it. isVerifyCardType checks a certificate type against data.cardTypes, and
 * getDepDateStr picks a departure date string from data, falling back to today.
 */
package com.lantalio.bean.result;

import android.text.TextUtils;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;

import java.util.Calendar;

public class FlightInlandTTSAVResult extends BaseResult{
    
    private static final long serialVersionUID = 1L;
    public static final String TAG = "FlightInlandTTSAVResult";
    
    public FlightInlandTTSAVResult$FlightInlandTTSAVData data;
    
    public String cat = "";
    
    /**
     * Captured once when the result object is constructed and not refreshed on later reads.
     */
    public Calendar curCalender = Calendar.getInstance();

    /**
     * 是否校验证件类型
     */
    public boolean isVerifyCardType(String certType) {
        boolean result = false;
        // Returns false when data is null or cardTypes is empty. Null entries and empty types are
        // skipped, and the first case-insensitive match ends the loop; for example, certType "ni"
        // matches a type of "NI".
        if(data != null && !ArrayUtils.isEmpty(data.cardTypes)) {
            for(FlightInlandTTSAVResult$CardType cardType : data.cardTypes) {
                if(cardType != null) {
                    String type = cardType.type;
                    if(!TextUtils.isEmpty(type) && type.equalsIgnoreCase(certType)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Order is localData.reserveDate, then the first return leg, then the first outbound leg.
     * Otherwise today from DateTimeUtils.getCurrentDateTime() is used, formatted as yyyy-MM-dd.
     */
    public String getDepDateStr() {
        if (data != null) {
            if(data.localData != null && !TextUtils.isEmpty(data.localData.reserveDate)) {
                return data.localData.reserveDate;
            } else if (data.flightInfo != null && !ArrayUtils.isEmpty(data.flightInfo.backInfos)
                    && data.flightInfo.backInfos.get(0) != null) {
                return data.flightInfo.backInfos.get(0).depDate;
            } else if (data.flightInfo != null
                    && !ArrayUtils.isEmpty(data.flightInfo.goInfos)
                    && data.flightInfo.goInfos.get(0) != null) {
                return data.flightInfo.goInfos.get(0).depDate;
            }
        }
        
        // Reached when data is null or when none of the three sources is present.
        return DateTimeUtils.printCalendarByPattern(DateTimeUtils.getCurrentDateTime(), "yyyy-MM-dd");
    }
    
}
