/*
 * Popup content for a map marker, inflated from one layout, with a name, a description line, a
 * score and a button. setData fills every field for a place and shows the button.
 * setMapLongPressedData reuses the same view for a long-pressed map spot: it shows a fixed title
 * and only the description.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.patch.R;

public class LandmarkPopView extends LinearLayout {
    private TextView tvHotelName,tvHotelDc,tvHotelScore;
    private View button;

    public LandmarkPopView(Context context) {
        super(context);
        initView(context);
    }

    public LandmarkPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pub_pat_landmark_popview, this,true);
        tvHotelName = (TextView) findViewById(R.id.pub_pat_tv_name);
        tvHotelDc = (TextView) findViewById(R.id.pub_pat_tv_dc);
        tvHotelScore = (TextView) findViewById(R.id.pub_pat_tv_score);
        button = findViewById(R.id.pub_pat_button1);
    }

    public void setData(String hotelName, String hotelDc,String hotelScore){
        // Names of 12 characters or more are cut to their first 12 characters plus an ellipsis, so
        // a name of exactly 12 characters also gets the ellipsis.
        tvHotelName.setText(hotelName.length() >= 12
                ? hotelName.subSequence(0, 12) + "…" : hotelName);
        tvHotelDc.setText(hotelDc);
        // A null score becomes the text "null分", but TextUtils.isEmpty treats null as empty, so
        // the line below hides it.
        tvHotelScore.setText(hotelScore + "分");
        tvHotelScore.setVisibility(TextUtils.isEmpty(hotelScore)?View.GONE:View.VISIBLE);
        tvHotelDc.setVisibility(!TextUtils.isEmpty(hotelDc)?View.VISIBLE:View.GONE);
        button.setVisibility(View.VISIBLE);
    }

    public void setMapLongPressedData(String hotelDc){
        tvHotelName.setText("目的地");
        tvHotelDc.setText(hotelDc);
        tvHotelDc.setVisibility(TextUtils.isEmpty(hotelDc)?View.GONE:View.VISIBLE);
        // The score and the button are hidden here, since a long-pressed point has neither.
        tvHotelScore.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
    }
}
