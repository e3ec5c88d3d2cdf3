/*
 * Holds a country list grouped into alphabetical sections for an indexed list, and filters it by
 * keyword. setData copies the input and buckets the items in a sorted map keyed by the first
 * character of each index string. From that one map it derives three matching views: sections
 * (initial plus its items), the flat allItems in section order, and indexTitles with the initials.
 * filter reads only allItems, so it returns an empty list until setData has received a non-empty
 * list.
 */
package com.lantalio.presentation.mvp.mode;

import android.text.TextUtils;

import com.lantalio.data.bean.Pair;
import com.lantalio.data.bean.result.Country;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public final class CountryModel extends SearchableModel<Country> {
    /**
     * One entry per initial, in sorted key order; entry i belongs with indexTitles entry i.
     */
    public List<Pair<String, List<Country>>> sections;
    public List<CharSequence> indexTitles;
    public List<Country> allItems;

    /**
     * An input that ArrayUtils.isEmpty reports as empty leaves all three fields as they were, so
     * earlier data stays visible; otherwise all three are rebuilt together from one grouping.
     */
    @Override
    public final void setData(List<Country> list) {
        if (!ArrayUtils.isEmpty(list)) {
            ArrayList<Country> arrayList = new ArrayList<>();
            arrayList.addAll(list);
            SortedMap<String, List<Country>> groupByInitial = groupByInitial(arrayList);
            this.sections = toPairList(groupByInitial);
            this.allItems = new ArrayList<>();
            // Concatenating the groups in key order sorts allItems by initial while keeping the
            // input order inside each group, e.g. Chile, Canada, Austria becomes Austria, Chile,
            // Canada.
            for (String str : groupByInitial.keySet()) {
                this.allItems.addAll(groupByInitial.get(str));
            }
            this.indexTitles = new ArrayList<>();
            this.indexTitles.addAll(groupByInitial.keySet());
        }
    }

    /**
     * With an empty query it returns allItems itself rather than a copy, so changes to the result
     * reach the model; with a query it returns a new list of the items whose matchKeywords accepts
     * it, in allItems order.
     */
    @Override
    public final List<Country> filter(String str) {
        List<Country> list;
        if (ArrayUtils.isEmpty(this.allItems)) {
            list = new ArrayList<>();
        } else if (TextUtils.isEmpty(str)) {
            list = this.allItems;
        } else {
            list = new ArrayList<>();
            for (Country country : this.allItems) {
                if (country.matchKeywords(str)) {
                    list.add(country);
                }
            }
        }
        return list;
    }

    // Groups the countries by the first character of their index string, sorted by that character.
    private static SortedMap<String, List<Country>> groupByInitial(ArrayList<Country> arrayList) {
        SortedMap<String, List<Country>> treeMap = new TreeMap<>();
        for (Country country : arrayList) {
            // Items that CollectionUtils.isNull flags or whose index string is empty get no
            // section, so they never appear in allItems or in filter results.
            if (!CollectionUtils.isNull(country) && !TextUtils.isEmpty(country.getIndexString())) {
                char charAt = country.getIndexString().charAt(0);
                List<Country> list = treeMap.get(String.valueOf(charAt));
                if (ArrayUtils.isEmpty(list)) {
                    list = new ArrayList<>();
                }
                list.add(country);
                // put runs for every item, but after the first it stores the same list back under
                // the same key; TreeMap orders keys by String comparison, so uppercase initials
                // sort before lowercase ones.
                treeMap.put(String.valueOf(charAt), list);
            }
        }
        return treeMap;
    }

    /**
     * Turns each map entry into a Pair of initial and item list in ascending key order; the lists
     * are the map's own, not copies.
     */
    private static List<Pair<String, List<Country>>> toPairList(SortedMap<String, List<Country>> sortedMap) {
        List<Pair<String, List<Country>>> arrayList = new ArrayList<>();
        for (String str : sortedMap.keySet()) {
            arrayList.add(new Pair(str, sortedMap.get(str)));
        }
        return arrayList;
    }
}
