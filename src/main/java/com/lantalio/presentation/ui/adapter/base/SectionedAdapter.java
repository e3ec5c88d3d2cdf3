/*
 * Base adapter for sectioned lists shown in AmazingListView. As the scroll listener, it asks the
 * list to update its pinned header for the first visible row on each scroll. getView builds each
 * row through getItemView, then tells updateHeader whether that row opens its section. It works
 * this out from the two section index methods that subclasses implement.
 */
package com.lantalio.presentation.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.lantalio.presentation.ui.widget.AmazingListView;

public abstract class SectionedAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer {

    /**
     * The tag name for the Log class
     */
    public static final String TAG = SectionedAdapter.class.getSimpleName();

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scrolls on other list types are ignored.
        if (view instanceof AmazingListView) {
            ((AmazingListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Final so subclasses supply rows only through getItemView and updateHeader, and every row learns
     * whether it opens its section.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = getItemView(position, convertView, parent);
        final int section = getSectionForPosition(position);
        // With sections starting at positions 0 and 5, row 5 maps to section 1, whose first
        // position is 5, so it opens the section; row 6 does not.
        final boolean isFirstInSection = getPositionForSection(section) == position;
        updateHeader(v, position, isFirstInSection);
        return v;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public abstract void bindSectionHeader(View v, int position);

    protected abstract void updateHeader(View parent, int position, boolean isFirstInSection);

    @Override
    public abstract int getPositionForSection(int section);

    @Override
    public abstract int getSectionForPosition(int position);

}
