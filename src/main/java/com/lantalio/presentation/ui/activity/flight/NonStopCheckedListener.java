/*
 * Keeps a non-stop switch in step with the "isTran" filter in the filter screen's list. Turning
 * the switch on selects the second item of that filter's first detail and clears the first item.
 * Turning it off does the reverse. Afterwards the reset button is refreshed and an open or close
 * event is logged.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.widget.CompoundButton;

import com.lantalio.data.bean.fligthlist.FlightListFilter;
import com.lantalio.utils.LocaleEventLogger;

import java.util.Iterator;
import java.util.List;

final class NonStopCheckedListener implements CompoundButton.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            // The scan stops at the first filter whose filterId is "isTran"; if none exists,
            // nothing is changed.
            Iterator iterator = activity.filters.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                FlightListFilter flightlistfilter = (FlightListFilter)iterator.next();
                if(!"isTran".equals(flightlistfilter.filterId))
                    continue;
                // Items 0 and 1 of the first detail are treated as a pair in which exactly one is
                // selected, so that detail must have at least two items.
                List<FlightListFilter.FilterDetailItem> list = flightlistfilter.details.get(0).detailItems;
                list.get(0).selected = false;
                list.get(1).selected = true;
                break;
            } while(true);
        } else
        {
            // This is the same search as above, run for the unchecked case.
            Iterator iterator1 = activity.filters.iterator();
            do
            {
                if(!iterator1.hasNext())
                    break;
                FlightListFilter flightlistfilter1 = (FlightListFilter)iterator1.next();
                if(!"isTran".equals(flightlistfilter1.filterId))
                    continue;
                List<FlightListFilter.FilterDetailItem> list1 = flightlistfilter1.details.get(0).detailItems;
                list1.get(0).selected = true;
                list1.get(1).selected = false;
                break;
            } while(true);
        }
        // This runs in both branches, after the selection flags are written, so the button
        // reflects the new state.
        activity.updateResetButton();
        String s;
        // The event name follows the new checked state, not the old one.
        if(flag)
            s = "FlightListFilterOpenNonStop";
        else
            s = "FlightListFilterCloseNonStop";
        LocaleEventLogger.logEventWithLocale(s);
    }

    final FilterActivity activity;

    NonStopCheckedListener(FilterActivity filteractivity)
    {
        activity = filteractivity;
    }
}
