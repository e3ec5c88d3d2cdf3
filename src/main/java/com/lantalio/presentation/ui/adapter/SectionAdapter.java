/*
 * Flattens a list of titled groups into one run of positions for a SectionedAdapter: the items of
 * the first group come first, then those of the next. Every lookup walks the groups from the
 * start, so each call costs time in proportion to the number of groups.
 */
package com.lantalio.presentation.ui.adapter;

import com.lantalio.data.bean.Pair;
import com.lantalio.presentation.ui.adapter.base.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned adapter over titled groups of items; positions run through the groups in order.
 */
public abstract class SectionAdapter<T> extends SectionedAdapter<T> {

    private List<Pair<String, List<T>>> sections = new ArrayList<>();

    /**
     * Receives the value of the chosen item, which subclasses mark as selected.
     */
    public abstract void onHeaderChanged(String value);

    public final void setSections(List<Pair<String, List<T>>> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    public final String[] getSectionTitles() {
        String[] titles = new String[sections.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = sections.get(i).first;
        }
        return titles;
    }

    @Override
    public final Object[] getSections() {
        return getSectionTitles();
    }

    @Override
    public final int getCount() {
        int count = 0;
        for (Pair<String, List<T>> section : sections) {
            count += section.second.size();
        }
        return count;
    }

    @Override
    public final T getItem(int position) {
        for (Pair<String, List<T>> section : sections) {
            // With groups of 3 and 2 items, position 4 is not below 3, so it becomes 1 and returns
            // the second item of the second group; position 5 or higher returns null.
            if (position < section.second.size()) {
                return section.second.get(position);
            }
            position -= section.second.size();
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * A section past the last one starts at getCount().
     */
    @Override
    public final int getPositionForSection(int section) {
        int position = 0;
        for (int i = 0; i < section && i < sections.size(); i++) {
            position += sections.get(i).second.size();
        }
        return position;
    }

    /**
     * A position past the end gives -1.
     */
    @Override
    public final int getSectionForPosition(int position) {
        for (int i = 0; i < sections.size(); i++) {
            // With groups of 3 and 2, position 3 becomes 0 after the first group and -2 after the
            // second, so it lies in section 1.
            position -= sections.get(i).second.size();
            if (position < 0) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isLastInSection(int position) {
        // True when the next section starts right after this position; with groups of 3 and 2,
        // position 2 is in section 0, section 1 starts at 3, so position 2 is last.
        return getPositionForSection(getSectionForPosition(position) + 1) == position + 1;
    }
}
