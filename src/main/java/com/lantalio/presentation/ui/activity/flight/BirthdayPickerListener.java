/*
 * Handles the positive button of the birthday date dialog: it writes the picked date into
 * tvBirthday as yyyy-MM-dd, then re-checks whether the form can be submitted.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.lantalio.tools.DateTimeUtils;

import java.util.Calendar;

final class BirthdayPickerListener implements DialogInterface.OnClickListener {
    	final PassengerAddActivity activity;
		final DatePicker picker;
		BirthdayPickerListener(PassengerAddActivity activity, DatePicker picker) {
			this.activity = activity;
			this.picker = picker;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			Calendar calendar = DateTimeUtils.getCurrentDateTime();
			// The Calendar starts from the current date-time and only year, month and day are
			// replaced. DatePicker months are zero-based like Calendar's, so 1990, 2, 7 prints as
			// 1990-03-07.
			calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
			activity.tvBirthday.setText(DateTimeUtils.printCalendarByPattern(calendar, "yyyy-MM-dd"));
			// This runs after setText so the submit check sees the new birthday.
			activity.refreshSubmitState();
		}
	}
