/*
 * Holds the views of one order card: header fields that ViewInjector fills from their @InjectView
 * ids, and the two leg panels with their per-leg view groups, which onCreateViewHolder assigns by
 * hand.
 */
package com.lantalio.presentation.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.presentation.ui.widget.OtaItemView;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;

import java.util.List;

public final class FlightOrderViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.tv_depart_city)
    TextView departCity;

    @InjectView(R.id.tv_arrive_city)
    TextView arriveCity;

    @InjectView(R.id.tv_symbol)
    TextView symbol;

    @InjectView(R.id.tv_ticket_status)
    TextView ticketStatus;

    @InjectView(R.id.llt_top)
    LinearLayout topLayout;

    OtaItemView firstItem;
    OtaItemView secondItem;
    /**
     * Index 0 belongs to the first panel and index 1 to the second.
     */
    List<FlightSegmentViews> segments;

    public FlightOrderViewHolder(View itemView) {
        super(itemView);
    }
}
