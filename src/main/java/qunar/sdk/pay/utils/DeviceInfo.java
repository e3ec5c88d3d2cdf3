/*
 * Reads device facts through the Context held by QCashier.getCashier(): a device ID that falls
 * back to ANDROID_ID, the preferred APN name through a chain of fallbacks, and the last known
 * location. Every lookup goes through that shared context, so the cashier must already hold one.
 * getLastKnownLocation also registers a LocationUpdateListener with the LocationManager on each
 * call. getLocationString tries the network provider before GPS and formats the result as
 * "longitude,latitude".
 */
package qunar.sdk.pay.utils;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceInfo {

    public static final Uri PREFER_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    //设备号为空时改用ANDROID_ID
    public static String getDeviceIdOrAndroidId() {
        final TelephonyManager tm =
                (TelephonyManager) QCashier.getCashier().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        // A null or empty ID from TelephonyManager falls back to the Settings.Secure ANDROID_ID
        // value.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId =
                    Settings.Secure.getString(QCashier.getCashier().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Fallback order: query the preferred-APN provider with a three-column projection and read
     * "apn"; if that cursor is null, query again with no projection and read "user"; if any
     * exception is thrown, use the active network's extra info; if that also fails, return "".
     */
    public static String getApnName() {
        String pdpName = "";
        try {
            Cursor c =
                    QCashier.getCashier().getContext().getContentResolver().query(PREFER_APN_URI, new String[]{"_id", "apn", "type"}, null, null, null);
            if (c != null) {
                c.moveToFirst();
                // moveToFirst on an empty cursor leaves it after the last row, so an empty result
                // gives "" instead of a column read that would throw.
                if (c.getCount() == 0 || c.isAfterLast()) {
                    pdpName = "";
                } else {
                    pdpName = c.getString(c.getColumnIndex("apn"));
                }
                c.close();
            } else {
                c = QCashier.getCashier().getContext().getContentResolver().query(PREFER_APN_URI, null, null, null, null);
                if (c != null) {
                    try {
                        c.moveToFirst();
                        pdpName = c.getString(c.getColumnIndex("user"));
                    } finally {
                        c.close();
                    }
                } else {
                    pdpName = "";
                }
            }

        } catch (Exception e) {
            try {
                // If there is no active network, getActiveNetworkInfo returns null, the chained
                // call throws, and the inner catch yields "".
                pdpName = ((ConnectivityManager) QCashier.getCashier().getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).
                        getActiveNetworkInfo().getExtraInfo();
            } catch (Exception e1) {
                pdpName = "";
            }
        }
        return pdpName;
    }

    public static Location getLastKnownLocation(String provider) {
        Location location = null;
        try {
            final LocationManager lm =
                    (LocationManager) QCashier.getCashier().getContext().getSystemService(Context.LOCATION_SERVICE);
            // The cached fix is read before the listener is registered, so the returned value
            // never waits for a new update.
            location = lm.getLastKnownLocation(provider);
            // Asks for updates at least 2000 ms and 10 m apart. A missing permission or unknown
            // provider throws here, and the method then returns null.
            lm.requestLocationUpdates(provider, 2000, 10, new LocationUpdateListener(lm));
        } catch (Exception e) {
            AppLogger.logErrorMessage("Get location failed!", e);
            location = null;
        }
        return location;
    }

    public static String getLocationString() {
        String locationStr = "";
        // GPS is consulted only when the network provider has no cached fix.
        Location location = getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // Longitude comes first; for example, longitude 116.4 and latitude 39.9 give
            // "116.4,39.9". The string stays "" when neither provider has a fix.
            locationStr = longitude + "," + latitude;
        }
        return locationStr;
    }

}
