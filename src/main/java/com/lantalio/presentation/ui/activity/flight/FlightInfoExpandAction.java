package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.utils.ClickAction;
import com.lantalio.utils.LocaleEventLogger;

/**
 * Opens the tgq rules through presenter2 and logs the expand event.
 */
final class FlightInfoExpandAction implements ClickAction {
    	final OrderFillClickBinder binder;
		FlightInfoExpandAction(OrderFillClickBinder binder) {
			this.binder = binder;
		}

		@Override
		public final void execute() {
			binder.activity.presenter2.openTgqRules();
            LocaleEventLogger.logEventWithLocale("OrderFillFlightInfoExpand");
		}
	}
