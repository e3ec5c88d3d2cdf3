package com.lantalio.framework.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.lantalio.tools.CompatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for adapters that are used to fill data into a list view
 * <p>
 * Features:
 * <ul>
 * <li>Backed by a list of objects of type T</li>
 * <li>Filterable output based on toString()</li>
 * <li>Builtin view caching</li>
 * </ul>
 * 
 * @param <T>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements Filterable
{
    private ListFilter filter;

    /** Backing list of objects */
    protected List<T> items;

    /**
     * Backing list of all possible objects. Used for filtering. Will only get initialized if filtering is actually used
     */
    protected ArrayList<T> allItems;

    /** Context that uses the adapter */
    protected Context context;

    /** Inflater for views */
    protected LayoutInflater inflater;

    /**
     * Held by ListFilter while it copies the item lists, so the snapshot copy and the unfiltered
     * copy are made under one monitor.
     */
    protected final Object lock = new Object();

    private boolean dirty = true;

    /**
     * @param context
     * @param items
     */
    public BaseListAdapter(Context context, List<T> items)
    {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        // A null list is rejected here because getCount, getItem and filtering all dereference
        // items without checks.
        if (this.items == null)
        {
            throw new NullPointerException("list must not be null");
        }
    }

    /**
     * Convenience method for view caching
     * 
     * @param view
     * @param id.
     * @return result of findViewById
     */
    @SuppressWarnings("unchecked")
    protected static View findOrCacheView(View view, int id)
    {
        View child = null;
        // With keyed tags, the child is stored under its own id as the key. The view's plain tag
        // is left untouched.
        if (CompatUtil.supportsKeyedTags())
        {
            child = view.findViewById(id);
            view.setTag(id, child);
        }
        else
        {
            SparseArray<View> childs = null;
            // A plain tag that holds anything other than a SparseArray is replaced, so callers
            // must not use setTag(Object) on views cached this way.
            if (SparseArray.class.isInstance(view.getTag()))
            {
                childs = (SparseArray<View>) view.getTag();
            }
            else
            {
                childs = new SparseArray<View>();
                view.setTag(childs);
            }
            child = view.findViewById(id);
            childs.put(id, child);
            view.setTag(childs);
        }
        return child;
    }

    /**
     * Return the view previously cached by {@link #findOrCacheView(View, int)} for the given View. If the View is not
     * cached yet, return <code>null</code>.
     * 
     * @param view
     * @param id
     * @return the cached view
     */
    @SuppressWarnings("unchecked")
    protected static View getCachedView(View view, int id)
    {
        View child = null;
        // Returns null when nothing was cached for this id, or when the plain tag is not a
        // SparseArray.
        if (CompatUtil.supportsKeyedTags())
        {
            child = (View) view.getTag(id);
        }
        else
        {
            SparseArray<View> childs = null;
            Object o = view.getTag();
            if (SparseArray.class.isInstance(o))
            {
                childs = (SparseArray<View>) o;
                child = childs.get(id);
            }
        }
        return child;
    }

    /**
     * Override of {@link BaseAdapter#notifyDataSetChanged()} which also marks the data as dirty
     */
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        this.dirty = true;
    }

    /**
     * Helper method for inflating a view without attaching it to the parent
     * 
     * @param res
     * @param parent
     * @return the inflated view
     */
    public final View inflate(int res, ViewGroup parent)
    {
        return inflater.inflate(res, parent, false);
    }

    public int getCount()
    {
        return items.size();
    }

    public T getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        // Ids equal positions, so an item's id changes after filtering and hasStableIds must stay
        // false.
        return position;
    }

    public Filter getFilter()
    {
        if (filter == null)
        {
            // Created once and reused, so repeated getFilter calls share one filter and one
            // allItems snapshot.
            filter = new ListFilter(this);
        }
        return filter;
    }

    @Override
    public int getItemViewType(int position)
    {
        // There is a single view type, and TemplateListAdapter tags each view with this value plus
        // 1.
        return 0;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }
}
