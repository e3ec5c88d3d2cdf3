/*
 * Lists hybrid packages found as .qp files in a "hybrid" folder under the app's external files
 * directory. The scan runs once, in the constructor, through HybridFileScanner, and the resulting
 * list is kept for the adapter's whole life and returned by getHybrids. Each row shows the
 * package's name, time and version, and recycled rows reuse their TextViews through a
 * HybridViewHolder stored in the view's tag.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.debug.fragment.model.HybridInfo2;
import com.lantalio.hy.debug.fragment.util.HybridFileScanner;

import java.io.File;
import java.util.List;

public final class HybridAdapter extends BaseAdapter {
    private Context context;
    private List<HybridInfo2> hybrids;

    public HybridAdapter(Context context) {
        // When getExternalFilesDir returns null, the File is built from "hybrid" alone, and the
        // scanner returns an empty list if that path is not a directory.
        this.hybrids = HybridFileScanner.scanHybrids(new File(context.getExternalFilesDir(null),
                "hybrid"));
        this.context = context;
    }
    
    public final List<HybridInfo2> getHybrids() {
    	return this.hybrids;
    }

    @Override
    public final int getCount() {
        return this.hybrids.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.hybrids.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HybridViewHolder holder;
        // A new row is inflated and its three TextViews are found once; recycled rows get them
        // back from the tag, so the setTag call must stay in this branch.
        if (convertView == null) {
            convertView = View.inflate(this.context, HyLayoutRes.pub_hy_listview_item_hybrid_name, null);
            holder = new HybridViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_name_lvitem_hy);
            holder.timeView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_time_lvitem_hy);
            holder.versionView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_version_lvitem_hy);
            convertView.setTag(holder);
        } else {
            holder = (HybridViewHolder) convertView.getTag();
        }

        holder.nameView.setText(this.hybrids.get(position).name);
        holder.timeView.setText(this.hybrids.get(position).time);
        // Appending an empty string turns the int into text; passing the int on its own would make
        // setText treat it as a string resource id.
        holder.versionView.setText(this.hybrids.get(position).version + "");
        return convertView;
    }

}
