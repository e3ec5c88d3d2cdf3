/*
 * Declares an empty final class with no members or behavior.
 */
package com.lantalio;

public final class AppSupport {
}
