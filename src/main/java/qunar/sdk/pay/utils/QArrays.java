/*
 * Emptiness checks for collections and arrays that count null as empty, so callers need no
 * separate null test.
 */
package qunar.sdk.pay.utils;

import java.util.Collection;

public final class QArrays {

    private QArrays() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
