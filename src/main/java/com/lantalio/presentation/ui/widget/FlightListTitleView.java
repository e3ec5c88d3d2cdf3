/*
 * Header that shows a departure name and an arrival name around an arrow, plus a date line. The
 * constructor inflates the layout into this view and then ViewInjector fills the annotated fields.
 * setContent renders the separator in an icon font from the assets and picks a single or double
 * arrow string by trip type.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class FlightListTitleView extends LinearLayout  {

    @InjectView(id = R.id.tv_depart) private TextView tvDepart;
    @InjectView(id = R.id.tv_arrive) private TextView tvArrive;
    @InjectView(id = R.id.tv_seperator) private TextView tvSeperator;
    @InjectView(id = R.id.tv_date) public TextView tvDate;

    public FlightListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.inter_flight_list_center_area, this);
        // Injection comes after inflation because the fields name views that exist only in the
        // inflated layout.
        ViewInjector.inject(this);
    }

    public FlightListTitleView(Context context) {
        this(context, null);
    }

    public void setContent(String depart, String arrive, boolean isSingleTrip) {
        tvDepart.setText(depart);
        tvArrive.setText(arrive);
        // A new Typeface is loaded from the assets on every call; the separator text is then drawn
        // with that font.
        tvSeperator.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "iconfont/arrow.ttf"));
        tvSeperator.setIncludeFontPadding(false);
        // A value of true selects the single arrow string; false selects the double arrow string.
        tvSeperator.setText(isSingleTrip ? getContext().getString(R.string.inter_flight_single_arrow)
                                         : getContext().getString(R.string.inter_flight_double_arrow));
    }

    public void setTvDate(String s){
        tvDate.setText(s);
    }
}
