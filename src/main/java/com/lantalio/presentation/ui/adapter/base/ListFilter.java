/*
 * Filter behind ListFilterAdapter that narrows the owner's items by a typed prefix. The first run
 * copies the current items into originalItems, and every later run filters that copy, so narrowing
 * never loses entries for good. An item matches when its lowercased toString starts with the
 * prefix, or when any space-separated word does. An empty prefix restores a copy of all items.
 * publishResults swaps the result in as the owner's items and notifies the list.
 */
package com.lantalio.presentation.ui.adapter.base;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ListFilter extends Filter {

    final ListFilterAdapter owner;

    ListFilter(ListFilterAdapter l) {
        super();
        this.owner = l;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        // Filter runs performFiltering on a worker thread, so the snapshot is taken under the
        // owner's lock.
        if (owner.originalItems == null) {
            synchronized (owner.lock) {
                owner.originalItems = new ArrayList(owner.items);
            }
        }

        if (prefix == null || prefix.length() == 0) {
            synchronized (owner.lock) {
                ArrayList list = new ArrayList<>(owner.originalItems);
                results.values = list;
                results.count = list.size();
            }
        } else {
            // Both sides use Locale.US lowercasing, so matching ignores case in the same way
            // whatever the device locale.
            String prefixString = prefix.toString().toLowerCase(Locale.US);

            ArrayList values = owner.originalItems;
            int count = values.size();

            ArrayList newValues = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                Object value = values.get(i);
                String valueText = value.toString().toLowerCase(Locale.US);

                // First match against the whole, non-splitted value
                if (valueText.startsWith(prefixString)) {
                    newValues.add(value);
                } else {
                    // For "new york" and prefix "yo", the whole text fails but the word "york"
                    // matches. The break keeps the item from being added twice.
                    final String[] words = valueText.split(" ");
                    final int wordCount = words.length;

                    // Start at index 0, in case valueText starts with space(s)
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            newValues.add(value);
                            break;
                        }
                    }
                }
            }

            results.values = newValues;
            results.count = newValues.size();
        }

        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // Zero results invalidate the list instead of reporting a change.
        owner.items = (List) results.values;
        if (results.count > 0) {
            owner.notifyDataSetChanged();
        } else {
            owner.notifyDataSetInvalidated();
        }
    }

}
