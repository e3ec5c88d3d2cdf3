package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

final class FilterActionClickListener implements View.OnClickListener {

    final FilterActivity activity;

    FilterActionClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Resets every filter; the clicked view is not passed on.
        activity.resetFilters();
    }
}
