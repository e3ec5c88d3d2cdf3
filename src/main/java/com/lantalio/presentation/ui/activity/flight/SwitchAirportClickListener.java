/*
 * Forwards a click on another view to switchAirport via performClick, which toggles the switch and
 * runs its listeners.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

final class SwitchAirportClickListener implements View.OnClickListener {

    final FilterActivity activity;

    SwitchAirportClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.switchAirport.performClick();
    }
}
