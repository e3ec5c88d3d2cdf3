/*
 * Collects device identifiers for the upload. IMEI and the Wi-Fi MAC are read from the device once
 * and then kept in a ChainedCache under fixed keys, so later calls return the cached value.
 * Android ID is read fresh on each call. The serial number is taken from Build.SERIAL first and
 * then from up to three system properties. Each getter catches its own failures and returns a
 * string instead of throwing.
 */
package com.lantalio.identifier;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;

/**
 * 获取设备信息的一些类
 */
final class DeviceIds {
    /**
     * 获取imei码
     */
    public static String getImei(Context context, ChainedCache cache) {
        String imei = "";
        try {
            // A null or empty cached value counts as a miss. A device whose read yields "" is
            // therefore read again on every call, even though "" was stored.
            imei = cache.get("__HEHE_I_E_M_I__");
            if (TextUtils.isEmpty(imei)) {
                imei = readImei(context);
                cache.put("__HEHE_I_E_M_I__", imei);
            }
        } catch (Throwable t) {
            Logger.log(t, "get mac from cache fail");
            // If the cache get or put throws, the IMEI is read straight from the device and is not
            // cached.
            imei = readImei(context);
        }
        return imei;
    }

    /**
     * 读取imei码
     */
    private static String readImei(Context context) {
        String imei = "";
        try {
            // "phone" is the value of Context.TELEPHONY_SERVICE. Any exception here, such as a
            // missing permission, leaves the empty string; getDeviceId itself may also return
            // null.
            TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    /**
     * 获取androidid
     */
    public static String getAndroidId(final Context context) {
        String adid = "";
        try {
            // Not cached. Settings.Secure.getString can return null, and that null is passed back
            // unchanged.
            adid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable t) {
            Logger.log(t, "get adid error");
        }
        return adid;
    }

    /**
     * 获取手机的mac码
     */
    public static String getMac(ChainedCache cache) {
        String mac = "";
        try {
            // Same cache-then-read pattern as getImei, under a separate key.
            mac = cache.get("__HEHE_C_A_M__");
            if (TextUtils.isEmpty(mac)) {
                mac = readMac();
                cache.put("__HEHE_C_A_M__", mac);
            }
        } catch (Throwable t) {
            Logger.log(t, "get mac from cache fail");
            mac = readMac();
        }
        return mac;
    }

    /**
     * read mac from hardware
     */
    private static String readMac() {
        String result = "";
        Process process = null;
        LineNumberReader lennumberreader = null;
        try {
            // Reads the wlan0 sysfs address file through a child process. If the file is missing,
            // the output is empty and "" is returned.
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            lennumberreader = new LineNumberReader(reader);
            String line = "";
            // The loop stops at the first line read, trimmed, and ignores any later lines.
            while (line != null) {
                line = lennumberreader.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
        } catch (Throwable t) {
        } finally {
            // Closing in finally releases the reader and destroys the child process even when the
            // read fails.
            if (lennumberreader != null) {
                try {
                    lennumberreader.close();
                } catch (Exception e) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * 获取设备的SN码
     */
    public static String getSerial() {
        String serial = "unknown";

        // Build.SERIAL exists only from API 9 on. Below that, serial stays "unknown" and the
        // property lookups below run.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            new SerialCompat();
            serial = Build.SERIAL;
        }

        // 从系统属性中读取序列号
        if ("unknown".equals(serial)) {
            try {
                Class<?> cl = Class.forName("android.os.SystemProperties");
                Method method = cl.getDeclaredMethod("get", String.class, String.class);
                serial = (String) method.invoke(null, "ro.serialno", "unknown");
                if ("unknown".equals(serial)) {
                    serial = (String) method.invoke(null, "gsm.device.sn", "unknown");
                }
                if ("unknown".equals(serial)) {
                    serial = (String) method.invoke(null, "ril.serialnumber", "unknown");
                }
            } catch (Exception e) {
            }
        }

        // "unknown" becomes "", so callers test for a single empty value.
        if ("unknown".equals(serial)) {
            serial = "";
        }

        return serial;
    }
}
