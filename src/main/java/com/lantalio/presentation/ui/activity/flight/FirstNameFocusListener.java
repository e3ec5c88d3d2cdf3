/*
 * Uppercases the passenger's first name each time the field gains or loses focus, then refreshes
 * the submit state. It logs an event only when the field gains focus.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

import com.lantalio.utils.LocaleEventLogger;

import java.util.Locale;

final class FirstNameFocusListener implements View.OnFocusChangeListener {
    	final PassengerAddActivity activity;
		FirstNameFocusListener(PassengerAddActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onFocusChange(View v, boolean hasFocus) {
			// Locale.ENGLISH keeps the case mapping the same whatever the device locale is, for
			// example "li" becomes "LI".
			activity.etFirstName.setText(activity.etFirstName.getText().toString().toUpperCase(Locale.ENGLISH));
			activity.refreshSubmitState();
			if (hasFocus) {
				LocaleEventLogger.logEventWithLocale(activity.prefix + "PassengerFirstName" + activity.suffix);
			}	
		}
	}
