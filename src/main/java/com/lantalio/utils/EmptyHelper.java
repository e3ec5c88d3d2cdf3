/*
 * Declares an empty class with no fields or methods.
 */
package com.lantalio.utils;

public class EmptyHelper {
}
