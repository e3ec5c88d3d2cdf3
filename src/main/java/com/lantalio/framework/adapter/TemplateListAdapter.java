package com.lantalio.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.framework.IdRes;

import java.util.List;

/**
 * Base class for all view adapters which has a common pattern of creating a view then binding data to that view.
 * 
 * @param <T>
 *            the adapter data
 *
 */
public abstract class TemplateListAdapter<T> extends BaseListAdapter<T>
{
    public TemplateListAdapter(Context context, List<T> items)
    {
        super(context, items);
    }

    /**
     * Reuses the convert view if it was created for the same view type, otherwise creates a new one via
     * {@link #createView(ViewGroup)}, then binds the item via {@link #bindView(View, Context, Object)}.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A convert view is reused only if its tag equals the current view type plus 1 (an Integer
        // compared by equals). Views without the tag are always recreated.
        if (convertView == null
                || convertView.getTag(IdRes.pub_fw_view_type) == null
                || !convertView.getTag(IdRes.pub_fw_view_type).equals(getItemViewType(position) + 1))
        {
            convertView = createView(parent);
            convertView.setTag(IdRes.pub_fw_view_type, getItemViewType(position) + 1);
        }
        // Positions past the end of items, which can occur when getCount is overridden to report
        // more rows, are bound with null data. bindView must accept null.
        if (position < items.size())
        {
            bindView(convertView, context, getItem(position));
        }
        else
        {
            bindView(convertView, context, null);
        }
        return convertView;
    }

    /**
     * Create a new view.
     * 
     * @param parent
     *            the parent view group
     * @return a new view instance
     */
    protected abstract View createView(ViewGroup parent);

    /**
     * Bind data to the view. Similar in nature to {@link android.widget.CursorAdapter#bindView(View, Context, android.database.Cursor)}
     * but without the context aware {@link android.database.Cursor} part.
     * 
     * @param view
     *            the view to bind the data to
     * @param context
     *            the adapter's context
     * @param data
     *            the data to bind to the view, or <code>null</code> if the position is beyond the items
     */
    protected abstract void bindView(View view, Context context, T data);
}
