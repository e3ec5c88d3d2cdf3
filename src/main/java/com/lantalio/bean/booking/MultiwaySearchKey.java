/*
 * Search key for a two-leg trip through a transfer city, plus a process-wide set of such keys that
 * is mirrored to a file cache as a JSON array under "MultiwaySearchKey". The static block fills
 * the set from that cache when the class loads. remove, update and removeOver change the set and
 * then rewrite the whole cache, while save only adds to memory. Equality uses the three cities,
 * the date and both flight numbers, so load and update find the stored key from any instance with
 * the same route.
 */
package com.lantalio.bean.booking;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lantalio.data.bean.base.BaseSearchKey;
import com.lantalio.utils.CacheUtils;

import java.util.LinkedHashSet;
import java.util.LinkedList;

public class MultiwaySearchKey extends BaseSearchKey
{
    private static final long serialVersionUID = 1L;

    public static final int TYPE_MULTIPASS = 2;

    public String depCity = "";

    public String transferCity = "";

    public String arrCity = "";

    public String depDate = "";

    public String firstFlightNo = "";

    public String secondFlightNo = "";

    public int type;

    public boolean firstDone;

    public boolean secondDone;

    /**
     * Epoch milliseconds read by isOver. The default 0 makes a key count as older than any
     * positive timeout.
     */
    public Long time=0L;

    /**
     * The set keeps insertion order. Adding a key equal to one already present leaves the stored
     * instance and its position unchanged.
     */
    private static LinkedHashSet<MultiwaySearchKey> set = new LinkedHashSet<MultiwaySearchKey>();

    static
    {
        // A missing or empty cache string leaves the set empty. Otherwise the parsed keys are
        // added, and entries that are equal collapse to one.
        String list = (String) CacheUtils.readObjectFromFile("MultiwaySearchKey");
        if(!TextUtils.isEmpty(list))
        {
            set.addAll(JSON.parseArray(list, MultiwaySearchKey.class));
        }
    }

    /**
     * The whole set is serialized each time, so the file always mirrors memory at the moment of
     * the call.
     */
    private static void saveList()
    {
        String list = JSON.toJSONString(set);
        CacheUtils.saveObjectToFile(list, "MultiwaySearchKey");
    }

    /**
     * Drops every key older than one day (86400000 ms = 24 h) and rewrites the cache only if at
     * least one key was dropped. Matches are collected first and removed afterwards, because
     * removing from the set while iterating over it would throw ConcurrentModificationException.
     */
    public static void removeOver()
    {
        LinkedList<MultiwaySearchKey> list = new LinkedList<MultiwaySearchKey>();
        for (MultiwaySearchKey rwsk : set)
        {
            // 超过一天的缓存
            if (isOver(rwsk, 86400000L))
            {
                list.add(rwsk);
            }
        }
        if (!list.isEmpty())
        {
            for (MultiwaySearchKey rwsk : list)
            {
                set.remove(rwsk);
            }
            saveList();
        }
    }

    /**
     * True when more than timeout milliseconds have passed since key.time. For example, a time set
     * 90000000 ms ago with a timeout of 86400000 gives true.
     */
    private static boolean isOver(MultiwaySearchKey key, long timeout)
    {
        long now = System.currentTimeMillis();
        return now - key.time > timeout;
    }

    /**
     * Returns the stored instance that equals key, not key itself, so its done flags and time come
     * from the cached copy. Returns null when nothing matches.
     */
    public static MultiwaySearchKey load(MultiwaySearchKey key)
    {
        MultiwaySearchKey r = null;
        for (MultiwaySearchKey rwsk : set)
        {
            if (rwsk.equals(key))
            {
                r = rwsk;
                break;
            }
        }
        return r;
    }

    /**
     * Removes by equals, then rewrites the cache even if nothing was removed.
     */
    public static void remove(MultiwaySearchKey key)
    {
        set.remove(key);
        saveList();
    }

    /**
     * Copies only the two done flags onto the stored equal key and then saves; time and the other
     * fields keep their stored values. If no equal key exists, nothing happens.
     */
    public static void update(MultiwaySearchKey key)
    {
        for (MultiwaySearchKey rwsk : set)
        {
            if (rwsk.equals(key))
            {
                rwsk.firstDone = key.firstDone;
                rwsk.secondDone = key.secondDone;
                saveList();
                break;
            }
        }
    }

    /**
     * Adds to memory only; the file is written at the next remove, update or removeOver that
     * saves. If an equal key is already stored, this call changes nothing.
     */
    public static void save(MultiwaySearchKey key)
    {
        set.add(key);
    }

    /**
     * Hashes the same six fields that equals compares, counting null as 0, so hashCode stays
     * consistent with equals. type, the done flags and time play no part.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((depCity == null) ? 0 : depCity.hashCode());
        result = prime * result + ((transferCity == null) ? 0 : transferCity.hashCode());
        result = prime * result + ((arrCity == null) ? 0 : arrCity.hashCode());
        result = prime * result + ((depDate == null) ? 0 : depDate.hashCode());
        result = prime * result + ((firstFlightNo == null) ? 0 : firstFlightNo.hashCode());
        result = prime * result + ((secondFlightNo == null) ? 0 : secondFlightNo.hashCode());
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
        MultiwaySearchKey other = (MultiwaySearchKey) obj;
        if (depCity == null)
        {
            if (other.depCity != null)
                return false;
        }
        else if (!depCity.equals(other.depCity))
            return false;
        if (transferCity == null)
        {
            if (other.transferCity != null)
                return false;
        }
        else if (!transferCity.equals(other.transferCity))
            return false;
        if (arrCity == null)
        {
            if (other.arrCity != null)
                return false;
        }
        else if (!arrCity.equals(other.arrCity))
            return false;
        if (depDate == null)
        {
            if (other.depDate != null)
                return false;
        }
        else if (!depDate.equals(other.depDate))
            return false;
        if (firstFlightNo == null)
        {
            if (other.firstFlightNo != null)
                return false;
        }
        else if (!firstFlightNo.equals(other.firstFlightNo))
            return false;
        if (secondFlightNo == null)
        {
            if (other.secondFlightNo != null)
                return false;
        }
        else if (!secondFlightNo.equals(other.secondFlightNo))
            return false;
        return true;
    }

}
