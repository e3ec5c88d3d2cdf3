package com.lantalio.presentation.ui.widget.calendar;

import java.util.TimerTask;

final class MonthTouchTask extends TimerTask
{
    final CalendarListMonth month;

    private MonthTouchTask(CalendarListMonth month)
    {
        super();
        this.month = month;
    }

    MonthTouchTask(CalendarListMonth month, byte marker)
    {
        this(month);
    }

    /**
     * Runs on the Timer's own thread, so the work is posted back to the view's thread.
     */
    public final void run()
    {
        month.post(new MonthPressRunnable(this));
    }
}
