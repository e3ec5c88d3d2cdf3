/*
 * Fills a container view with one flight's details by handing the stored FInfos and the activity
 * to OtaItemViewUtils.fillFlightInfos.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.ViewGroup;

import com.lantalio.data.bean.FInfos;
import com.lantalio.utils.ContentFiller;
import com.lantalio.utils.OtaItemViewUtils;

final class FlightInfoViewBinder implements ContentFiller {
    	final OrderFillActivity activity;
		/**
		 * These are set once in the constructor, and every fillContent call renders them into the
		 * container it is given.
		 */
		final FInfos flightInfos;
		FlightInfoViewBinder(OrderFillActivity activity, FInfos info) {
			this.activity = activity;
			this.flightInfos = info;
		}

		@Override
		public final void fillContent(ViewGroup container) {
			OtaItemViewUtils.fillFlightInfos(activity, flightInfos, container);
		}
	}
