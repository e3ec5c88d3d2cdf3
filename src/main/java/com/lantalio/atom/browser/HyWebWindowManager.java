/*
 * Single shared registry of browser activities, created once in a static initializer. It hands out
 * activity classes from a fixed pool of 20 slots, HyWebActivity01 to HyWebActivity20, and keeps
 * one PageRecord per activity, newest first. It also routes a named page to the activity that
 * holds it. addRecord marks a slot used, removeRecord frees it unless the record is cached, and
 * launchDefault starts the first free slot's class.
 */
package com.lantalio.atom.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lantalio.atom.browser.activity.HyWebActivity01;
import com.lantalio.atom.browser.activity.HyWebActivity02;
import com.lantalio.atom.browser.activity.HyWebActivity03;
import com.lantalio.atom.browser.activity.HyWebActivity04;
import com.lantalio.atom.browser.activity.HyWebActivity05;
import com.lantalio.atom.browser.activity.HyWebActivity06;
import com.lantalio.atom.browser.activity.HyWebActivity07;
import com.lantalio.atom.browser.activity.HyWebActivity08;
import com.lantalio.atom.browser.activity.HyWebActivity09;
import com.lantalio.atom.browser.activity.HyWebActivity10;
import com.lantalio.atom.browser.activity.HyWebActivity11;
import com.lantalio.atom.browser.activity.HyWebActivity12;
import com.lantalio.atom.browser.activity.HyWebActivity13;
import com.lantalio.atom.browser.activity.HyWebActivity14;
import com.lantalio.atom.browser.activity.HyWebActivity15;
import com.lantalio.atom.browser.activity.HyWebActivity16;
import com.lantalio.atom.browser.activity.HyWebActivity17;
import com.lantalio.atom.browser.activity.HyWebActivity18;
import com.lantalio.atom.browser.activity.HyWebActivity19;
import com.lantalio.atom.browser.activity.HyWebActivity20;
import com.lantalio.atom.browser.model.PageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class HyWebWindowManager {
    private static final HyWebWindowManager instance;
    /**
     * Kept newest first because addRecord inserts at index 0, so the find methods return the most
     * recently added match.
     */
    private LinkedList<PageRecord> pageRecords;
    /**
     * A fixed pool kept in class order; state 0 means free and 1 means a record is using that
     * class.
     */
    private LinkedList<ActivityEntry> entries;
    private ArrayList<Object> objects;

    static {
        instance = new HyWebWindowManager();
    }

    private HyWebWindowManager() {
        this.pageRecords = new LinkedList<PageRecord>();
        this.entries = new LinkedList<ActivityEntry>();
        this.objects = new ArrayList<Object>();
        this.entries.add(new ActivityEntry(this, HyWebActivity01.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity02.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity03.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity04.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity05.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity06.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity07.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity08.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity09.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity10.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity11.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity12.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity13.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity14.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity15.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity16.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity17.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity18.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity19.class));
        this.entries.add(new ActivityEntry(this, HyWebActivity20.class));
    }

    public static HyWebWindowManager getInstance() {
        return HyWebWindowManager.instance;
    }

    /**
     * Compares Class objects by identity and returns null for a class outside the pool. Records
     * passed to addRecord and removeRecord must therefore hold an activity of a pool class, or the
     * state write throws NullPointerException.
     */
    private ActivityEntry findEntry(final Class clazz) {
        final Iterator<ActivityEntry> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            final ActivityEntry activityEntry = iterator.next();
            if (clazz == activityEntry.activityClass) {
                return activityEntry;
            }
        }
        return null;
    }

    public final LinkedList<PageRecord> getPageRecords() {
        return this.pageRecords;
    }

    /**
     * Needs pageRecord.activity to be set. The class is copied into activityClass so the record
     * still knows which class to start after removeRecord nulls activity on a cached record.
     */
    public final void addRecord(final PageRecord pageRecord) {
        pageRecord.activityClass = pageRecord.activity.getClass();
        this.pageRecords.add(0, pageRecord);
        this.findEntry(pageRecord.activity.getClass()).state = 1;
    }

    /**
     * Matches uuid ignoring case, newest record first, and returns null when nothing matches; each
     * record's uuid is a random UUID string set at construction.
     */
    public final PageRecord findRecord(final String anotherString) {
        final Iterator<PageRecord> iterator = this.pageRecords.iterator();
        while (iterator.hasNext()) {
            final PageRecord pageRecord = iterator.next();
            if (pageRecord.uuid.equalsIgnoreCase(anotherString)) {
                return pageRecord;
            }
        }
        return null;
    }

    /**
     * Returns the newest record holding any page info whose name equals the argument ignoring
     * case, or null. When two records hold the same name, the newer record wins.
     */
    public final PageRecord findRecordByPageName(final String anotherString) {
        for (final PageRecord pageRecord : this.pageRecords) {
            final Iterator<PageInfo> iterator2 = pageRecord.pageInfos.iterator();
            boolean b = false;
            while (iterator2.hasNext()) {
                if (iterator2.next().name.equalsIgnoreCase(anotherString)) {
                    b = true;
                    break;
                }
            }
            if (b) {
                return pageRecord;
            }
        }
        return null;
    }

    public final int size() {
        return this.pageRecords.size();
    }

    /**
     * A null argument is ignored. A cached record stays in the list with its slot still marked
     * used and only loses its activity reference. Any other record leaves the list and frees its
     * slot, which needs its activity to be non-null at that point.
     */
    public final void removeRecord(final PageRecord pageRecord) {
        if (pageRecord != null) {
            if (pageRecord.cached) {
                pageRecord.activity = null;
            } else {
                this.pageRecords.remove(pageRecord);
                this.findEntry(pageRecord.activity.getClass()).state = 0;
            }
        }
    }

    /**
     * Starts the chosen class for a result with request code 520; bundle must be non-null, and
     * open_type defaults to 0 only when absent. The slot is not marked used here but later by
     * addRecord, so two calls before that choose the same class.
     */
    public final void launchDefault(final Activity activity, final Bundle bundle) {
        final Iterator<ActivityEntry> iterator = this.entries.iterator();
        Class activityClass = null;
        while (iterator.hasNext()) {
            final ActivityEntry activityEntry = iterator.next();
            // Takes the first free slot in pool order; for example, with 01 to 03 in use and 04
            // free, HyWebActivity04 is chosen.
            if (activityEntry.state == 0) {
                activityClass = activityEntry.activityClass;
                break;
            }
        }
        // all slots in use: fall back to the last activity class
        if (activityClass == null) {
            activityClass = this.entries.peekLast().activityClass;
        }
        if (activityClass != null) {
            final Intent intent = new Intent();
            intent.setClass(activity, activityClass);
            if (!bundle.containsKey("open_type")) {
                bundle.putInt("open_type", 0);
            }
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 520);
        }
    }

    /**
     * Opens page str with data s where it already lives: in this activity through openNamedPage,
     * or by starting the owning record's class with name, open_type 1, and hydata only when s is
     * non-empty. Nothing happens when no record holds the name.
     */
    public final void openPage(final HyWebBaseActivity hyWebBaseActivity, final String str, final String s) {
        final PageRecord byPageName = this.findRecordByPageName(str);
        if (byPageName != null) {
            if (byPageName.activity == hyWebBaseActivity) {
                byPageName.activity.openNamedPage(str, s);
            } else {
                final Bundle bundle = new Bundle();
                bundle.putString("name", str);
                if (!TextUtils.isEmpty((CharSequence)s)) {
                    bundle.putString("hydata", s);
                }
                // Uses activityClass rather than activity, which still works for a cached record
                // whose activity has been set to null.
                final Class activityClass = byPageName.activityClass;
                final Intent intent = new Intent();
                intent.setClass(hyWebBaseActivity, activityClass);
                if (!bundle.containsKey("open_type")) {
                    bundle.putInt("open_type", 1);
                }
                intent.addFlags(603979776);
                intent.putExtras(bundle);
                // Uses a plain startActivity, so unlike launchDefault no result returns to the
                // caller.
                hyWebBaseActivity.startActivity(intent);
            }
        }
    }

    public final void clearObjects() {
        for (final Object next : this.objects) {
        }
    }
}
