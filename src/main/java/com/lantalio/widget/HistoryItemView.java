/*
 * TextView that serves as a list item for a city: it holds a FlightSuggestCityResult$City as its
 * data, returns its text as the label and itself as the view, and sets its font, colors, padding
 * and gravity in code.
 */
package com.lantalio.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lantalio.bean.result.FlightSuggestCityResult$City;

public class HistoryItemView extends TextView implements ListItemView {

	public FlightSuggestCityResult$City city;

	@Override
	public final String getLabel() {
		return getText().toString();

	}

	public void setCity(FlightSuggestCityResult$City city) {
		this.city = city;
	}
	
	@Override
    public final Object getData() {
        return city;
    }

	public HistoryItemView(Context context) {
		super(context);
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
		// The font is loaded from assets on every construction.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),
				"iconfont/arrow.ttf");
		setTypeface(typeface);
		int normal = Color.parseColor("#888888");
		int hover = Color.parseColor("#1ba9ba");
		// State sets are matched in order and the first match wins, so pressed, selected or
		// checked enabled items get hover and other enabled ones get normal; the empty last set
		// matches all remaining, disabled, states.
		ColorStateList list = new ColorStateList(new int[][] {
		// pressed
				new int[] { android.R.attr.state_pressed,
						android.R.attr.state_enabled },
				// selected
				new int[] { android.R.attr.state_selected,
						android.R.attr.state_enabled },
				// checked
				new int[] { android.R.attr.state_checked,
						android.R.attr.state_enabled },
				// enabled
				new int[] { android.R.attr.state_enabled },// just enabled
				// disabled
				new int[] /* disabled */{} }, new int[] { hover, hover, hover,
				normal, normal });
		setTextColor(list);
		// setPadding takes pixels, so this spacing does not scale with screen density, unlike the
		// 16 dip text size.
		setPadding(30, 4, 30, 4);
		setGravity(Gravity.CENTER);
	}

	@Override
	public final View asView() {
		return this;
	}
}
