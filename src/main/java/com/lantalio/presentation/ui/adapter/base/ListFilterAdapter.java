/*
 * Base list adapter that holds the items, the context and an inflater, and supplies a prefix
 * filter through a lazily created ListFilter. items is what the list shows. Once filtering has
 * run, originalItems keeps the full set and items holds the last result. All rows share one view
 * type.
 */
package com.lantalio.presentation.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class ListFilterAdapter<T> extends BaseAdapter implements Filterable {

    /**
     * Lock used to modify the content of {@link #originalItems}.
     */
    protected final Object lock = new Object();

    protected Context context;

    private ListFilter filter;

    protected LayoutInflater inflater;

    private boolean dataChanged = true;

    protected List<T> items;

    /**
     * A copy of the original items, created the first time the filter runs and used
     * as the source of every filtering from then on.
     */
    protected ArrayList<T> originalItems;

    /**
     * The list is stored as given, not copied. A null list throws NullPointerException after the
     * fields have been set.
     */
    public ListFilterAdapter(Context context, List<T> list) {
        super();
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = list;
        if (items == null)
            throw new NullPointerException("list must not be null");
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
    }

    public final View inflate(int layoutId, ViewGroup parent) {
        return this.inflater.inflate(layoutId, parent, false);
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever filtering reorders or removes items.
        return position;
    }

    @Override
    public Filter getFilter() {
        // One filter per adapter, so every filtering shares the same originalItems snapshot.
        if (filter == null) {
            filter = new ListFilter(this);
        }
        return filter;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
