/*
 * Sectioned country list built on SectionAdapter. Each row shows nameZh, country2Code and nameEN,
 * plus a divider unless the row ends its section. A check mark appears when the row's country2Code
 * equals selectedCode, which onHeaderChanged sets. updateHeader shows the section title inline
 * only on a section's first row, and bindSectionHeader writes the same title into a separate
 * header view.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.data.bean.result.Country;
import com.lantalio.qua.R;

/**
 * 国家选择器适配器
 */
public final class CountryAdapter extends SectionAdapter<Country> {

    private Context context;

    @Override
    public final void onHeaderChanged(String n) {
        selectedCode = n;
    }

    private String selectedCode;

    public CountryAdapter(Context context) {
        this.context = context;
    }


    @Override
    protected final void updateHeader(View view, int position, boolean isFirst) {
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
            view = LayoutInflater.from(context).inflate(R.layout.country_item, parent, false);
        }
        // E.g. nameZh "X", country2Code "FR" and nameEN "France" give "X (FR.France)".
        Country item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_body)).setText(item.nameZh + " (" + item.country2Code + "." + item.nameEN + ")");
        view.findViewById(R.id.v_line).setVisibility(isLastInSection(position) ? View.GONE : View.VISIBLE);
        // While selectedCode is null or empty, the check mark's visibility is left untouched.
        if (!TextUtils.isEmpty(selectedCode)) {
            view.findViewById(R.id.iv_checked).setVisibility(selectedCode.equals(item.country2Code) ? View.VISIBLE : View.INVISIBLE);
        }
        return view;
    }

    @Override
    public final void bindSectionHeader(View view, int position) {
        TextView header = (TextView) view.findViewById(R.id.tv_header);
        String title = getSectionTitles()[getSectionForPosition(position)];
        // The given view may lack tv_header, in which case no title is set.
        if (header != null) header.setText(title);
    }
}
