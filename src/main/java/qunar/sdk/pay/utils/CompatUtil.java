/*
 * Returns the API level of the running device, read from Build.VERSION.SDK_INT.
 */
package qunar.sdk.pay.utils;

import android.os.Build;

public final class CompatUtil {

    private CompatUtil() {
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
