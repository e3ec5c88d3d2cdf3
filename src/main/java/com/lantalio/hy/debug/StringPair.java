/*
 * Plain mutable holder for one key and its value, both null until set.
 */
package com.lantalio.hy.debug;

public final class StringPair {
    public String key;
    public String value;
}
