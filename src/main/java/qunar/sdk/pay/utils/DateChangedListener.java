/*
 * Keeps a DatePicker inside a date range where the platform sets no limits, snapping the picker
 * back to the nearest bound whenever a chosen day falls outside it.
 */
package qunar.sdk.pay.utils;

import android.widget.DatePicker;

import java.util.Calendar;

final class DateChangedListener implements DatePicker.OnDateChangedListener {
    final Calendar minDate;
    final Calendar maxDate;

    DateChangedListener(Calendar minDate, Calendar maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear,
                                    int dayOfMonth) {
        // Calendar.getInstance carries the current time of day, so the checks compare full
        // instants, not bare dates; monthOfYear is zero-based like Calendar.MONTH.
        Calendar instance = Calendar.getInstance();
        instance.set(year, monthOfYear, dayOfMonth);
        // Re-initializing with this same listener keeps clamping active for later changes; a null
        // bound leaves that side open.
        if (minDate != null && minDate.after(instance))
            view.init(minDate.get(Calendar.YEAR),
                    minDate.get(Calendar.MONTH),
                    minDate.get(Calendar.DAY_OF_MONTH), this);
        if (maxDate != null && instance.after(maxDate))
            view.init(maxDate.get(Calendar.YEAR),
                    maxDate.get(Calendar.MONTH),
                    maxDate.get(Calendar.DAY_OF_MONTH), this);
    }
}
