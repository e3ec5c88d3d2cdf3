/*
 * Stacks an inflated month header above a MonthView that draws the given day cells. The layout
 * also carries the touch state that MonthView writes and that the timer task and its runnable
 * read: the touched day, the press timer and the cancel flag.
 */
package com.lantalio.presentation.ui.widget.calendar;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.lantalio.qua.R;

import java.util.ArrayList;
import java.util.Timer;

public class CalendarListMonth extends LinearLayout
{
    public String title;
    public ArrayList<CalendarDay> days;
    public OnDayClickListener listener;
    /**
     * Shared by the header and by MonthView, so both fill the width and wrap their height.
     */
    static LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    private final MonthView monthView;
    private static Paint pLine = new Paint();

    CalendarDay touchingDay;

    static
    {
        pLine.setColor(-3682604);
        pLine.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        pLine.setStrokeWidth(1.0F);
    }

    Timer timer;
    boolean isCancel;

    public CalendarListMonth(Activity act, String title, ArrayList<CalendarDay> days, OnDayClickListener listener)
    {
        super(act);
        touchingDay = null;
        this.days = new ArrayList<>();
        this.title = title;
        this.days = days;
        this.listener = listener;
        setOrientation(VERTICAL);
        View calendar_month_head = View.inflate(act, R.layout.activity_calendar_month_head, null);
        addView(calendar_month_head, lp);
        monthView = new MonthView(this, act);
        addView(monthView);
        // Created here, already cancelled, so that an up or cancel event arriving before any down
        // can still cancel it.
        timer = new Timer();
        timer.cancel();
    }

    /**
     * Invalidates only the grid, so changes to day flags show on the next draw.
     */
    public final void refresh()
    {
        monthView.invalidate();
    }

    /**
     * Reports the grid's position rather than this layout's, so the header is left out.
     */
    public void getLocationOnScreen(int location[])
    {
        monthView.getLocationOnScreen(location);
    }
}
