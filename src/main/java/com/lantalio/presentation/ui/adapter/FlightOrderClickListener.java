/*
 * Click handler for server order rows that passes the holder's adapter position to the adapter's
 * OrderItemListener.
 */
package com.lantalio.presentation.ui.adapter;

import android.view.View;

final class FlightOrderClickListener implements View.OnClickListener {

    final FlightOrderAdapter adapter;
    final FlightOrderViewHolder viewHolder;

    FlightOrderClickListener(FlightOrderAdapter adapter, FlightOrderViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time and may be RecyclerView.NO_POSITION.
        adapter.listener.onItemSelected(viewHolder.getAdapterPosition());
    }

}
