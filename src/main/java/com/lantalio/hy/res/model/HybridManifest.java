package com.lantalio.hy.res.model;

import java.util.List;

/**
 * The JSON manifest at the head of a package file.
 */
public class HybridManifest {

    public String hybridid;

    public int version;

    public String extra;

    public List<ResItem> files;

    /**
     * One resource: its url and "start,length" inside the data part.
     */
    public static class ResItem {

        public String url;

        public String sl;
    }
}
