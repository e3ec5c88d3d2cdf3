/*
 * Fires on the Timer's background thread and hands off to the month's UI thread by posting a
 * LongPressAction.
 */
package com.lantalio.framework.calendar;

import java.util.TimerTask;

final class LongPressTask extends TimerTask
{
    final CalendarListMonth month;

    LongPressTask(CalendarListMonth month)
    {
        super();
        this.month = month;
    }

    @Override
    public final void run()
    {
        month.post(new LongPressAction(this));
    }
}
