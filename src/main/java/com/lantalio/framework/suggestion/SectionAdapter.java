/*
 * Abstract list adapter that also serves as scroll listener and section indexer; subclasses supply
 * refresh and the mappings between section indexes and list positions.
 */
package com.lantalio.framework.suggestion;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class SectionAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer
{
    public static final String TAG = SectionAdapter.class.getSimpleName();

    public abstract void refresh();

    @Override
    public abstract int getPositionForSection(int sectionIndex);

    /** 该给定的位置去encode一个组字母的Id */
    @Override
    public abstract int getSectionForPosition(int position);

}
