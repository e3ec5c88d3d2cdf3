/*
 * Groups CountryPrenumInfo items into alphabetical sections for an indexed list and filters them
 * by keyword. setData copies the input, buckets the items in a sorted map keyed by the first
 * character of each index string, and derives three matching views from that one map: sections of
 * initial plus items, the flattened allItems in section order, and indexTitles holding the
 * initials. filter works only on allItems, so it yields an empty list until setData has been given
 * a non-empty list.
 */
package com.lantalio.presentation.mvp.mode;

import android.text.TextUtils;

import com.lantalio.data.bean.Pair;
import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public final class CountryPrenumModel extends SearchableModel<CountryPrenumInfo> {
    public List<Pair<String, List<CountryPrenumInfo>>> sections;
    /**
     * Same order as sections, so title i labels section i.
     */
    public List<CharSequence> indexTitles;
    public List<CountryPrenumInfo> allItems;

    /**
     * When ArrayUtils.isEmpty reports the input empty, nothing is rebuilt and the previous
     * sections, titles and items stay in place.
     */
    @Override
    public final void setData(List<CountryPrenumInfo> list) {
        if (!ArrayUtils.isEmpty(list)) {
            ArrayList<CountryPrenumInfo> arrayList = new ArrayList<>();
            arrayList.addAll(list);
            SortedMap<String, List<CountryPrenumInfo>> groupByInitial = groupByInitial(arrayList);
            this.sections = toPairList(groupByInitial);
            this.allItems = new ArrayList<>();
            // allItems ends up ordered by initial, with the input order kept inside each group;
            // e.g. input Chad, Benin, Cuba becomes Benin, Chad, Cuba.
            for (String str : groupByInitial.keySet()) {
                this.allItems.addAll(groupByInitial.get(str));
            }
            this.indexTitles = new ArrayList<>();
            this.indexTitles.addAll(groupByInitial.keySet());
        }
    }

    /**
     * An empty query returns the allItems list itself, so callers share it with the model; a
     * non-empty query builds a new list of the items whose matchKeywords accepts it, in allItems
     * order.
     */
    @Override
    public final List<CountryPrenumInfo> filter(String str) {
        List<CountryPrenumInfo> list;
        if (ArrayUtils.isEmpty(this.allItems)) {
            list = new ArrayList<>();
        } else if (TextUtils.isEmpty(str)) {
            list = this.allItems;
        } else {
            list = new ArrayList<>();
            for (CountryPrenumInfo countryPrenumInfo : this.allItems) {
                if (countryPrenumInfo.matchKeywords(str)) {
                    list.add(countryPrenumInfo);
                }
            }
        }
        return list;
    }

    // Groups the items by the first character of their index string, sorted by that character.
    private static SortedMap<String, List<CountryPrenumInfo>> groupByInitial(ArrayList<CountryPrenumInfo> arrayList) {
        SortedMap<String, List<CountryPrenumInfo>> treeMap = new TreeMap<>();
        for (CountryPrenumInfo countryPrenumInfo : arrayList) {
            // Items that CollectionUtils.isNull flags or with an empty index string are left out
            // of every section, and therefore out of allItems and filter results too.
            if (!CollectionUtils.isNull(countryPrenumInfo) && !TextUtils.isEmpty(countryPrenumInfo.getIndexString())) {
                char charAt = countryPrenumInfo.getIndexString().charAt(0);
                List<CountryPrenumInfo> list = treeMap.get(String.valueOf(charAt));
                // A fresh list is created only when the key has none yet, and put then stores the
                // same list again; keys follow String ordering, so uppercase initials sort ahead
                // of lowercase ones.
                if (ArrayUtils.isEmpty(list)) {
                    list = new ArrayList<>();
                }
                list.add(countryPrenumInfo);
                treeMap.put(String.valueOf(charAt), list);
            }
        }
        return treeMap;
    }

    /**
     * Builds one Pair per initial in ascending key order; each Pair holds the map's own list, not
     * a copy.
     */
    private static List<Pair<String, List<CountryPrenumInfo>>> toPairList(SortedMap<String, List<CountryPrenumInfo>> sortedMap) {
        List<Pair<String, List<CountryPrenumInfo>>> arrayList = new ArrayList<>();
        for (String str : sortedMap.keySet()) {
            arrayList.add(new Pair(str, sortedMap.get(str)));
        }
        return arrayList;
    }
}
