/*
 * Click action that asks OrderFillActivity to open its popup window.
 */
package com.lantalio.presentation.ui.activity.flight;

import com.lantalio.utils.ClickAction;

final class WarmTipClickAction implements ClickAction {
      	final OrderFillClickBinder binder;
		WarmTipClickAction(OrderFillClickBinder binder) {
			this.binder =binder;
		}

		@Override
		public final void execute() {
			binder.activity.openPopWindow();
		}
	}
