/*
 * Holds one .qp file's name and the name, version and time parsed from it by HybridFileScanner.
 */
package com.lantalio.hy.debug.fragment.model;

public final class HybridInfo2 {
    public String name;
    public int version;
    public String time;
    public String fileName;
}
