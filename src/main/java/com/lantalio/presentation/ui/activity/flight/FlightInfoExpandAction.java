package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.utils.ClickAction;
import com.lantalio.utils.LocaleEventLogger;

/**
 * Opens the tgq rules through orderFillPresenter and logs the expand event.
 */
final class FlightInfoExpandAction implements ClickAction {
    	final OrderFillClickBinder binder;
		FlightInfoExpandAction(OrderFillClickBinder binder) {
			this.binder = binder;
		}

		@Override
		public final void execute() {
			binder.activity.orderFillPresenter.openTgqRules();
            LocaleEventLogger.logEventWithLocale("OrderFillFlightInfoExpand");
		}
	}
