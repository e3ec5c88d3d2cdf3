/*
 * Sends every change of the city search text to the activity; a submitted query gets no extra
 * handling here.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.support.v7.widget.SearchView;

final class CitySearchListener implements SearchView.OnQueryTextListener {
    	final CityActivity activity;
		CitySearchListener(CityActivity activity) {
			this.activity = activity;
		}

		@Override
		public final boolean onQueryTextSubmit(String query) {
			return false;
		}

		@Override
		public final boolean onQueryTextChange(String query) {
			// Returning false leaves the SearchView's default handling in place.
			activity.onSearchTextChanged(query);
			return false;
		}
	}
