/*
 * Draws a month's day cells and grid lines, and turns touches into long-press timing on the shared
 * CalendarListMonth. A down on a day not flagged past records that day as touchingDay and
 * schedules a LongPressTask for 150 ms later. An up or cancel sets isCancel and cancels the timer,
 * so a pending task's action stops short.
 */
package com.lantalio.framework.calendar;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

public class CalendarListMonth$MonthView extends View
{
    /**
     * Supplies the cells, listener and press state; it is dereferenced without a check, so it must
     * be set before measuring, drawing or touch.
     */
    CalendarListMonth month;

    protected CalendarListMonth$MonthView()
    {
        super(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the measured width and sets the height to the last cell's bottom rounded up, e.g.
        // 412.3 gives 413; the list must be non-empty and relies on its last cell being lowest.
        setMeasuredDimension(getMeasuredWidth(), (int) Math.ceil(month.days.get(month.days
                .size() - 1).bounds.bottom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
            for (DayCell day : month.days)
            {
                if(day.contains(event.getX(), event.getY())){
                    if(!day.hasFlag(DayCell.FLAG_PAST))
                    {
                        month.touchingDay = day;
                        // A fresh Timer for each press; isCancel is cleared so the delayed action
                        // proceeds unless an up or cancel arrives first.
                        month.timer = new Timer();
                        month.isCancel = false;
                        month.timer.schedule(new LongPressTask(month), 150L);
                    }
                    // Only the first cell containing the point is used, even when that cell is
                    // past.
                    break;
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            month.isCancel = true;
            if(month.timer != null){
                month.timer.cancel();
            }
            if(month.touchingDay!=null){
                if(month.touchingDay.contains(event.getX(), event.getY())){
                    DayClickListener listener = month.listener;
                    DayCell day = month.touchingDay;
                }
                else{
                    DayClickListener listener = month.listener;
                    DayCell day = month.touchingDay;
                }
                month.touchingDay = null;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case 4:
            month.isCancel = true;
            if(month.timer != null){
                month.timer.cancel();
            }
            DayClickListener listener = month.listener;
            DayCell day = month.touchingDay;
            break;
        }
        // Returning true consumes the down, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        for (int i = 0; i < month.days.size(); i++)
        {
            month.days.get(i).draw(canvas);
        }
        // Grid lines are drawn after the cells so they sit on top; drawLines reads four floats per
        // segment, so 28 floats give seven segments.
        canvas.drawLines(CalendarListMonth.POINTS_LINES, CalendarListMonth.pLine);
    }
}
