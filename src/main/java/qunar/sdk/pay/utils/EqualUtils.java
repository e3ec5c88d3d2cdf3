/*
 * Null-tolerant equality helpers. Each checks a chain of values pairwise through equalsWith, using
 * either plain or case-insensitive comparison, and equalsAnyOf tests one value against several.
 */
package qunar.sdk.pay.utils;

import java.util.Comparator;

public enum EqualUtils {

    ;

    /**
     * 比较给定多个对象， 是否有任意一个与 data 相等..
     */
    public static <T> boolean equalsAnyOf(T data, T... args) {
        if (data == null && args == null) {
            return true;
        }
        if (args == null || args.length == 0) {
            return false;
        }
        for (T t : args) {
            // Each candidate is checked as the two-value chain (data, t), so a null data matches
            // only a null candidate.
            if (equals(data, t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查所有 对象是否 相等..规则为 类似 A==B, B==C , C==D...
     */
    public static <T> boolean equals(T... args) {
        return equalsWith(new ObjectEqualsComparator(), args);
    }

    /**
     * 忽略大小写 , 比较所有字符窜是否相等.. 规则为 A ==B, B==C,C==D 如此类推
     */
    public static boolean equalsIgnoreCase(String... strs) {
        return equalsWith(new IgnoreCaseComparator(), strs);
    }

    public static <T> boolean equalsWith(Comparator<T> c, T... arg) {
        // Fewer than two values never match. Otherwise every adjacent pair must compare 0:
        // ("a","A","a") passes with the case-insensitive comparator, and (null, null) passes
        // without the comparator being called.
        if (arg == null || arg.length < 2) {
            return false;
        }
        boolean result = true;
        for (int i = 0; i < arg.length - 1; i++) {
            T s = arg[i];
            T e = arg[i + 1];
            if (s == null) {
                if (e != null) {
                    result = false;
                }
            } else if (c.compare(s, e) != 0) {
                result = false;
            }
        }
        return result;
    }
}
