/*
 * Search key for a round trip, plus a process-wide set of keys mirrored through CacheStore under
 * "RoundwaySearchKey". fastjson parses the cache into the set when the class loads, and
 * ConfigParser.toJsonString writes the set back whenever remove, update or removeOver saves.
 * equals and hashCode use only the two cities and the two dates. Keys that differ only in flight
 * numbers, done flags or time therefore match the same stored entry.
 */
package com.lantalio.bean.booking;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lantalio.bean.base.BaseSearchKey;
import com.lantalio.parser.ConfigParser;
import com.lantalio.util.CacheStore;

import java.util.LinkedHashSet;
import java.util.LinkedList;

public class RoundwaySearchKey extends BaseSearchKey
{
    private static final long serialVersionUID = 1L;

    public String departCity = "";

    public String arriveCity = "";

    public String leaveDate = "";

    public String backDate = "";

    public String goFlightNo = "";

    public String backFlightNo = "";

    public boolean goDone;

    public boolean backDone;

    /**
     * Epoch milliseconds read by isOver. The default 0 makes the key count as more than a day old.
     */
    public Long time=0L;

    /**
     * The set keeps insertion order; adding a key equal to a stored one keeps the stored instance.
     */
    private static LinkedHashSet<RoundwaySearchKey> set = new LinkedHashSet<RoundwaySearchKey>();

    static
    {
        // The cached value is cast to String. An absent or empty value leaves the set empty.
        String list = (String) CacheStore.get("RoundwaySearchKey");
        if(!TextUtils.isEmpty(list))
        {
            set.addAll(JSON.parseArray(list, RoundwaySearchKey.class));
        }
    }

    private static void saveList()
    {
        String list = ConfigParser.toJsonString(set);
        CacheStore.put(list, "RoundwaySearchKey");
    }

    /**
     * Drops every key older than 86400000 ms (24 h) and saves only if any key was dropped. Matches
     * are gathered first because removing from the set while iterating over it would throw
     * ConcurrentModificationException.
     */
    public static void removeOver()
    {
        LinkedList<RoundwaySearchKey> list = new LinkedList<RoundwaySearchKey>();
        for (RoundwaySearchKey rwsk : set)
        {
            // 超过一天的缓存
            if (isOver(rwsk, 86400000L))
            {
                list.add(rwsk);
            }
        }
        if (!list.isEmpty())
        {
            for (RoundwaySearchKey rwsk : list)
            {
                set.remove(rwsk);
            }
            saveList();
        }
    }

    /**
     * For example, a key stamped 100000000 ms ago gives 100000000 > 86400000, which is true.
     */
    private static boolean isOver(RoundwaySearchKey key, long timeout)
    {
        long now = System.currentTimeMillis();
        return now - key.time > timeout;
    }

    /**
     * Returns the stored equal instance, with its own flags and time, or null when nothing
     * matches.
     */
    public static RoundwaySearchKey load(RoundwaySearchKey r)
    {
        RoundwaySearchKey key = null;
        for (RoundwaySearchKey rwsk : set)
        {
            if (rwsk.equals(r))
            {
                key = rwsk;
                break;
            }
        }
        return key;
    }

    /**
     * Rewrites the cache even when no equal key was present.
     */
    public static void remove(RoundwaySearchKey key)
    {
        set.remove(key);
        saveList();
    }

    /**
     * Copies only goDone and backDone onto the stored equal key, then saves. Nothing happens if no
     * key matches.
     */
    public static void update(RoundwaySearchKey key)
    {
        for (RoundwaySearchKey rwsk : set)
        {
            if (rwsk.equals(key))
            {
                rwsk.goDone = key.goDone;
                rwsk.backDone = key.backDone;
                saveList();
                break;
            }
        }
    }

    /**
     * Memory only; the file catches up on the next saving call. An equal key that is already
     * stored is kept as it is.
     */
    public static void save(RoundwaySearchKey key)
    {
        set.add(key);
    }

    /**
     * Hashes the four fields that equals compares, with null as 0. Flight numbers are left out on
     * both sides, so the two methods stay consistent.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((arriveCity == null) ? 0 : arriveCity.hashCode());
        result = prime * result + ((backDate == null) ? 0 : backDate.hashCode());
        result = prime * result + ((departCity == null) ? 0 : departCity.hashCode());
        result = prime * result + ((leaveDate == null) ? 0 : leaveDate.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RoundwaySearchKey other = (RoundwaySearchKey) obj;
        if (arriveCity == null)
        {
            if (other.arriveCity != null)
                return false;
        }
        else if (!arriveCity.equals(other.arriveCity))
            return false;
        if (backDate == null)
        {
            if (other.backDate != null)
                return false;
        }
        else if (!backDate.equals(other.backDate))
            return false;
        if (departCity == null)
        {
            if (other.departCity != null)
                return false;
        }
        else if (!departCity.equals(other.departCity))
            return false;
        if (leaveDate == null)
        {
            if (other.leaveDate != null)
                return false;
        }
        else if (!leaveDate.equals(other.leaveDate))
            return false;
        return true;
    }
}
