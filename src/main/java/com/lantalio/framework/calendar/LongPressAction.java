/*
 * Runs on the month's UI thread after the delay and reads the listener and touched day only if no
 * up or cancel has set isCancel.
 */
package com.lantalio.framework.calendar;

final class LongPressAction implements Runnable
{
    final LongPressTask task;

    LongPressAction(LongPressTask longpresstask)
    {
        task = longpresstask;
    }

    @Override
    public final void run()
    {
        if(!task.month.isCancel){
            DayClickListener listener = task.month.listener;
            DayCell day = task.month.touchingDay;
        }
    }
}
