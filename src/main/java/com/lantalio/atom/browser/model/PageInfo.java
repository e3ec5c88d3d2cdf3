package com.lantalio.atom.browser.model;

/**
 * One page in a web window: the params it was opened with and the url, hybrid id and name read
 * from them.
 */
public class PageInfo {

    public String params;

    public String url;

    public String hybridId;

    public String name;
}
