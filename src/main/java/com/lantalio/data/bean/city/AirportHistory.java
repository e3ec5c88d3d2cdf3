/*
 * Keeps a most-recent-first list of at most two Airport objects, stored as JSON in a VisitorStore
 * under SAVE_KEY. The constructor reloads the list from storage, uses an empty list when nothing
 * parses, and drops null entries. addAirport then updates the list and rewrites it.
 */
package com.lantalio.data.bean.city;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lantalio.f.codec.VisitorStore;
import com.lantalio.tools.log.Logger;

import java.util.Iterator;
import java.util.LinkedList;

public class AirportHistory {

    public static final int VERSION = 1;
    public static final String SAVE_KEY = "AirportHistory" + VERSION;

    public static final int MAX_COUNT = 2;

    /**
     * Static, so each constructor call replaces the list seen by every instance.
     */
    private static LinkedList<Airport> list;

    private VisitorStore storage;

    public AirportHistory(Context context) {
        storage = VisitorStore.createDefault(context);
        try {
            list = JSON.parseObject(storage.getString(SAVE_KEY, null),
                    new TypeReference<LinkedList<Airport>>() {
                    });
        } catch (Exception e) {
            Logger.e("dev", e);
        }
        if (list == null) {
            list = new LinkedList<Airport>();
        }

        Iterator<Airport> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
    }

    public void addAirport(Airport obj) {
        if (list.contains(obj)) {
            list.remove(obj);
        }
        // Trims to MAX_COUNT - 1 before inserting: with [A, B], adding C drops B and gives [C, A].
        while (list.size() >= MAX_COUNT) {
            list.removeLast();
        }
        // A null obj is not added, but the trim and the save still run.
        if (obj != null) {
            list.addFirst(obj);
        }
        storage.putString(SAVE_KEY, JSON.toJSONString(list));
    }

    public LinkedList<Airport> getHistories() {
        return list;
    }
}
