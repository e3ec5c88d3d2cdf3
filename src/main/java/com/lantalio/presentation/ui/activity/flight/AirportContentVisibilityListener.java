/*
 * Shows FilterActivity's airport content while the button is checked and sets it to GONE when
 * unchecked, so the hidden content takes no layout space.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;
import android.widget.CompoundButton;

final class AirportContentVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final FilterActivity activity;

    AirportContentVisibilityListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.lltAirportContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
