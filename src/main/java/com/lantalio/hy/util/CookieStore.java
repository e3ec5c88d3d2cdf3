/*
 * Backend through which CookieBridge writes a single cookie for a domain or removes all cookies.
 */
package com.lantalio.hy.util;

public interface CookieStore {

    void setCookie(String domain, String name, String value);

    void clearAll();

}
