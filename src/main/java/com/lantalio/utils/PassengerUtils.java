/*
 * Applies booking rules to passengers. It checks age and assigns age categories against the travel
 * start date, validates name format, takes a birthday from an 18- or 15-character NI number, and
 * keeps a passenger list in CacheUtils under passenger_save. Dates are parsed by
 * DateTimeUtils.getCalendar. Missing or unparseable dates make the adult check return true and the
 * category lookup return -1. replacePassenger loads the list, swaps one entry and saves the whole
 * list back.
 */
package com.lantalio.utils;

import android.text.TextUtils;

import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.tools.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PassengerUtils {

    /**
     * 检查乘机人是否满18岁，日期缺失或无法解析时视为满足
     *
     * @param passenger            要检查的乘机人信息
     * @param beginOfTravelFormate 乘机开始日期（yyyy-MM-dd）
     * @return 是否满18岁
     */
    public static boolean isAdultPassenger(Passenger passenger, String beginOfTravelFormate) {
        boolean isInvalid;
        String birthdayFormate;
        // For card type NI, the birthday comes from the certificate number instead of the birthday
        // field. A number that is neither 18 nor 15 characters long gives an empty string, which
        // is not null and so goes on to parsing.
        if ("NI".equals(passenger.cardType)) {
            birthdayFormate = getBirthdayFromIdCard(passenger.getCertNumberByType("NI"));
        } else {
            birthdayFormate = passenger.birthday;
        }
        if (birthdayFormate == null || beginOfTravelFormate == null) {
            return true;
        }
        Calendar beginOfTravel = DateTimeUtils.getCalendar(beginOfTravelFormate);
        if (beginOfTravel == null) {
            return true;
        }
        Calendar birthday = null;
        try {
            birthday = DateTimeUtils.getCalendar(birthdayFormate);
            if (birthday == null) {
                return true;
            }
        } catch (Exception e) {
            // 解析失败，视为检测通过
            return true;
        }
        // base is exactly 18 years before the travel date. A birthday on that day or earlier
        // returns true, so a passenger whose 18th birthday is the travel day passes.
        Calendar base = (Calendar) beginOfTravel.clone();
        base.add(Calendar.YEAR, -18);
        isInvalid = !birthday.after(base);
        return isInvalid;
    }

    /**
     * Returns -1 when either string is null. Otherwise it parses the travel date and passes it on.
     */
    public static int getPassengerType(String birthdayFormate, String beginOfTravelFormate) {
        if (birthdayFormate != null && beginOfTravelFormate != null) {
            Calendar date = DateTimeUtils.getCalendar(beginOfTravelFormate);
            return getPassengerTypeByDate(birthdayFormate, date);
        } else {
            return -1;
        }
    }

    /**
     * Categories by age at flight start: 3 for younger than 14 days, 2 for 14 days up to 2 years,
     * 1 for 2 up to 12 years, and 0 for 12 years or older. Missing or unparseable input gives -1.
     */
    private static int getPassengerTypeByDate(String birthdayFormate, Calendar flightBegin) {

        int passengerType = -1;

        if (birthdayFormate == null || flightBegin == null) {
            return passengerType;
        }

        Calendar birthday = null;
        try {
            birthday = DateTimeUtils.getCalendar(birthdayFormate);
            if (birthday == null) {
                return passengerType;
            }
        } catch (Exception e) {
            // 解析失败，返回 -1
            return passengerType;
        }
        // 出行日前14天
        Calendar infantAge = (Calendar) flightBegin.clone();
        infantAge.add(Calendar.DAY_OF_YEAR, -14);
        // 出行日前2年
        Calendar childAge = (Calendar) flightBegin.clone();
        childAge.add(Calendar.YEAR, -2);
        // 出行日前12年
        Calendar flyingAge = (Calendar) flightBegin.clone();
        flyingAge.add(Calendar.YEAR, -12);
        // Each boundary day, matched through equals, falls into the older category. For example, a
        // birthday exactly 2 years before travel gives 1, not 2.
        if (birthday.after(infantAge)) {
            passengerType = 3;
        } else if ((birthday.before(infantAge) || birthday.equals(infantAge))
                && (birthday.after(childAge))) {
            passengerType = 2;
        } else if ((birthday.before(childAge) || birthday.equals(childAge))
                && (birthday.after(flyingAge))) {
            passengerType = 1;
        } else {
            passengerType = 0;
        }
        return passengerType;
    }

    /**
     * 检查乘机人姓名格式
     *
     * @param name 姓名
     * @return 合法的类型
     */
    public static int checkNameFormat(String name) {
        // A null, empty or whitespace-only name returns 1.
        if (!TextUtils.isEmpty(name) && name.trim().length() != 0) {
            // The full-width slash is turned into an ASCII / first, so both forms pass the same
            // checks.
            String newName = name.replaceAll("／", "/");
            if (newName.matches("^/.+") || newName.matches("^.+/$")) {
                return 2; // name中以 "/" 开头或结尾
            }
            // Allowed characters are ideographs in U+4E00 to U+9FA5, ASCII letters, / and
            // whitespace.
            if (!newName.matches("^[\u4e00-\u9fa5A-Za-z/\\s]+$")) {
                return 3; // 非法的格式，只可以含有中文、英文、空格、"/"
            }
            Pattern CHINESE_CHARACTER = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher matcher = CHINESE_CHARACTER.matcher(newName);
            int chineseCount = 0;
            while (matcher.find()) {
                chineseCount++;
            }
            int englishCount = newName.length() - chineseCount;
            // Each Chinese character counts as 2 and every other character as 1, including spaces,
            // since newName is not trimmed. Examples: Li/A totals 4 and passes, two Chinese
            // characters total 4 and pass, and a single Chinese character totals 2 and returns 4.
            int total = englishCount + 2 * chineseCount;
            if (total < 3) {
                return 4; // 姓名长度小于3
            } else if (total > 54) {
                return 5; // 姓名长度大于54
            }
            return 0; // 姓名合法
        } else {
            return 1; // 姓名不能为空
        }
    }

    public static String getBirthdayFromIdCard(String idcard) {
        String birthdayFormate = "";
        // An 18-character number holds yyyyMMdd at indexes 6 to 13. A 15-character number holds
        // yyMMdd at indexes 6 to 11, and 19 is put in front of the year. Other lengths give an
        // empty string, and a null idcard throws NullPointerException.
        if (idcard.length() == 18) {
            birthdayFormate = idcard.substring(6, 10) + "-" + idcard.substring(10, 12) + "-" +
                    idcard.substring(12, 14);
        } else if (idcard.length() == 15) {
            birthdayFormate = "19" + idcard.substring(6, 8) + "-" + idcard.substring(8, 10) + "-" + idcard.substring(10, 12);
        }
        return birthdayFormate;
    }

    /**
     * 保存乘客列表
     */
    public static void savePassengers(List<Passenger> passengerList) {
        // The cast requires a Serializable list such as ArrayList. Any other List throws
        // ClassCastException.
        CacheUtils.putObject("passenger_save", (Serializable) passengerList);
    }

    /**
     * 替换一个角色
     */
    public static void replacePassenger(Passenger old, Passenger current) {

        List<Passenger> passengerList = loadPassengers();
        // indexOf matches through Passenger.equals. If old is not found, the list is saved back
        // unchanged.
        int index = passengerList.indexOf(old);
        if (index != -1) {
            passengerList.set(index, current);
        }
        PassengerUtils.savePassengers(passengerList);
    }

    /**
     * 加载乘客列表
     *
     * @return 如果乘客从未被保存，加载成功但结果为空
     */
    public static List<Passenger> loadPassengers() {
        // Reads the stored list as ArrayList<Passenger> through PassengerListType. When nothing is
        // stored, a new empty ArrayList is returned that callers can add to and save.
        List<Passenger> passengerList = (List<Passenger>) CacheUtils.getObject("passenger_save", new PassengerListType());
        if (passengerList == null) {
            passengerList = new ArrayList<Passenger>();
        }
        return passengerList;
    }
}
