/*
 * Holds one month's day cells and click listener. Its month view writes the press state here on
 * touch, and the long-press task reads it. Grid-line points and their paint are static, so every
 * month shares them.
 */
package com.lantalio.framework.calendar;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

public class CalendarListMonth extends LinearLayout
{

    public ArrayList<DayCell> days;

    private static LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    static Paint pLine = new Paint();

    static
    {
        pLine.setColor(0xffc7ced4);
        pLine.setStyle(Paint.Style.FILL_AND_STROKE);
        pLine.setStrokeWidth(1.0F);
    }

    static float POINTS_LINES[] = new float[28];

    public DayClickListener listener;

    private CalendarListMonth$MonthView monthView;
    DayCell touchingDay;

    Timer timer;
    /**
     * Set false when a press starts and true on up or cancel; the posted long-press action checks
     * it.
     */
    boolean isCancel;

    protected CalendarListMonth()
    {
        super(null);
    }

    @Override
    public void getLocationOnScreen(int[] location)
    {
        if (monthView == null)
        {
            super.getLocationOnScreen(location);
            return;
        }
        // Reports the month view's position when there is one, otherwise this layout's own
        // position.
        monthView.getLocationOnScreen(location);
    }
}
