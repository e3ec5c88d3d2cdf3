/*
 * Supplies month views to a sectioned list in which each month is one row and also its own
 * section. Row views are the CalendarListMonth objects themselves. Section titles are rebuilt from
 * the months' titles on every request, so both sticky and inline headers show the title of the
 * month at a position.
 */
package com.lantalio.presentation.ui.widget.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.presentation.ui.adapter.base.SectionedAdapter;
import com.lantalio.qua.R;

import java.util.ArrayList;

public final class MonthListAdapter extends SectionedAdapter<CalendarListMonth>
{

    public ArrayList<CalendarListMonth> months;

    public MonthListAdapter()
    {
        months = new ArrayList<>();
    }

    public final Object getItem(int index)
    {
        return months.get(index);
    }

    public final Object[] getSections()
    {
        return getSectionTitles();
    }

    public final int getCount()
    {
        return months.size();
    }

    /**
     * Rows are not selectable as list items; taps on days are handled inside MonthView.
     */
    public final boolean isEnabled(int position)
    {
        return false;
    }

    public final long getItemId(int index)
    {
        return index;
    }

    protected final void updateHeader(View sectionHeaderView, int sectionIndex, boolean isSticky)
    {
        TextView tvMonth = (TextView)sectionHeaderView.findViewById(R.id.tvMonth);
        if(isSticky)
        {
            // 0 is View.VISIBLE and 8 below is View.GONE; a non-sticky header hides its whole
            // container.
            sectionHeaderView.findViewById(R.id.llHeader).setVisibility(0);
            tvMonth.setVisibility(0);
            tvMonth.setText(getSectionTitles()[getSectionForPosition(sectionIndex)]);
        } else
        {
            sectionHeaderView.findViewById(R.id.llHeader).setVisibility(8);
        }
    }

    public final View getItemView(int position, View convertView, ViewGroup parent)
    {
        return (View)months.get(position);
    }

    public final void bindSectionHeader(View view, int position)
    {
        TextView tvMonth = (TextView)view.findViewById(R.id.tvMonth);
        tvMonth.setText(getSectionTitles()[getSectionForPosition(position)]);
    }

    public final int getPositionForSection(int sectionIndex)
    {
        // The index is clamped to the month range, and the loop then returns it unchanged: with 12
        // months, section 15 gives 11 and -2 gives 0; with no months it returns 0.
        if(sectionIndex < 0)
            sectionIndex = 0;
        if(sectionIndex >= months.size())
            sectionIndex = months.size() - 1;
        int position = 0;
        for(int i = 0; i < months.size(); i++)
        {
            if(sectionIndex == i)
                return position;
            position++;
        }

        return 0;
    }

    public final int getSectionForPosition(int position)
    {
        int weeksCount = 0;
        int rowStart = 0;
        for(; weeksCount < months.size(); weeksCount++)
        {
            // Each month occupies exactly one position, so position p gives section p; anything
            // outside 0 to size - 1 gives -1.
            if(position >= rowStart && position < rowStart + 1)
                return weeksCount;
            rowStart++;
        }

        return -1;
    }

    private String[] getSectionTitles()
    {
        String sectionTitles[] = new String[months.size()];
        for(int i = 0; i < months.size(); i++)
            sectionTitles[i] = ((CalendarListMonth)months.get(i)).title;

        return sectionTitles;
    }


}
