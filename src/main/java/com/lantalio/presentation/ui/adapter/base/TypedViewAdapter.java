/*
 * Adapter base that separates view creation from binding. A row view is reused only when its tag
 * records the same view type as the position; otherwise createView makes a new one, and bindView
 * then fills it.
 */
package com.lantalio.presentation.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.qua.R;

import java.util.List;

public abstract class TypedViewAdapter<T> extends ListFilterAdapter<T> {

    public TypedViewAdapter(Context context, List<T> list) {
        super(context, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View ret;
        // The tag stores the type plus 1, so type 0 is saved as 1. A view without the tag is never
        // reused.
        if (convertView == null
                || convertView.getTag(R.id.pub_fw_view_type) == null
                || !(convertView.getTag(R.id.pub_fw_view_type).equals(getItemViewType(position) + 1))) {
            ret = createView(parent);
            ret.setTag(R.id.pub_fw_view_type, getItemViewType(position) + 1);
        } else {
            ret = convertView;
        }
        // Positions past the end of items are bound with a null item.
        if (position < items.size()) {
            bindView(ret, context, getItem(position), position);
        } else {
            bindView(ret, context, null, position);
        }
        return ret;
    }

    protected abstract View createView(ViewGroup parent);

    protected abstract void bindView(View view, Context context, T item, int position);

}
