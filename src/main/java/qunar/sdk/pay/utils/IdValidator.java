/*
 * Form validators. Regex checks cover strings of 3 to 4 digits, strings of 6 digits, and 11-digit
 * mobile numbers that start with 1. A PRC-style ID card number passes only if it is 15 or 18
 * characters long and numeric apart from the final character of an 18-character number. It also
 * needs a strictly parsed birth date between 1850 and now, and an 18-character number must match
 * its mod-11 check character. The date and case checks use the locale of the QCashier context and
 * the CalendarUtils helpers.
 */
package qunar.sdk.pay.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表单验证工具类
 */
public class IdValidator {
    /**
     * 判断字符串是否为3到4位数字
     *
     * @param str 字符串
     * @return boolean 是否验证通过
     */
    public static boolean isThreeOrFourDigits(String str) {
        Pattern digitPattern = Pattern.compile("[0-9]{3,4}");
        Matcher matcher1 = digitPattern.matcher(str);
        return matcher1.matches();
    }

    public static boolean isValidIdCard(String cardId) {
        // Any non-zero error code means invalid; callers cannot tell the error codes apart.
        if (getIdCardErrorCode(cardId) != 0)
            return false;
        else
            return true;
    }

    /**
     * 获得身份证号验证错误信息
     *
     * @param cardId :身份证号
     * @return errorCode:错误码 1号码长度不对 2号码出生日期无效 3号码效验位有误 4验证时出现异常 5号码有非法字符
     */
    private static int getIdCardErrorCode(String cardId) {
        int errorCode = 0;
        try {
            // A null ID is rejected here with code 1, before any substring call.
            if (cardId == null || (cardId.length() != 15 && cardId.length() != 18)) {
                errorCode = 1;
                return errorCode;
            }
            if (cardId.length() == 15) {
                if (isNumeric(cardId)) {
                    // The 15-character form stores a two-digit year, so "19" is prefixed: for
                    // example, "110105800101123" yields 1980-01-01. This form has no check digit.
                    String birthD = "19" + cardId.substring(6, 8);// 15位数身份证出生年份
                    String birthM = cardId.substring(8, 10);// 15位数身份证出生月份
                    String birthDate = cardId.substring(10, 12);// 15位数身份证出生日
                    if (!isValidBirthDate(birthD, birthM, birthDate))
                        errorCode = 2;
                } else
                    errorCode = 5;
            }
            if (cardId.length() == 18) {
                // Only the first 17 characters must be digits, because the last one may be the
                // letter X, which is verified by the checksum.
                if (isNumeric(cardId.substring(0, 17))) {
                    String birthD = cardId.substring(6, 10);
                    String birthM = cardId.substring(10, 12);
                    String birthDate = cardId.substring(12, 14);
                    if (!isValidBirthDate(birthD, birthM, birthDate))
                        errorCode = 2;
                    else if (!hasValidCheckDigit(cardId))
                        errorCode = 3;
                } else {
                    errorCode = 5;
                }
            }
        } catch (Exception e) {
            // Any exception thrown during the checks becomes code 4 instead of propagating.
            errorCode = 4;
        }

        return errorCode;
    }

    /**
     * 判断身份证号码的出生日期是否有效
     */
    private static boolean isValidBirthDate(String birthD, String birthM, String birthDate) {
        boolean isValidDate = false;
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyyMMdd", QCashier.getCashier().getContext().getResources().getConfiguration().locale);
        try {
            String date = birthD + birthM + birthDate;
            // Strict parsing rejects dates such as "19800230", which lenient parsing would roll
            // over into March.
            dateFormat.setLenient(false);
            dateFormat.parse(date);
        } catch (ParseException e) {
            return isValidDate;
        }
        // Safe to parse, because the earlier numeric check and the successful date parse guarantee
        // digits.
        int myYear = Integer.parseInt(birthD);
        // 年份须在1850年至今年之间，且出生日须早于当前时间
        if (myYear >= 1850 && myYear <= CalendarUtils.getCurrentCalendar().get(Calendar.YEAR)
                && CalendarUtils.parseCalendar(birthD + "-" + birthM + "-" + birthDate).before(CalendarUtils.getCurrentCalendar())) {
            isValidDate = true;
        }

        return isValidDate;

    }

    /**
     * 判断18位数身份证号码的检验位是否有效
     */
    private static boolean hasValidCheckDigit(String cardId) {
        boolean hasValidCheckDigit = false;
        String cardIdHead = cardId.substring(0, 17);
        // sum % 11 indexes into this table. For example, seventeen 1s give a weighted sum of 100,
        // 100 % 11 = 1, and the check character is therefore "0".
        String veriryNum[] = {"1", "0", "x", "9", "8", "7", "6", "5", "4", "3", "2"};
        int weight[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            String k = cardIdHead.substring(i, i + 1);
            int k1 = Integer.parseInt(k) * weight[i];
            sum = sum + k1;
        }
        int m = sum % 11;
        String checkVal = cardIdHead + veriryNum[m];
        // Lowercasing lets an uppercase final X match the table's "x".
        if (cardId.toLowerCase(QCashier.getCashier().getContext().getResources().getConfiguration().locale).equals(checkVal)) {
            hasValidCheckDigit = true;
        }
        return hasValidCheckDigit;
    }

    public static boolean isNumeric(String str) {
        try {
            // Long.parseLong accepts a leading sign, so signs are rejected here first. A null
            // string makes parseLong throw NumberFormatException, which returns false. Both
            // 15-digit and 17-digit inputs fit in a long.
            if (str != null && (str.startsWith("+") || str.startsWith("-")))
                return false;
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidMobile(String mobile) {
        // Whole-string match: "1" followed by exactly 10 more digits.
        Pattern mobilePattern = Pattern.compile("1\\d{10}");
        Matcher matcher2 = mobilePattern.matcher(mobile);
        return matcher2.matches();
    }

    public static boolean isSixDigits(String str) {
        Pattern sixDigitPattern = Pattern.compile("[0-9]{6}");
        Matcher matcher1 = sixDigitPattern.matcher(str);
        return matcher1.matches();
    }
}
