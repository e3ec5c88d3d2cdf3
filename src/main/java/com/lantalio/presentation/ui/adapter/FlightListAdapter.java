/*
 * Keeps flights in a list owned by the adapter, which callers grow with addFlights and empty with
 * clear. Each row is built in code as a vertical container holding a legs block, a price line and
 * a tax line. Binding picks the outbound legs, has OtaItemViewUtils fill the legs block, and
 * formats the minimum price with the current exchange rate. Clicks go to an optional
 * ItemClickCallback with the holder's current adapter position.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.Flight;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.OtaItemViewUtils;
import com.lantalio.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the flight list: one summary line a leg (go, then back) and the lowest price in the
 * currency of the exchange rate. International rows add the tax notice under the price.
 */
public final class FlightListAdapter extends RecyclerView.Adapter<FlightListAdapter.FlightHolder> {
    private final Context context;
    private final boolean isInter;
    private final List<Flight> flights = new ArrayList<>();
    /**
     * Starts as a default rate, so binding before setExchangeRate still has a rate object to read.
     */
    private ExchangeRate exchangeRate = new ExchangeRate();
    private ItemClickCallback listener;

    public FlightListAdapter(Context context, boolean isInter) {
        this.context = context;
        this.isInter = isInter;
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    /**
     * A null rate keeps the previous one; rows bound afterwards use the new rate.
     */
    public void setExchangeRate(ExchangeRate rate) {
        if (rate != null) {
            exchangeRate = rate;
        }
    }

    public void addFlights(List<Flight> list) {
        // A list that ArrayUtils counts as empty adds nothing, yet the refresh below still runs.
        if (!ArrayUtils.isEmpty(list)) {
            flights.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        flights.clear();
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return flights.size();
    }

    public Flight getFlight(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getDataCount() - 1.
        return flights.get(position);
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    @Override
    public FlightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(context.getResources().getColor(R.color.inter_flight_common_white));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 dp converted to pixels and used on all four sides.
        int padding = (int) ScreenUtils.dipToPx(8);
        row.setPadding(padding, padding, padding, padding);
        FlightHolder holder = new FlightHolder(row);
        // Children are added in this order, so the legs sit above the price and the tax line comes
        // last.
        row.addView(holder.legs);
        holder.price.setGravity(Gravity.END);
        holder.price.setTextSize(18);
        holder.price.setTextColor(context.getResources().getColor(R.color.color_primary));
        row.addView(holder.price);
        holder.tax.setGravity(Gravity.END);
        row.addView(holder.tax);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FlightHolder holder, int position) {
        Flight flight = flights.get(position);
        FInfos infos = new FInfos();
        // A flight without ginfos falls back to finfo for its outbound legs; binfos is passed on
        // unchanged for the return.
        infos.goInfos = ArrayUtils.isEmpty(flight.ginfos) ? flight.finfo : flight.ginfos;
        infos.backInfos = flight.binfos;
        OtaItemViewUtils.fillDepartViews(context, infos, holder.legs);
        holder.price.setText(CommonUtils.getCurrencySymbolByCode(exchangeRate.moneyCode)
                + CommonUtils.formatPrice(flight.minPrice, exchangeRate));
        holder.tax.setText(flight.taxNotice);
        // The tax line shows only on an international list and only when the flight has a notice;
        // a domestic list hides it even when taxNotice is set.
        holder.tax.setVisibility(isInter && !TextUtils.isEmpty(flight.taxNotice) ? View.VISIBLE : View.GONE);
        // Reading getAdapterPosition at click time gives the row's current place, not the position
        // it had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The holder creates the three child views, and onCreateViewHolder attaches them to the row.
     */
    static final class FlightHolder extends RecyclerView.ViewHolder {
        final LinearLayout legs;
        final TextView price;
        final TextView tax;

        FlightHolder(LinearLayout row) {
            super(row);
            legs = new LinearLayout(row.getContext());
            legs.setOrientation(LinearLayout.VERTICAL);
            price = new TextView(row.getContext());
            tax = new TextView(row.getContext());
        }
    }
}
