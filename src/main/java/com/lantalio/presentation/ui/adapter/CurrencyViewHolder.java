/*
 * Holder for one currency row: title, name, symbol and check mark views.
 */
package com.lantalio.presentation.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;

/**
 * ViewInjector.inject fills these fields in CurrencyAdapter.createView using the ids below.
 */
public final class CurrencyViewHolder {
    @InjectView(id = R.id.currency_item_title)
    public TextView title;

    @InjectView(id = R.id.currency_item_name)
    public TextView name;

    @InjectView(id = R.id.currency_item_symbol)
    public TextView symbol;

    /**
     * Tinted with color_primary in createView; visible only on the selected row.
     */
    @InjectView(id = R.id.currency_item_checked)
    public ImageView checked;
}
