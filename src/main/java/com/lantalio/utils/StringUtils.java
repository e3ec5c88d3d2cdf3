/*
 * Small string helpers: a display width that counts Chinese characters twice, a resource lookup
 * that never returns null, space removal, "*" masks, and span-to-plain conversion.
 */
package com.lantalio.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.lantalio.application.FlightApplication;

/**
 * 该类是属于特定Flight业务的工具类
 */
public final class StringUtils {
    public static int getDisplayLength(String str) {
        int len = 0;
        if (null == str) {
            return len;
        }
        for (char c : str.toCharArray()) {
            // Characters that CommonUtils treats as Chinese count 2 and all others count 1, so
            // "ab中" gives 4.
            len += CommonUtils.isChineseChar(c) ? 2 : 1;
        }
        return len;
    }

    public static String getStringOrEmpty(int id) {
        // An unknown id makes getString throw Resources.NotFoundException; resource text that is
        // empty or null becomes "".
        String string = FlightApplication.getContext().getString(id);
        if (TextUtils.isEmpty(string)) {
            return "";
        } else {
            return string;
        }
    }

    public static String removeSpaces(String str) {
        // Inside the string, only the ASCII space is removed and tabs stay; trim also strips
        // leading and trailing control characters. Null input throws.
        return str.trim().replaceAll(" ", "");
    }

    public static String stars(int length) {
        StringBuilder sb = new StringBuilder();
        // A zero or negative length gives "".
        while (length > 0) {
            sb.append("*");
            length--;
        }

        return sb.toString();
    }

    public static String toPlainString(SpannableStringBuilder stringBuilder) {
        return null == stringBuilder ? "" : stringBuilder.toString();
    }
}
