/*
 * Draws a month's day cells and turns touches on them into day clicks. A press on a cell without
 * flag 2 records that cell and starts a 150ms timer. Releasing inside the same cell calls the
 * month's listener, and cancel or outside events clear the press.
 */
package com.lantalio.presentation.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.Timer;

public class MonthView extends View
{
    final CalendarListMonth month;

    public MonthView(CalendarListMonth month, Context context)
    {
        super(context);
        this.month = month;
        setLayoutParams(CalendarListMonth.lp);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is the bottom of the last day rounded up, so days must not be empty: a bottom
        // of 923.4 gives 924.
        int h = (int)Math.ceil(((CalendarDay)month.days.get(month.days.size() - 1)).bounds.bottom);
        setMeasuredDimension(getMeasuredWidth(), h);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                Iterator iterator = month.days.iterator();
                CalendarDay curDay;
                do
                {
                    // A touch outside every cell is still consumed but starts no press.
                    if(!iterator.hasNext())
                        return true;
                    curDay = (CalendarDay)iterator.next();
                } while(!curDay.contains(event.getX(), event.getY()));
                if(!curDay.hasFlag(2))
                {
                    month.touchingDay = curDay;
                    month.timer = new Timer();
                    month.isCancel = false;
                    month.timer.schedule(new MonthTouchTask(month), 150L);
                }
                break;

            case MotionEvent.ACTION_UP:
                // The cancel flag is set before the timer is cancelled, so a MonthPressRunnable
                // that was already posted finds the press cancelled.
                month.isCancel = true;
                month.timer.cancel();
                if(month.touchingDay != null)
                {
                    if(month.touchingDay.contains(event.getX(), event.getY()))
                        month.listener.onDayClick(month, month.touchingDay);
                    month.touchingDay = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            {
                month.isCancel = true;
                month.timer.cancel();
                month.touchingDay = null;
                break;
            }
        }
        // Returning true for every event keeps the later move and up events coming to this view.
        return true;
    }

    protected void onDraw(Canvas canvas)
    {
        for(int i = 0; i < month.days.size(); i++)
            ((CalendarDay)month.days.get(i)).draw(canvas);

    }
}
