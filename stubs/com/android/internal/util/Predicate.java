// Stand-in for the Android framework's hidden com.android.internal.util.Predicate, which older
// releases held and Fresco 0.4.0 still implements; the framework of API 35 no longer has it.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
