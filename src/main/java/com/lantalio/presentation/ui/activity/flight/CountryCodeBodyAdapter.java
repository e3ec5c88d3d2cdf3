/*
 * Array adapter for the country calling code list. Each row shows the country name and its
 * dialling prefix with a leading plus sign.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.qua.R;

final class CountryCodeBodyAdapter extends ArrayAdapter<CountryPrenumInfo> {

    /**
     * The layout ID goes to the superclass, but getView below inflates rows itself and never
     * relies on ArrayAdapter's default binding.
     */
    CountryCodeBodyAdapter(CountryCodeActivity countrycodeactivity, Context context1) {
        super(context1, R.layout.country_code_item_body);
        activity = countrycodeactivity;
    }



    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        View view1;
        // A recycled row is reused as is, and a new one is inflated only when none is offered.
        if (view == null) {
            view1 = LayoutInflater.from(getContext()).inflate(R.layout.country_code_item_body, viewgroup, false);
        } else {
            view1 = view;
        }
        // For example, a prenum of 44 is shown as "+44" in the code column.
        CountryPrenumInfo countryprenuminfo = getItem(i);
        ((TextView) view1.findViewById(R.id.tv_body)).setText(countryprenuminfo.cname);
        ((TextView) view1.findViewById(R.id.tv_country_code)).setText((new StringBuilder()).append("+").append(countryprenuminfo.prenum).toString());
        return view1;
    }

    final com.lantalio.presentation.ui.activity.flight.CountryCodeActivity activity;
}
