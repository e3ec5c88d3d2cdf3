/*
 * Holds finer-grained phone data and serialises it to JSON, writing radioInfo and wifiScan under
 * the short keys "ri" and "wifiscanf". Null fields are left out because JSONObject.put drops null
 * values, and a JSONException yields "".
 */
package com.lantalio.identifier.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精细采集的手机信息
 */
public final class PhoneInfo {

    /**
     * 手机厂商及型号
     */
    public String model;
    /**
     * 手机信号相关信息
     */
    public String radioInfo;
    public String wifiScan;
    public String simSerialNumber;

    public final String toJson() {
        String dest = "";
        try {
            JSONObject json = new JSONObject();
            json.put("model", model);
            json.put("ri", radioInfo);
            json.put("wifiscanf", wifiScan);
            json.put("simSerialNumber", simSerialNumber);
            dest = json.toString();
        } catch (JSONException e) {
        }
        return dest;
    }
}
