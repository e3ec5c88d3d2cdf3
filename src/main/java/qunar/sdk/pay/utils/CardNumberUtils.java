/*
 * Bank-card helpers. One checks that a string consists entirely of 11 to 20 ASCII digits; the
 * other strips whitespace and regroups the characters into space-separated blocks of a given size.
 */
package qunar.sdk.pay.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 银行卡号工具类
 */
public class CardNumberUtils {
    /**
     * 判断卡号
     *
     * @param card 卡号
     * @return boolean
     */
    public static boolean isAccountNumber(String card) {
        Pattern regexPattern = Pattern.compile("[0-9]{11,20}");// 11到20位数卡号
        Matcher matcher1 = regexPattern.matcher(card);
        // matches() requires the whole string to fit the pattern, so a number containing spaces,
        // such as "6222 021234", fails.
        return matcher1.matches();

    }

    //    格式化卡号，去掉空白后每sections位一组，组间加空格
    public static String formatWithSpaces(String originStr, int sections) {
        String result = "";
        // sections is used as a modulus below, so it must be positive.
        int groupLength = sections;
        if (originStr != null) {
            originStr = originStr.replaceAll("\\s", "");
        }
        if (!TextUtils.isEmpty(originStr)) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < originStr.length(); i++) {
                if (i % groupLength == 0) {
                    // The last group is cut at the end of the string. For example,
                    // "622202123456789" with 4 gives "6222 0212 3456 789"; a null or blank input
                    // gives "".
                    int endIndex = (i + groupLength) > originStr.length() ? originStr.length() : i + groupLength;
                    String group = originStr.substring(i, endIndex);
                    sb.append(group);
                    sb.append(" ");
                }
            }
            result = sb.toString().trim();
        }
        return result;
    }
}
