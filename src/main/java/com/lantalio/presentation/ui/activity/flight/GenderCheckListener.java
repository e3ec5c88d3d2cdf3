/*
 * Reacts to a gender choice: it refreshes the activity, moves focus to the radio group, re-checks
 * the submit state, logs the event and recolours the gender label.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.widget.RadioGroup;

import com.lantalio.qua.R;
import com.lantalio.utils.LocaleEventLogger;

final class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
    	final PassengerAddActivity activity;
		GenderCheckListener(PassengerAddActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onCheckedChanged(RadioGroup group, int checkedId) {
			activity.refresh();
			// Focus moves to the group, so a text field that had focus loses it and its focus
			// listener runs.
			activity.rgGender.requestFocus();
			activity.refreshSubmitState();
			LocaleEventLogger.logEventWithLocale((activity.prefix + "PassengerGender" + activity.suffix));
			// Whichever option is chosen, the label is set to color_primary.
			activity.tvGender.setTextColor(activity.getResources().getColor(R.color.color_primary));
		}
	}
