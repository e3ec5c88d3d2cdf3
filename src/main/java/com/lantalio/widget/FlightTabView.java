/*
 * Filter tab that inflates fragment_filter_tab_view into itself and shows a title, an optional
 * icon and a selection marker. The XML constructor reads text, icon, background and marker
 * settings from the filter_tab_view styleable before init applies them; the code constructor skips
 * them and sets title and id after inflation. setOnClickAction marks the tab and its title
 * selected together.
 */
package com.lantalio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.Styleables;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.utils.inject.ViewInjector;
import com.lantalio.qua.R;
import com.lantalio.widget.fragment.FilterTabAction;

public class FlightTabView extends RelativeLayout implements FilterTabAction {

	private int mTxtDefault;
	private int mIconDefault;
	private int mBgDefault;
	private boolean mDraw;

	@ViewInject(R.id.filter_txt)
	public TextView titleView;
	@ViewInject(R.id.iv_filter)
	ImageView iconView;
	@ViewInject(R.id.filter_tab_selected)
    private ImageView mTab;

	public FlightTabView(Context context, int id, String txt) {
		super(context);
		init(context);
		// Must follow init, since titleView is only injected there.
		titleView.setText(txt);
		setId(id);
	}

	public FlightTabView(Context context, AttributeSet attr) {
		super(context, attr);
		// Indexes 0 to 3 follow the attribute order of Styleables.filter_tab_view; a missing
		// attribute gives 0 or false, which init then ignores.
		if (attr != null) {
			TypedArray ar = context.obtainStyledAttributes(attr,
					Styleables.filter_tab_view);
			mTxtDefault = ar.getResourceId(0, 0);
			mIconDefault = ar.getResourceId(1, 0);
			mBgDefault = ar.getResourceId(2, 0);
			mDraw = ar.getBoolean(3, false);
			ar.recycle();
		}
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.fragment_filter_tab_view,
				this);
		ViewInjector.inject(this);
		// Set resource ids are positive, so the 0 default skips the override and keeps the
		// layout's own text, icon or background.
		if (mTxtDefault > 0) {
			titleView.setText(mTxtDefault);
		}
		if (mIconDefault > 0) {
			iconView.setImageDrawable(getResources().getDrawable(mIconDefault));
			iconView.setVisibility(View.VISIBLE);
		}
		if (mBgDefault > 0) {
			setBackgroundResource(mBgDefault);
		}
		if (mDraw) {
			mTab.setVisibility(View.VISIBLE);
		}
	}

	public final void setTabVisible(final boolean visibility) {
		if (visibility) {
			mTab.setVisibility(View.VISIBLE);
		} else {
			mTab.setVisibility(View.GONE);
		}
	}

    @Override
    public void setOnClickAction(boolean onClick) {
        titleView.setSelected(onClick);
        setSelected(onClick);
    }

}
