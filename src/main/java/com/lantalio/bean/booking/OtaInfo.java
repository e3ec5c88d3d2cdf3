/*
 * Result for one vendor's offer. It carries the vendor, the outbound and return flights and a
 * price map, plus fields returned with the result such as policies, notices, transfer
 * descriptions, accepted card types and delivery options.
 */
package com.lantalio.bean.booking;

import com.lantalio.data.bean.FlightInfo;
import com.lantalio.data.bean.Vendor;
import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.bean.result.Distribution;

import java.util.List;
import java.util.Map;

public class OtaInfo extends BaseResult
{
    public Vendor vendor;

    public List<FlightInfo> goFInfos;

    public List<FlightInfo> backFInfos;

    /**
     * The values are untyped, so a reader must know each key and cast its value.
     */
    public Map<String, Object> priceInfo;

    ///// result /////

    public String feedLog;

    public String contentKey;

    public String verifySerial;

    public String ticketPolicies;

    public String notice;
    
    public String extInfo;

    public String priceChangeNotice;

    public List<String> goTransferInfos;

    public List<String> backTransferInfos;

    /**
     * Each entry pairs a card type code with its display name.
     */
    public List<CardType> cardTypes;

    public List<Distribution> distributions; // 配送方式

    public boolean canExpress; // 是否需要收件人

    public String tips; // 第三列文案
}
