/*
 * Shows a list of plugin name strings in reverse order, so the last name in the list is the top
 * row. Recycled rows keep their single TextView in a PluginNameViewHolder stored in the view's
 * tag.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;

import java.util.List;

public final class PluginNameAdapter extends BaseAdapter {
    private Context context;
    private List<String> names;

    public PluginNameAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public final int getCount() {
        return this.names.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.names.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PluginNameViewHolder holder;
        // A new row is inflated and its TextView cached once; recycled rows read the holder back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, HyLayoutRes.pub_hy_listview_item_plugin_name, null);
            holder = new PluginNameViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_name_lvitem_plugin);
            convertView.setTag(holder);
        } else {
            holder = (PluginNameViewHolder) convertView.getTag();
        }
        
        // Rows are mirrored: with three names, position 0 reads index 2 and position 2 reads index
        // 0.
        int end = this.names.size() - 1 - position;
        
        holder.nameView.setText(this.names.get(end));
        return convertView;
    }
}
