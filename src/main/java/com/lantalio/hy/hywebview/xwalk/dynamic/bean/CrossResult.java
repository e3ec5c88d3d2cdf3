/*
 * Bean for the "data" object of the update reply, filled by fastjson; CrossCallback reads only
 * version1Valid.
 */
package com.lantalio.hy.hywebview.xwalk.dynamic.bean;

import java.io.Serializable;

public class CrossResult implements Serializable{

    public static final long serialVersionUID = 1L;

    public String url;
    public String md5;
    public int toDelete;
    public boolean ret;
    public int newVersion;
    public String patchUrl;
    public boolean version1Valid;
    public boolean version2Valid;
}
