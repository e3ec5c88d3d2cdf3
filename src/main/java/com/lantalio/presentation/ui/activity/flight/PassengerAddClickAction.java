/*
 * Click action that disables the passenger-add row, then asks the presenter to open the passenger
 * list.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.utils.ClickAction;

final class PassengerAddClickAction implements ClickAction {
    	final OrderFillClickBinder binder;
		PassengerAddClickAction(OrderFillClickBinder binder) {
			this.binder = binder;
		}

		@Override
		public final void execute() {
			// The row is disabled before the list opens, and this action does not re-enable it.
			binder.activity.lltPassengerAdd.setEnabled(false);
			binder.activity.orderFillPresenter.openPassengerList();

		}
	}
