/*
 * Comparator giving 0 when o1.equals(o2) and -1 otherwise; a null o1 throws NullPointerException.
 */
package qunar.sdk.pay.utils;

import java.util.Comparator;

final class ObjectEqualsComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return o1.equals(o2) ? 0 : -1;
    }
}
