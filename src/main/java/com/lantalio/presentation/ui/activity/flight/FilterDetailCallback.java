/*
 * Receives the two time values from a seek bar. It stores them in the first item of a filter
 * detail and refreshes the filter screen's reset button.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.data.bean.fligthlist.FlightListFilter;
import com.lantalio.presentation.ui.widget.fragment.SeekBarCallback;

final class FilterDetailCallback
    implements SeekBarCallback
{

    @Override
    public final void onTimeChanged(String s, String s1)
    {
        // For example, "06:00" and "12:00" are stored as "06:00;12:00"; the detail needs at least
        // one item.
        detail.detailItems.get(0).value = (new StringBuilder()).append(s).append(";").append(s1).toString();
        activity.updateResetButton();
    }

    final FilterActivity activity;
    final FlightListFilter.FilterDetail detail;


    FilterDetailCallback(FilterActivity filteractivity, FlightListFilter.FilterDetail filterdetail)
    {
        activity = filteractivity;
        detail = filterdetail;
    }
}
