/*
 * Holds one logged request: its URL and its time in epoch milliseconds, which TimeFormats formats
 * for display.
 */
package com.lantalio.hy.debug.fragment.model;

public final class UrlRecord {
    public String url;
    public long timeMillis;
}
