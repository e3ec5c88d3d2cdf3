/*
 * Runs on the UI thread once the press delay ends and, unless the press was cancelled, reads the
 * month's listener and touched day.
 */
package com.lantalio.presentation.ui.widget.calendar;

final class MonthPressRunnable implements Runnable
{
    final MonthTouchTask task;

    MonthPressRunnable(MonthTouchTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        if(!task.month.isCancel)
        {
            OnDayClickListener listener = task.month.listener;
            CalendarDay day = task.month.touchingDay;
        }
    }
}
