/*
 * Holder for static helpers, with no constants of its own, that find an enum constant by its int
 * code or by its description. The lookup calls the class's static values() method through
 * reflection. Lookups return the first match in declaration order, or null when nothing matches or
 * reflection fails, with the exception printed.
 */
package qunar.sdk.pay.utils;

import java.lang.reflect.Method;

public enum Enums {

    ;

    public static <T extends Enums$ITypeCode> T getTypeOf(final Class<T> clazz, int code) {
        try {
            Method values = clazz.getMethod("values", (Class<?>[]) null);
            Object invoke = values.invoke(null);
            T[] enumConstants = (T[]) invoke;
            for (T iType : enumConstants) {
                if (iType.getCode() == code) {
                    return iType;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Falls back to def whenever getTypeOf yields null, for example for an unknown code.
     */
    public static <T extends Enums$ITypeCode> T optTypeOf(final Class<T> enumType, final int code, final T def) {
        T type = getTypeOf(enumType, code);
        return (type != null) ? type : def;
    }

    public static <T extends Enums$ITypeDesc> T getFirstTypeOf(final Class<T> clazz, final String desc) {
        try {
            Method values = clazz.getMethod("values", (Class<?>[]) null);
            Object invoke = values.invoke(null);
            T[] enumConstants = (T[]) invoke;

            for (T iType : enumConstants) {
                if (iType.getDesc().equalsIgnoreCase(desc)) {
                    return iType;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

}
