/*
 * Narrows a BaseListAdapter's items to those whose text matches a prefix. The first call copies
 * the adapter's current items into allItems, which from then on is the unfiltered source, so each
 * new prefix is matched against the full set rather than the last result. performFiltering runs on
 * Filter's worker thread, and publishResults replaces items on the UI thread.
 */
package com.lantalio.framework.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters the adapter's items by the lower-cased toString() of each item: an item matches if the whole text or one
 * of its space-separated words starts with the prefix.
 */
final class ListFilter extends Filter {

    ListFilter(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    final BaseListAdapter adapter;


    protected final FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        // The copy is made only once; later calls reuse it even after an earlier filter has
        // replaced items.
        if (adapter.allItems == null)
        {
            synchronized (adapter.lock)
            {
                adapter.allItems = new ArrayList(adapter.items);
            }
        }
        if (prefix == null || prefix.length() == 0)
        {
            synchronized (adapter.lock)
            {
                ArrayList arraylist = new ArrayList(adapter.allItems);
                results.values = arraylist;
                results.count = arraylist.size();
            }
        }
        else
        {
            String filtered = prefix.toString().toLowerCase(Locale.US);
            ArrayList allItemsList = adapter.allItems;
            int len = allItemsList.size();
            ArrayList newList = new ArrayList(len);
            for (int i = 0; i < len; i++)
            {
                Object item = allItemsList.get(i);
                String value = item.toString().toLowerCase(Locale.US);
                // With the prefix "app" and the item "Red Apple", the whole text "red apple"
                // fails, but the word "apple" matches; break stops the item from being added
                // twice.
                if (value.startsWith(filtered))
                {
                    newList.add(item);
                } else {
                    String words[] = value.split(" ");
                    for (String word : words)
                    {
                        if (word.startsWith(filtered))
                        {
                            newList.add(item);
                            break;
                        }
                    }
                }
            }
            results.values = newList;
            results.count = newList.size();
        }
        return results;
    }


    protected final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List) results.values;
        // When nothing matches, the adapter is invalidated rather than only told that its data
        // changed.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
