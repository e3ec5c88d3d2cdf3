/*
 * Comparator that gives 0 for strings equal when case is ignored and -1 otherwise, so it signals
 * equality, never order.
 */
package qunar.sdk.pay.utils;

import java.util.Comparator;

final class IgnoreCaseComparator implements Comparator {
    @Override
    public final int compare(Object s1, Object s2) {
        // Non-String arguments fail the cast with ClassCastException, and a null s1 throws
        // NullPointerException.
        return compareStrings((String) s1, (String) s2);
    }

    public final int compareStrings(String s1, String s2) {
        return s1.equalsIgnoreCase(s2) ? 0 : -1;
    }
}
