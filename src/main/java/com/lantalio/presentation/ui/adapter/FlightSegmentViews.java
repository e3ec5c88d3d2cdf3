/*
 * Holds the views inside one leg panel, looked up once in onCreateViewHolder so binding reuses
 * them.
 */
package com.lantalio.presentation.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class FlightSegmentViews {
    TextView date;

    ImageView airlineImage;
    ImageView arrowLine;

    TextView airline;
    TextView departTime;
    TextView arriveTime;
    TextView costTime;

    TextView departAirport;
    TextView transferAirport;
    TextView arriveAirport;
    TextView datePrefix;

    TextView shareText;

    public View divider;
}
