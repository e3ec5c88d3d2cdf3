/*
 * Fires on the Timer thread after the press delay and posts a MonthPressRunnable to the month's UI
 * thread.
 */
package com.lantalio.presentation.ui.widget.calendar;

import java.util.TimerTask;

final class MonthTouchTask extends TimerTask
{
    final CalendarListMonth month;

    MonthTouchTask(CalendarListMonth month)
    {
        super();
        this.month = month;
    }

    public final void run()
    {
        month.post(new MonthPressRunnable(this));
    }
}
