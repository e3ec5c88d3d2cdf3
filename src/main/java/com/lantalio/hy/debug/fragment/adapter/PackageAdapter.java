/*
 * Shows a list of PackageInfo2 supplied by the caller, one row each with the package name, version
 * and a download marker. The adapter keeps the caller's list itself, not a copy, so PackageInfo2
 * objects marked downloaded elsewhere show the change once the list is redrawn. Rows are recycled
 * through a PackageViewHolder stored in the view's tag.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.debug.fragment.model.PackageInfo2;

import java.util.List;

public final class PackageAdapter extends BaseAdapter {
    private Context context;
    private List<PackageInfo2> items;

    public PackageAdapter(Context context, List<PackageInfo2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PackageViewHolder holder;
        // Inflating the row and finding its views happens only for a new row; a recycled row gets
        // its holder back from the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, HyLayoutRes.pub_hy_listview_item_component, null);
            holder = new PackageViewHolder(this);
            holder.packageNameView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_package_lvitem_com);
            holder.versionView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_version_lvitem_com);
            holder.onlineView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_online_lvitem_com);
            convertView.setTag(holder);
        } else {
            holder = (PackageViewHolder) convertView.getTag();
        }
        holder.packageNameView.setText(this.items.get(position).getPackageName());
        // The empty string turns the int version into text, so setText does not treat it as a
        // resource id.
        holder.versionView.setText(this.items.get(position).getVersion() + "");

        // A downloaded package shows a fixed label, and every other package shows "X".
        if (this.items.get(position).isDownloaded()) {
            holder.onlineView.setText("已下载");
        } else {
            holder.onlineView.setText("X");
        }
        return convertView;
    }

}
