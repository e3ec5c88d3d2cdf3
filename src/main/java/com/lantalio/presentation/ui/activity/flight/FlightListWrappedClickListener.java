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
        // The wrapped listener runs first, so its effects are in place before the header, tabs and
        // selection are reset.
        listener.onClick(v);
        // The cast requires this listener to be attached only to TextViews; any other view throws
        // ClassCastException.
        FlightListActivity.access$2800(activity, (TextView) v);
        activity.resetHeader();
        activity.collapseTabs();
        activity.clearSelection();
        activity.mRecyclerView.setRefreshing(true);
        activity.refresh(false);
    }
}
