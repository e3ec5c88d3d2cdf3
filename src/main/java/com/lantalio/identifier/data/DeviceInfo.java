/*
 * Holds the basic identifiers and package name, and serialises them to a JSON string keyed by the
 * field names. JSONObject.put drops null values, so null fields are left out; a JSONException
 * yields "".
 */
package com.lantalio.identifier.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
public final class DeviceInfo {
    public String imei;
    public String adid;
    public String mac;
    public String sn;
    public String packageName;

    public final String toJson() {
        String dest = "";
        try {
            JSONObject json = new JSONObject();
            json.put("imei", imei);
            json.put("adid", adid);
            json.put("mac", mac);
            json.put("sn", sn);
            json.put("packageName", packageName);
            dest = json.toString();
        } catch (JSONException e) {
        }
        return dest;
    }
}
