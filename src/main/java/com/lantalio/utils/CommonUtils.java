/*
 * Static helpers for text checks, city-code remapping, currency lookup, price conversion and a
 * loose string-similarity test. City codes are remapped through two index-paired resource arrays,
 * cached in a static map on first use. The currency methods index currency_code and
 * currency_symbol together, by a position stored through CacheUtils. checkExchangeRate stores
 * position 2 whenever it falls back, which changes what getCurrencySymbol and getCurrencyCode
 * return afterwards.
 */
package com.lantalio.utils;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class CommonUtils {
    public static boolean isEmail(final String s) {
        final Pattern pattern = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)*(\\.[\\w-][\\w-]+)+$");
        return pattern.matcher(s).matches();
    }

    public static boolean isAlphabetic(final String s) {
        final Pattern pattern = Pattern.compile("[a-zA-Z]+");
        return pattern.matcher(s).matches();
    }

    public static boolean isChineseChar(final char c) {
        // Inclusive range U+4E00..U+9FBB; anything outside it, such as other CJK blocks, gives
        // false.
        return c >= 19968 && c <= 40891;
    }

    /**
     * Null, empty, unknown and empty-mapped codes come back unchanged; a listed code maps to the
     * entry at the same index in city_code_valid.
     */
    public static String convertCityCode(final String val) {
        if (TextUtils.isEmpty(val)) {
            return val;
        }
        // Built once, on the first non-empty call. validCode must be at least as long as
        // invalidCode, and a repeated invalid code keeps its later pairing.
        if (cityCodeMap == null) {
            final String[] invalidCode = FlightApplication.getContext().getResources().getStringArray(R.array.city_code_invalid);
            final String[] validCode = FlightApplication.getContext().getResources().getStringArray(R.array.city_code_valid);
            CommonUtils.cityCodeMap = new HashMap<String, String>();
            for (int i = 0; i < invalidCode.length; ++i) {
                CommonUtils.cityCodeMap.put(invalidCode[i], validCode[i]);
            }
        }
        final String retVal = CommonUtils.cityCodeMap.get(val);
        if (!TextUtils.isEmpty(retVal)) {
            return retVal;
        }
        return val;
    }

    /**
     * Stored currency position, defaulting to 3 when nothing is cached. It indexes both currency
     * arrays, so it must be in range for them.
     */
    private static int getCurrencyIndex() {
        final Object val = CacheUtils.readObjectFromFile("currency_index");
        return (val == null) ? 3 : ((int) val);
    }

    /**
     * An unknown or null code falls back to the symbol for the stored currency position.
     */
    public static String getCurrencySymbolByCode(final String code) {
        final List<String> codes = Arrays.asList(FlightApplication.getContext().getResources().getStringArray(R.array.currency_code));
        final String[] symbols = FlightApplication.getContext().getResources().getStringArray(R.array.currency_symbol);
        final int i = codes.indexOf(code);
        if (i != -1) {
            return symbols[i];
        }
        return getCurrencySymbol();
    }

    public static String getCurrencySymbol() {
        return FlightApplication.getContext().getResources().getStringArray(R.array.currency_symbol)[getCurrencyIndex()];
    }

    public static String getCurrencyCode() {
        return FlightApplication.getContext().getResources().getStringArray(R.array.currency_code)[getCurrencyIndex()];
    }

    public static String formatPrice(final String price, final ExchangeRate exchange) {
        String retVal = "";
        if (TextUtils.isEmpty(price)) {
            Logger.i("price null");
        }
        else {
            // price must parse as a double and exchange must be non-null. The added 0.5 rounds a
            // positive quotient half up, so 153.8 becomes 154 and 153.4 becomes 153.
            final int valuePrice = (int) (DoubleArithmetic.divide2(Double.parseDouble(price), exchange.rate, 0) + 0.5);
            retVal = String.valueOf(valuePrice);
        }
        return retVal;
    }

    public static ExchangeRate checkExchangeRate(ExchangeRate exchangeRate, final View view) {
        if (exchangeRate == null) {
            exchangeRate = new ExchangeRate();
            showCurrencyError(view);
            return exchangeRate;
        }
        if (exchangeRate == null) {
            Logger.i("exchange null");
        }
        else if (exchangeRate.rate <= 0.0) {
            // A zero or negative divisor would break formatPrice, so the rate becomes 1.0 with
            // code CNY, which leaves prices unconverted.
            exchangeRate.rate = 1.0;
            exchangeRate.moneyCode = "CNY";
            showCurrencyError(view);
        }
        return exchangeRate;
    }

    private static void showCurrencyError(final View view) {
        // Duration 0 is Snackbar.LENGTH_LONG. The stored index 2 makes later lookups use the third
        // entry of each currency array.
        Snackbar.make(view, R.string.msg_money_code_failed, 0).show();
        CacheUtils.saveObjectToFile(2, "currency_index");
    }

    /**
     * Empty varargs give false; containsValue(3, 1, 3) is true.
     */
    public static boolean containsValue(final int value, final int... array) {
        if (ArrayUtils.isEmpty(array)) {
            return false;
        }
        for (final int i : array) {
            if (value == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for different, non-empty strings that are close. At equal length up to two
     * positions may differ ("abcd"/"abxy"). If one is longer by one, some single deletion must
     * leave at most one substitution ("abcd"/"axd" via "acd"). If longer by two, at most two
     * characters may be skipped. Equal strings and larger length gaps give false.
     */
    public static boolean isSimilarString(final String left, final String right) {
        if (TextUtils.isEmpty(left) || TextUtils.isEmpty(right)) {
            return false;
        }
        boolean result = left.equals(right);
        if (result) {
            return false;
        }
        String source;
        String target;
        if (left.length() >= right.length()) {
            source = left;
            target = right;
        }
        else {
            source = right;
            target = left;
        }
        final int sLength = source.length();
        final int tLength = target.length();
        final int difference = sLength - tLength;
        switch (difference) {
            case 0: {
                int differenceCharCount = 0;
                for (int i = 0; i < sLength; ++i) {
                    if (left.charAt(i) != right.charAt(i)) {
                        ++differenceCharCount;
                    }
                }
                result = (differenceCharCount <= 2);
                break;
            }
            case 1: {
                if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(target) && source.length() - target.length() == 1) {
                    final StringBuilder buffer = new StringBuilder();
                    for (int j = 0; j < source.length(); ++j) {
                        buffer.setLength(0);
                        buffer.append(source).replace(j, j + 1, "");
                        result = isOneEditAway(buffer.toString(), target);
                        if (result) {
                            break;
                        }
                    }
                    break;
                }
                break;
            }
            case 2: {
                int j = 0;
                int k = 0;
                int differenceCharCount = 0;
                // Greedy subsequence walk: k advances on each match, other source characters count
                // as skips, and a third skip returns false at once. "abcdef"/"abef" skips c and d
                // and passes.
                while (j < sLength) {
                    if (k >= tLength) {
                        break;
                    }
                    if (source.charAt(j) == target.charAt(k)) {
                        ++k;
                    }
                    else {
                        ++differenceCharCount;
                    }
                    if (differenceCharCount > 2) {
                        return false;
                    }
                    ++j;
                }
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * True when the two non-empty, equal-length strings differ in at most one position; counting
     * stops at the second mismatch.
     */
    private static boolean isOneEditAway(final String source, final String target) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(target) || source.length() - target.length() != 0) {
            return false;
        }
        int differenceCharCount = 0;
        for (int i = 0; i < source.length(); ++i) {
            if (source.charAt(i) != target.charAt(i)) {
                ++differenceCharCount;
            }
            if (differenceCharCount > 1) {
                break;
            }
        }
        return differenceCharCount <= 1;
    }

    private static Map<String, String> cityCodeMap;
}
