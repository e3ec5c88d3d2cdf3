/*
 * Reads hardware identifiers through the application context stored by QApplication; getDeviceId
 * tries two sources in turn and never returns null.
 */
package com.lantalio.atomenv;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lantalio.core.basectx.application.QApplication;

/**
 * Hardware ids; each lookup gives "" when the system refuses it.
 */
public final class DeviceIdUtil {

    /**
     * The IMEI when readable, else the Android id.
     */
    public static String getDeviceId() {
        // Null until QApplication.onCreate has run.
        Context context = QApplication.getContext();
        String id = null;
        // Any Throwable here, such as a SecurityException without the phone-state permission,
        // leaves id null so the Android id is tried next.
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Throwable e) {
        }
        // isEmpty catches both a null and an empty IMEI, so either one falls back.
        if (TextUtils.isEmpty(id)) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable e) {
            }
        }
        return id == null ? "" : id;
    }

    public static String getMacAddress() {
        WifiManager wifi = (WifiManager) QApplication.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }
}
