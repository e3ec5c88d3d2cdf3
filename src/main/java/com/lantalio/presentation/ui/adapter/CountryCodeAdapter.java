/*
 * Sectioned list of countries with their codes, built on SectionAdapter. Each row shows cname and
 * prenum with a plus sign, plus a divider unless it ends its section. updateHeader shows the
 * section title inline on a section's first row, and bindSectionHeader writes it into a separate
 * header view.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.data.bean.result.CountryPrenumInfo;
import com.lantalio.qua.R;

public final class CountryCodeAdapter extends SectionAdapter<CountryPrenumInfo> {

    private Context context;

    @Override
    public final void onHeaderChanged(String n) {
        selectedCode = n;
    }

    private String selectedCode;

    public CountryCodeAdapter(Context context) {
        this.context = context;
    }


    @Override
    protected final void updateHeader(View view, int position, boolean isFirst) {
        // isFirst marks a section's first row; other rows hide the inline header, so a recycled
        // view drops one it showed before.
        if (isFirst) {
            view.findViewById(R.id.llt_header).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_header)).setText(getSectionTitles()[getSectionForPosition(position)]);
        } else {
            view.findViewById(R.id.llt_header).setVisibility(View.GONE);
        }
    }

    @Override
    public final View getItemView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.country_code_item, parent, false);
        }
        // E.g. prenum 44 is shown as "+44".
        CountryPrenumInfo item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_body)).setText(item.cname);
        ((TextView) view.findViewById(R.id.tv_country_code)).setText("+" + item.prenum);
        view.findViewById(R.id.v_line).setVisibility(isLastInSection(position) ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public final void bindSectionHeader(View view, int position) {
        TextView header = (TextView) view.findViewById(R.id.tv_header);
        String title = getSectionTitles()[getSectionForPosition(position)];
        // Skipped when the given view has no tv_header.
        if (header != null) header.setText(title);
    }
}
