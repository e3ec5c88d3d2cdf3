/*
 * Reads the app's own version code, version name and package name from PackageManager. A failed
 * lookup is logged and a default value is returned instead of an exception.
 */
package com.lantalio.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lantalio.application.FlightApplication;
import com.lantalio.tools.log.Logger;

public final class PackageInfoUtils {

    /**
     * 获取应用的VersionCode
     *
     * @return int
     */
    public static int getVersionCode(Context context) {

        // 0 is returned if the package lookup fails.
        int versionCode = 0;

        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
        }

        return versionCode;
    }

    /**
     * 获取ApplicationContext的VersionName
     *
     * @return java.lang.String
     */
    public static String getVersionName() {

        // Uses the application context instead of a passed-in one. Any exception, not only
        // NameNotFoundException, is logged and gives null.
        String versionName = null;

        try {
            versionName = FlightApplication.getContext().getPackageManager().getPackageInfo(
                    FlightApplication.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            Logger.e(e);
        }

        return versionName;
    }

    public static String getPackageName2(Context context) {

        // An empty string is returned if the lookup fails. On success the value is the same as
        // context.getPackageName().
        String packageName = "";

        try {
            packageName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
        }

        return packageName;
    }
}
