/*
 * List of currency rows built on TypedViewAdapter. createView inflates a row and injects a
 * CurrencyViewHolder as its tag. bindView fills the holder from the row's string plus symbol and
 * name arrays loaded from resources. A check mark appears on the row whose position equals
 * selected.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.presentation.ui.adapter.base.TypedViewAdapter;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.inject.ViewInjector;

import java.util.Arrays;
import java.util.List;

public final class CurrencyAdapter extends TypedViewAdapter {

    private int selected;
    private List<String> symbols;
    private List<String> names;

    public CurrencyAdapter(Context context, List<String> bodies, int selected) {
        super(context, bodies);
        this.selected = selected;
        // Symbols and names are matched to rows by position, so each array needs at least as many
        // entries as bodies or get throws.
        symbols = Arrays.asList(context.getResources().getStringArray(R.array.currency_symbol));
        names = Arrays.asList(context.getResources().getStringArray(R.array.currency_name));
    }

    @Override
    protected final View createView(ViewGroup parent) {
        View convertView = inflate(R.layout.activity_currency_list_item, parent);
        CurrencyViewHolder holder = new CurrencyViewHolder();
        convertView.setTag(holder);
        ViewInjector.inject(holder, convertView);
        // Tinted once when the row is created, so rebinding a recycled row doesn't repeat it.
        ColorFilterUtils.tintImageView(holder.checked, getContext().getResources().getColor(R.color.color_primary));
        return convertView;
    }

    @Override
    protected final void bindView(View convertView, Context aContext, Object body, int pos) {
        String currency = (String) body;
        CurrencyViewHolder holder = (CurrencyViewHolder) convertView.getTag();
        // A row without a holder tag is left unbound.
        if (holder != null) {
            holder.checked.setVisibility(pos == selected ? View.VISIBLE : View.INVISIBLE);
            holder.title.setText(currency);
            if (!ArrayUtils.isEmpty(symbols)) {
                holder.symbol.setText(symbols.get(pos));
            }
            if (!ArrayUtils.isEmpty(names)) {
                holder.name.setText(names.get(pos));
            }
        }
    }

    /**
     * Only stores the index; check marks move when rows are next bound.
     */
    public final void setSelected(int selected) {
        this.selected = selected;
    }

}
