/*
 * Builds drawer rows from two parallel arrays read at the same index, titles and icon resource
 * ids. The row count comes from titles alone, so icons needs at least as many entries. One stored
 * index marks its row through the view's selected state.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.qua.R;

/**
 * 侧滑菜单适配器: one row per drawer entry, icon and title, the selected row marked.
 */
public final class DrawerAdapter extends BaseAdapter {

    private final Context context;
    private final String[] titles;
    private final int[] icons;
    private int selectedIndex;

    public DrawerAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    /**
     * Redraws every row so the old mark is cleared and the new one set; an index outside the rows
     * leaves no row marked.
     */
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return titles.length;
    }

    @Override
    public final String getItem(int position) {
        return titles[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused, so every field below is set again, including the selected
        // flag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_drawer_menu, parent, false);
        }
        ((ImageView) view.findViewById(R.id.iv_menu_icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.tv_menu_title)).setText(titles[position]);
        view.setSelected(position == selectedIndex);
        return view;
    }
}
