/*
 * Shows one calendar month as a vertical layout: a header inflated from a layout resource, then a
 * MonthView that draws every CalendarDay and measures its height from the last day's rectangle. On
 * touch down, MonthView finds the first day whose area holds the point. If that day lacks status
 * 2, it records the day and starts a 150 ms timer. On up, the listener's onDayClick runs only when
 * the finger is still inside that same day. The timer, isCancel and touchingDay are shared between
 * the outer class, MonthView and LongPressTask.
 */
package com.lantalio.widget.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lantalio.qua.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CalendarListMonth extends LinearLayout
{
    /**
     * One full-width, wrap-content LayoutParams instance shared by the header and every MonthView.
     */
    static LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    
    private static Paint linePaint = new Paint();

    /**
     * Runs once per class load, so this paint is shared by all instances.
     */
    static
    {
        linePaint.setColor(0xffc7ced4);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1.0f);
    }
    
    public ArrayList<CalendarDay> days = new ArrayList<CalendarDay>();
    CalendarDay touchingDay = null;
    public String monthTitle;
    private final MonthView monthView;
    public CalendarDayClickListener listener;
    Timer timer;
    boolean isCancel;
    /**
     * d becomes the days list, and o receives day clicks, so o must be set before any touch ends
     * on a day.
     */
    public CalendarListMonth(Activity c, String n, ArrayList<CalendarDay> d, CalendarDayClickListener o)
    {
        super(c);
        monthTitle = n;
        days = d;
        listener = o;
        setOrientation(VERTICAL);
        // The header is inflated with a null root, so lp supplies its layout params.
        this.addView(View.inflate(c, R.layout.activity_calendar_month_head, null), lp);
        monthView = new MonthView(c);
        this.addView(monthView);
        // Creating and then cancelling the timer leaves it non-null, so the cancel calls on up or
        // cancel work even before any press.
        timer = new Timer();
        timer.cancel();
    }

    public class MonthView extends View
    {
        public MonthView(Context context)
        {
            super(context);
            setLayoutParams(lp);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Keeps the measured width and sets the height to the last day's bottom rounded up;
            // for example, 312.4 gives 313. An empty days list throws here.
            setMeasuredDimension(getMeasuredWidth(), (int) Math.ceil(days.get(days.size() - 1).rect.bottom));
        }

        @Override
        public boolean onTouchEvent(MotionEvent e)
        {
            switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (CalendarDay d : days)
                {
                    // The first day containing the point ends the scan, even if it has status 2
                    // and is skipped.
                    if (d.contains(e.getX(), e.getY()))
                    {
                        if (!d.hasStatus(2))
                        {
                            touchingDay = d;
                            // A cancelled java.util.Timer rejects new tasks, so each press gets a
                            // fresh one.
                            timer = new Timer();
                            isCancel = false;
                            timer.schedule(new LongPressTask(), 150);
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // isCancel is set before cancelling, so a task that is already running sees it.
                isCancel = true;
                timer.cancel();
                touchingDay = null;
                break;
            case MotionEvent.ACTION_UP:
                isCancel = true;
                timer.cancel();
                if (touchingDay != null)
                {
                    // Lifting outside the day pressed, including over another day, only clears the
                    // pressed day.
                    if (touchingDay.contains(e.getX(), e.getY()))
                    {
                        listener.onDayClick(CalendarListMonth.this, touchingDay);
                    }
                    touchingDay = null;
                }
                break;
            }
            // Returns true for every action, including downs outside all days, so this view keeps
            // receiving the gesture.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            for(int i = 0; i < days.size(); ++i)
            {
                days.get(i).draw(canvas);
            }
        }
    }
    
    /**
     * Runs once on the timer thread 150 ms after a press. When neither up nor cancel has come, it
     * cancels itself and touches no view state.
     */
    private class LongPressTask extends TimerTask
    {

        @Override
        public void run()
        {
            if (!isCancel)
            {
                cancel();
            }
        }
        
    }

    public final void invalidateMonth()
    {
        // Redraws only the day grid, not the header.
        monthView.invalidate();
    }

    @Override
    public void getLocationOnScreen(int[] location)
    {
        // Reports the grid's position rather than the header's, so callers get coordinates that
        // line up with the day rectangles.
        monthView.getLocationOnScreen(location);
    }
}
