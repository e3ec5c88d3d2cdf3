/*
 * Confirms the valid-date picker by storing the chosen month as a Calendar in the valid-date
 * field's tag and showing it as month/year text.
 */
package qunar.sdk.pay.view.customview;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import qunar.sdk.pay.utils.CalendarUtils;

class DatePickerConfirmListener implements DialogInterface.OnClickListener
{
    final NeedPayView   view;
    final DatePicker    picker;
 
    DatePickerConfirmListener(NeedPayView needpayview, DatePicker datepicker)
    {
        view = needpayview;
        picker = datepicker;
    }
    
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        Calendar calendar = Calendar.getInstance();
        // Only year and month are taken, and the day is pinned to 1; the picker's zero-based month
        // matches Calendar's, so month index 0 is shown as 01.
        calendar.set(picker.getYear(), picker.getMonth(), 1);
        view.validDate.getEditContent().setTag(calendar);
        view.validDate.getEditContent().setText(CalendarUtils.format(calendar, "MM/yy"));
    }
}
