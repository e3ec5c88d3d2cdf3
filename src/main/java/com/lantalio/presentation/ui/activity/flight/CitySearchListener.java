package com.lantalio.presentation.ui.activity.flight;

import android.support.v7.widget.dc;

final class CitySearchListener implements dc {
    	final CityActivity activity;
		CitySearchListener(CityActivity activity) {
			this.activity = activity;
		}

		@Override
		public final boolean a(String query) {
			// Passes each query to the activity's city search and returns false.
			activity.searchCity(query);
			return false;
		}
	}
