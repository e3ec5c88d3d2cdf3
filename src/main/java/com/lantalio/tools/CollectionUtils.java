/*
 * Null-tolerant checks: null counts as empty for maps, collections and text, so callers can test a
 * field without a separate null check.
 */
package com.lantalio.tools;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }
}
