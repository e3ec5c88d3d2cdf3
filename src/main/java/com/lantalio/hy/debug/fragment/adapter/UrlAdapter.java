/*
 * Displays the request log held in NetworkDebugInterceptor.requestLog, with the last record shown
 * first. Each row shows the URL and a short clock time, and recycled rows reuse their views
 * through a UrlViewHolder kept in the tag.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.debug.NetworkDebugInterceptor;
import com.lantalio.hy.debug.fragment.model.UrlRecord;
import com.lantalio.hy.debug.fragment.util.TimeFormats;

import java.util.List;

public final class UrlAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the interceptor's own list object, not a copy. getCount and getView read its current
     * size on each call, so records added later appear once the list is redrawn.
     */
    private List<UrlRecord> urls = NetworkDebugInterceptor.requestLog;

    public UrlAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.urls.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.urls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UrlViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, HyLayoutRes.pub_hy_listview_item_off_url, null);
            holder = new UrlViewHolder(this);
            holder.urlView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_url_lvitem_off);
            holder.timeView = (TextView) convertView.findViewById(HyIdRes.pub_hy_tv_time_lvitem_off);
            convertView.setTag(holder);
        } else {
            holder = (UrlViewHolder) convertView.getTag();
        }
        
        // Rows are mirrored: with five records, position 0 reads index 4, so the most recently
        // appended record is on top.
        int end = this.urls.size() - 1 - position;
        
        holder.urlView.setText(this.urls.get(end).url);
        // formatShortTime does not pad its fields, so a time of 09:05:03 prints as 9:5:3.
        holder.timeView.setText(TimeFormats.formatShortTime(this.urls.get(end).timeMillis));
        return convertView;
    }

}
