package com.lantalio.tools;

import java.util.Collection;

public final class ArrayUtils {

    /**
     * True for null and for a list or set without elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }
}
