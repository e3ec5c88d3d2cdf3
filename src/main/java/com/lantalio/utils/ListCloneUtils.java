/*
 * Builds a new list by calling clone() on each element of a list of Copyable objects, keeping the
 * source order.
 */
package com.lantalio.utils;

import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合克隆的简单封装.
 *
 */
public final class ListCloneUtils {

    /**
     * Clones the list.
     */
    public static <T extends Copyable> List<T> cloneList(List<T> list) {
        List<T> copy;
        // Null or empty input yields a new empty list rather than null, so callers can iterate the
        // result directly.
        if (ArrayUtils.isEmpty(list)) {
            LogUtils.warn("list null");
            copy = new ArrayList<T>();
        } else {
            copy = new ArrayList<T>(list.size());
            for (T t : list) {
                // The cast is unchecked, and how deep each copy goes depends on the element's own
                // clone.
                copy.add((T) t.clone());
            }
        }
        return copy;
    }
}
