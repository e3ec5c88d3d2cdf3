/*
 * Click handler for local order rows; it reports the holder's position at click time to the
 * adapter's listener.
 */
package com.lantalio.presentation.ui.adapter;

import android.view.View;

final class LocalOrderClickListener implements View.OnClickListener {

    final FlightOrderAdapter adapter;
    final FlightOrderViewHolder viewHolder;

    LocalOrderClickListener(FlightOrderAdapter adapter, FlightOrderViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onItemSelected(viewHolder.getAdapterPosition());
    }
}
