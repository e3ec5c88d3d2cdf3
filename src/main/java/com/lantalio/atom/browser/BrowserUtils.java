/*
 * An empty final class with no members.
 */
package com.lantalio.atom.browser;

public final class BrowserUtils {
}
