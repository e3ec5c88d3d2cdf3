/*
 * Holds one city row's views, looked up once in CityAdapter.getView and stored as the row's tag.
 */
package com.lantalio.presentation.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CityViewHolder {
    TextView cityName;
    View shortLine;
    View fullLine;
    View titleContainer;
    TextView titleText;
    ImageView logoView;

}
