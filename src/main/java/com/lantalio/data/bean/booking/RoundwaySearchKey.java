/*
 * Keeps a process-wide, file-backed set of round-trip searches keyed by departure city, arrival
 * city, leave date and back date, each with goDone and backDone flags. The static initializer
 * loads the set as JSON from the cache under KEY. saveList writes the whole set back after remove,
 * update or removeOver changes it. save adds to memory only, so a new key reaches the file on the
 * next write. load and update find the stored entry through equals, which ignores flight numbers,
 * the done flags and time.
 */
package com.lantalio.data.bean.booking;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lantalio.json.JsonUtils;
import com.lantalio.data.bean.base.BaseSearchKey;
import com.lantalio.utils.CacheUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class RoundwaySearchKey extends BaseSearchKey {
    /**
     * LinkedHashSet keeps insertion order and will not add a key equal to one already present, so
     * saving a repeated search keeps the older entry and its flags.
     */
    private static LinkedHashSet<RoundwaySearchKey> set           = new LinkedHashSet<RoundwaySearchKey>();
    private static final     long    serialVersionUID = 1L;
    private static final     String  KEY              = "RoundwaySearchKey";
    public String                   departCity       = "";
    public String                   arriveCity       = "";
    public String                   leaveDate        = "";
    public String                   backDate         = "";
    public String                   goFlightNo       = "";
    public String                   backFlightNo     = "";
    public boolean goDone;
    public boolean backDone;

    /**
     * An epoch-millisecond timestamp that isOver compares against the current time. Left at 0, it
     * counts as expired on the next removeOver.
     */
    public Long    time             = 0L;

    static {
        String value = (String) CacheUtils.readObjectFromFile(KEY);
        if (!TextUtils.isEmpty(value)) {
            set.addAll(JSON.parseArray(value, RoundwaySearchKey.class));
        }
    }

    private static void saveList(){
        CacheUtils.saveObjectToFile((Object) JsonUtils.toJson(set), KEY);
    }

    public static void removeOver() {
        // Expired keys are collected first and removed after the loop, because removing them from
        // set during for-each iteration would throw ConcurrentModificationException. The file is
        // written only when at least one key was removed.
        List<RoundwaySearchKey> list = new LinkedList<RoundwaySearchKey>();
        Iterator<RoundwaySearchKey> iterator = set.iterator();
        while (iterator.hasNext()) {
            RoundwaySearchKey key = iterator.next();
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, so a key is dropped once its time is more than
            // one day old.
            if (isOver(key, 24 * 60 * 60 * 1000)) {
                list.add(key);
            }
        }
        if (!list.isEmpty()) {
            for (RoundwaySearchKey roundwaySearchKey : list) {
                set.remove(roundwaySearchKey);
            }
            saveList();
        }
    }

    private static boolean isOver(RoundwaySearchKey key, long value) {
        return (System.currentTimeMillis() - key.time) > value;
    }

    /**
     * Returns the stored instance rather than base, so its goDone and backDone reflect earlier
     * updates; returns null when no entry matches.
     */
    public static RoundwaySearchKey load(RoundwaySearchKey base) {
        Iterator<RoundwaySearchKey> iterator = set.iterator();
        RoundwaySearchKey result = null;
        while (iterator.hasNext()) {
            RoundwaySearchKey now = iterator.next();
            if (now.equals(base)) {
                result = now;
                break;
            }
        }
        return result;
    }

    public static void remove(RoundwaySearchKey roundwaySearchKey) {
        set.remove(roundwaySearchKey);
        saveList();
    }

    /**
     * Copies only the two done flags onto the matching stored entry and then writes the file. With
     * no match, nothing changes and nothing is saved.
     */
    public static void update(RoundwaySearchKey key) {
        Iterator<RoundwaySearchKey> iterator = set.iterator();
        while (iterator.hasNext()) {
            RoundwaySearchKey now = iterator.next();
            if (now.equals(key)) {
                now.goDone = key.goDone;
                now.backDone = key.backDone;
                saveList();
                break;
            }
        }

    }

    public static void save(RoundwaySearchKey key) {
        set.add(key);
    }

    /**
     * Uses the same four fields as equals, which keeps hash lookups in set consistent. Changing
     * any of these fields on a key already in set would stop set.remove and set.contains from
     * finding it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arriveCity == null) ? 0 : arriveCity.hashCode());
        result = prime * result + ((backDate == null) ? 0 : backDate.hashCode());
        result = prime * result + ((departCity == null) ? 0 : departCity.hashCode());
        result = prime * result + ((leaveDate == null) ? 0 : leaveDate.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        RoundwaySearchKey other = (RoundwaySearchKey) obj;
        if (arriveCity == null) {
            if (other.arriveCity != null) return false;
        } else if (!arriveCity.equals(other.arriveCity)) return false;
        if (backDate == null) {
            if (other.backDate != null) return false;
        } else if (!backDate.equals(other.backDate)) return false;
        if (departCity == null) {
            if (other.departCity != null) return false;
        } else if (!departCity.equals(other.departCity)) return false;
        if (leaveDate == null) {
            if (other.leaveDate != null) return false;
        } else if (!leaveDate.equals(other.leaveDate)) return false;
        return true;
    }

}
