/*
 * Shows one filter group as a titled list of checkable rows built from a
 * FlightListFilter.FilterDetail, keeping each row's check mark in step with the selected flag of
 * its detail item. Row 0 acts as the default: picking it clears every other row, picking any other
 * row clears it, and clearing the last other checked row checks it again. Each click also logs an
 * event chosen by the group's detailId and then notifies the FilterCallback.
 */
package com.lantalio.presentation.ui.widget.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.fligthlist.FlightListFilter;
import com.lantalio.presentation.ui.fragment.filter.FilterCallback;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

import java.util.ArrayList;
import java.util.List;

public class FilterContentView extends LinearLayout implements View.OnClickListener {
    @InjectView(id = R.id.filter_base_content_area)
private LinearLayout mFilterContentArea;

    @InjectView(id = R.id.filter_base_title_layout)
private LinearLayout mFilterTitleLayout;

    @InjectView(id = R.id.filter_base_title)
private TextView mFilterTitle;

    public FlightListFilter.FilterDetail detail;

    /**
     * Rows in the same order as detail.detailItems; each row's tag is its index in both lists.
     */
    public List<FilterListItemView> itemViews;

    private FilterCallback iSelect;

    private int id;

    public FilterContentView(Context context, FlightListFilter.FilterDetail detail) {
        super(context);
        this.detail = detail;
        itemViews = new ArrayList<FilterListItemView>();
        LayoutInflater.from(context).inflate(R.layout.fragment_filter_base_content, this);
        ViewInjector.inject(this);
        bindDetail(detail);
    }

    /**
     * Registers the callback that runs after every click; the id is only stored.
     */
    public void setISelect(FilterCallback iSelect, int id) {
        this.iSelect = iSelect;
        this.id = id;
    }

    /**
     * Hides the title bar when there is no title, and rebuilds the rows only when the detail has
     * items.
     */
    private void bindDetail(FlightListFilter.FilterDetail detail) {
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.detailTitle)) {
                mFilterTitle.setText(detail.detailTitle);
                mFilterTitleLayout.setVisibility(View.VISIBLE);
            } else {
                mFilterTitleLayout.setVisibility(View.GONE);
            }

            List<FlightListFilter.FilterDetailItem> items = detail.detailItems;
            if (!ArrayUtils.isEmpty(items)) {
                mFilterContentArea.removeAllViews();
                for (int i = 0; i < items.size(); i++) {
                    FilterListItemView tmpView = new FilterListItemView(getContext());
                        tmpView.setItemTitle(items.get(i).detailItemTitle);
                    tmpView.setItemChecked(items.get(i).selected);
                    // onClick uses this index to find the detail item and to tell the default row
                    // 0 apart from the others.
                    tmpView.setTag(i);
                    tmpView.setOnClickListener(this);
                    itemViews.add(tmpView);
                    mFilterContentArea.addView(tmpView);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        FilterListItemView itemView = (FilterListItemView) v;
        int tag = (int) itemView.getTag();
        // A checked row was clicked: it is unchecked unless it is the default.
        if(itemView.checked){
            //默认标签点击后不可变，只有非默认标签可以变成默认标签
            if(tag>0){
                itemView.setItemChecked(false);
                detail.detailItems.get(tag).selected=false;
                // Scans rows 1 onward after the uncheck, and checks the default again if none is
                // still checked. With two rows, unchecking row 1 reaches the last index at once
                // and re-checks row 0.
                for(int i=1; i<itemViews.size(); i++) {
                    if(itemViews.get(i).checked) break;
                    if(i==itemViews.size()-1){
                        itemViews.get(0).setItemChecked(true);
                        detail.detailItems.get(0).selected=true;
                    }
                }
            }
        }else{
            // Picking the default clears every other row and logs the matching unlimited event.
            if(tag == 0){
                for(int i=1; i<itemViews.size(); i++){
                    itemViews.get(i).setItemChecked(false);
                    detail.detailItems.get(i).selected=false;
                }
                if("depAirports".equals(detail.detailId)){
                    LocaleEventLogger.logEventWithLocale("FlightListFilterDepartAirportUnlimited");
                }else if("arrAirports".equals(detail.detailId)){
                    LocaleEventLogger.logEventWithLocale("FlightListFilterArriveAirportUnlimited");
                }else if("carriers".equals(detail.detailId)){
                    LocaleEventLogger.logEventWithLocale("FlightListFilterUnlimitedAirline");
                }
            }else{
                // Picking any other row clears the default.
                itemViews.get(0).setItemChecked(false);
                detail.detailItems.get(0).selected=false;
                if("depAirports".equals(detail.detailId)){
                    LocaleEventLogger.logEventWithLocale("FlightListFilterSelDepartAirport");
                }else if("arrAirports".equals(detail.detailId)){
                    LocaleEventLogger.logEventWithLocale("FlightListFilterSelArriveAirport");
                }else if("carriers".equals(detail.detailId)){
                    LocaleEventLogger.logEventWithLocale("FlightListFilterSelectAirline");
                }
            }
            itemView.setItemChecked(true);
            detail.detailItems.get(tag).selected=true;
        }
        // Runs after every click, including one on the checked default row, which changes nothing.
        if (iSelect != null) {
            iSelect.onFilterChanged();
        }
    }
}
