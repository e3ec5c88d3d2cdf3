/*
 * Click action for the submit button: it cleans up the contact email, runs the presenter's
 * validation and submit, and logs OrderFillSubmit.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.utils.ClickAction;
import com.lantalio.utils.LocaleEventLogger;

final class SubmitClickAction implements ClickAction {
    	final OrderFillClickBinder binder;
		SubmitClickAction(OrderFillClickBinder binder) {
			this.binder = binder;
		}

		@Override
		public final void execute() {
			binder.activity.etContactEmail.setText(binder.activity.etContactEmail.getText().toString().trim().replaceAll("＠", "@"));
			binder.activity.orderFillPresenter.validateAndSubmit();
            LocaleEventLogger.logEventWithLocale("OrderFillSubmit");
		}
	}
