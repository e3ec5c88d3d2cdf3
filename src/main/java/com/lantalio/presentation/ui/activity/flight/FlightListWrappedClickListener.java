package com.lantalio.presentation.ui.activity.flight;

import android.view.View;
import android.widget.TextView;

final class FlightListWrappedClickListener implements View.OnClickListener {

    final FlightListActivity activity;
    final View.OnClickListener listener;

    FlightListWrappedClickListener(FlightListActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // The wrapped listener runs first, so its effects are in place before the list is reset.
        listener.onClick(v);
        // The cast requires this listener to be attached only to TextViews; any other view throws
        // ClassCastException.
        FlightListActivity.highlightSortView(activity, (TextView) v);
        activity.clearList();
        activity.mRecyclerView.setRefreshing(true);
        activity.reloadFlights(false);
    }
}
