/*
 * Click action that opens CountryCodeActivity for a result, using request code 4.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.utils.ClickAction;

final class CountryCodeClickAction implements ClickAction {
    	final OrderFillClickBinder binder;
		CountryCodeClickAction(OrderFillClickBinder binder) {
			this.binder = binder;
		}

		@Override
		public final void execute() {
			// The result handler must match request code 4 to receive the chosen code.
			binder.activity.startActivityForResult(CountryCodeActivity.class, null, 4);
		}
	}
