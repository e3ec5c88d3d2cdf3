package com.lantalio.utils;

import android.text.TextUtils;

/**
 * 值工具方法
 */
public final class ValueUtils {

    /**
     * 获取第一个不为空的字符串
     *
     * @param values 字符串
     * @return 第一个不为空的字符串
     */
    public static String firstNonEmpty(String... values) {
        // Returns "" rather than null when every value is null or empty.
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * 获取第一个非空值
     *
     * @param values 可能为空的引用的列表
     * @param <T>    值类型
     * @return 第一个非空值, 不存在返回{@code null}
     */
    public static <T> T firstNonNull(T... values) {
        // Returns null when all values are null or when none are given.
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
