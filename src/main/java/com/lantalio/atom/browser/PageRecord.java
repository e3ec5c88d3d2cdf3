/*
 * One browser activity's record: a random uuid, the activity and its class, the page infos it
 * holds, and a cached flag. Only uuid and pageInfos are set at construction.
 */
package com.lantalio.atom.browser;

import com.lantalio.atom.browser.model.PageInfo;

import java.util.LinkedList;
import java.util.UUID;

public final class PageRecord {
    public String uuid;
    public HyWebBaseActivity activity;
    public Class activityClass;
    public LinkedList<PageInfo> pageInfos;
    public boolean cached;

    public PageRecord() {
        this.uuid = UUID.randomUUID().toString();
        this.pageInfos = new LinkedList<PageInfo>();
    }
}
