/*
 * Declares an empty final class with no fields or methods.
 */
package com.lantalio.hy;

public final class HyConstants {
}
