/*
 * Shows a route title as depart and arrive text around an icon-font separator, inflated from the
 * center-area layout. The constructors inflate and inject once, and setContent fills the two texts
 * and chooses the separator glyph.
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

public class OtaTitleView extends LinearLayout{

    @InjectView(R.id.tv_depart)
    private TextView tvDepart;
    @InjectView(R.id.tv_arrive)
    private TextView tvArrive;
    @InjectView(R.id.tv_seperator)
    private TextView tvSeperator;

    public OtaTitleView(Context context) {
        this(context,null);
    }

    public OtaTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.inter_flight_ota_center_area,this);
        ViewInjector.inject(this);
    }

    public void setContent(String depart,String arrive,boolean isTranfer){
        tvDepart.setText(depart);
        tvArrive.setText(arrive);
        // The font is loaded from assets again on every call, and font padding is turned off for
        // the glyph.
        tvSeperator.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "iconfont/arrow.ttf"));
        tvSeperator.setIncludeFontPadding(false);
        // A transfer route gets the single arrow, and any other route gets the double arrow.
        tvSeperator.setText(isTranfer ? getContext().getString(R.string.inter_flight_single_arrow) : getContext().getString(R.string.inter_flight_double_arrow));
    }

}
