// Stand-in for the ACRA fork's AcraDataUtil: keeps the request parameters copied into reports.
package org.acra.util;

import android.content.Context;

public final class AcraDataUtil {
    private static volatile String cParam = "";

    private AcraDataUtil() {
    }

    public static void setCParam(Context context, String param) {
        cParam = param == null ? "" : param;
    }

    public static String getCParam() {
        return cParam;
    }
}
