/*
 * A tab item for a recently visited city. It is a centered TextView whose text color switches
 * between the primary color and gray according to its state. As a TabItem it reports its current
 * text as the title, itself as the view, and the stored city as the item data. That data is null
 * until setCity is called.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lantalio.data.bean.result.FlightSuggestCityResult;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;
import com.lantalio.qua.R;

/**
 * 最近访问城市item。
 */
public class HistoryItemView extends TextView implements TabItem {

    public HistoryItemView(final Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // The text uses the same icon font asset as the flight list header's separator.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/arrow.ttf"));
        int normalNavDeactivate = Color.parseColor("#888888");
        int normalNavActive = getResources().getColor(R.color.color_primary);
        // A ColorStateList uses the first row whose states all match. Pressed, selected or checked
        // while enabled gives the primary color, plain enabled gives gray, and the empty last row
        // catches disabled. Example: enabled and selected matches the second row, so the text is
        // primary.
        setTextColor(new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        }, new int[]{
                normalNavActive, normalNavActive, normalNavActive,
                normalNavDeactivate, normalNavDeactivate}));

        // These values are raw pixels, not dips: 30 px left and right, 4 px top and bottom.
        setPadding(30, 4, 30, 4);
        setGravity(Gravity.CENTER);
    }

    @Override
    public final String getTitle() {
        return getText().toString();
    }

    @Override
    public final View getView() {
        return this;
    }

    /** 城市。 */
    public FlightSuggestCityResult$City city;

    public void setCity(FlightSuggestCityResult$City city) {
        this.city = city;
    }

    @Override
    public final Object getItemData() {
        return city;
    }
}
