/*
 * Builds one section of a filter panel from a FilterDetail: an optional title bar plus one
 * checkable row per detail item. Each row click updates both the row's check mark and the matching
 * item's selected flag. It keeps item 0 as a choice exclusive with all the others, then notifies
 * the listener given to setISelect with the stored id. Row i and detailItems.get(i) share an index
 * because both lists are filled in the same loop.
 */
package com.lantalio.widget.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.bean.fligthlist.FlightListFilter;
import com.lantalio.fragment.filter.FilterChangeListener;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterContentView extends LinearLayout implements View.OnClickListener {

    /**
     * Model shared with the caller; onClick writes selected flags straight into its detailItems.
     */
    public FlightListFilter.FilterDetail detail;

    /**
     * Rows in the same order as detail.detailItems; onClick uses one position to index both lists.
     */
    public List<FilterListItemView> itemViews;

    @ViewInject(id = R.id.filter_base_title_layout)
    private LinearLayout mFilterTitleLayout;

    @ViewInject(id = R.id.filter_base_title)
    private TextView mFilterTitle;

    @ViewInject(id = R.id.filter_base_content_area)
    private LinearLayout mFilterContentArea;

    /**
     * Both stay null and zero until setISelect is called; with no listener, clicks still update
     * rows and model but notify nobody.
     */
    private FilterChangeListener iSelect;
    private int id;

    public FilterContentView(Context context, FlightListFilter.FilterDetail detail) {
        super(context);
        this.detail = detail;
        itemViews = new ArrayList<FilterListItemView>();
        // Inflating with this as root attaches the layout's views, so injection can find the
        // annotated ids. The order inflate, inject, bind matters because bindDetail uses the
        // injected fields.
        LayoutInflater.from(context).inflate(R.layout.fragment_filter_base_content, this);
        ViewInjector.inject(this);
        bindDetail(detail);
    }

    public void setISelect(FilterChangeListener iSelect, int id) {
        this.iSelect = iSelect;
        this.id = id;
    }

    private void bindDetail(FlightListFilter.FilterDetail detail) {
        // A null detail leaves the inflated layout untouched; a null title hides the whole title
        // bar.
        if (detail != null) {
            String title = detail.detailTitle;
            if (title != null) {
                mFilterTitle.setText(title);
                mFilterTitleLayout.setVisibility(View.VISIBLE);
            }
            else {
                mFilterTitleLayout.setVisibility(View.GONE);
            }

            List<FlightListFilter.FilterDetailItem> items = detail.detailItems;
            // With null or empty items the content area keeps what the layout holds and itemViews
            // stays empty.
            if (!ArrayUtils.isEmpty(items)) {
                FilterListItemView itemView;
                mFilterContentArea.removeAllViews();
                for (int i = 0; i < items.size(); i++) {
                    itemView = new FilterListItemView(getContext());
                    itemView.setItemTitle(items.get(i).detailItemTitle);
                    itemView.setItemChecked(items.get(i).selected);
                    // The tag holds the row's index, which onClick reads back to find the model
                    // item.
                    itemView.setTag(i);
                    itemView.setOnClickListener(this);
                    itemViews.add(itemView);
                    mFilterContentArea.addView(itemView);
                }
            }

        }

    }

    // The first item is exclusive with all the others; unchecking the last
    // checked item falls back to the first one.
    @Override
    public void onClick(View v) {
        // Only FilterListItemView rows register this listener in bindDetail, so the cast matches
        // what is registered.
        FilterListItemView view = (FilterListItemView) v;
        int position = (Integer) view.getTag();
        if (view.checked) {
            // Clicking the already checked first item changes nothing but still fires the
            // listener. Clicking another checked item unchecks it. The loop then scans items from
            // 1 and stops at the first one still checked; if it reaches the last one unchecked, it
            // restores item 0. Example: [Any, A, B] with only A checked, click A: i=1 A is
            // unchecked, i=2 B is unchecked and last, so Any becomes checked.
            if (position > 0) {
                view.setItemChecked(false);
                detail.detailItems.get(position).selected = false;
                for (int i = 1; i < itemViews.size(); i++) {
                    if (!itemViews.get(i).checked) {
                        if (i == itemViews.size() - 1) {
                            itemViews.get(0).setItemChecked(true);
                            detail.detailItems.get(0).selected = true;
                        }
                    }
                    else {
                        break;
                    }
                }
            }
        }
        else {
            // Checking item 0 clears every other item, and checking any other item clears item 0,
            // so the two groups are never checked together.
            if (position == 0) {
                for (int i = 1; i < itemViews.size(); i++) {
                    itemViews.get(i).setItemChecked(false);
                    detail.detailItems.get(i).selected = false;
                }
            }
            else {
                itemViews.get(0).setItemChecked(false);
                detail.detailItems.get(0).selected = false;
            }

            view.setItemChecked(true);
            detail.detailItems.get(position).selected = true;
        }

        // Runs on every click, even when the click changed nothing.
        if (iSelect != null) {
            iSelect.onFilterChanged(id);
        }
    }
}
