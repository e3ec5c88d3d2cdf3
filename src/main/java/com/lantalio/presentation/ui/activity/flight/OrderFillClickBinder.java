/*
 * Binds click targets of OrderFillActivity to actions. The ClickActionDispatcher base routes
 * clicks through the actions registered in performAction, and each click first refreshes the
 * activity.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

import com.lantalio.qua.R;
import com.lantalio.utils.ClickActionDispatcher;

final class OrderFillClickBinder extends ClickActionDispatcher {
	final OrderFillActivity activity;
    OrderFillClickBinder(OrderFillActivity activity) {
		this.activity = activity;
    }

    @Override
    final protected void performAction() {
        // Each view id maps to one action. An id not listed here gets no action from this binder.
        registerAction(R.id.llt_flight_item, new FlightInfoExpandAction(this));
        registerAction(R.id.tv_contact_prenum, new CountryCodeClickAction(this));
        registerAction(R.id.llt_add, new PassengerAddClickAction(this));
        registerAction(R.id.btn_submit, new SubmitClickAction(this));
        registerAction(R.id.inter_flight_top_warm_tip_layout, new WarmTipClickAction(this));
    }

	@Override
	public final void onClick(View v) {
		// refresh runs before the base class dispatches the click, so each action sees the
		// refreshed state.
		activity.refresh();
		super.onClick(v);
	}
}
