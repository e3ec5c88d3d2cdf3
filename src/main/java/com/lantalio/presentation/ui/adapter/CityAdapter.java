/*
 * Backs a list of suggested cities, either rebuilt from a suggestion result or taken as a ready
 * list. Each entry's type picks its row: 0 is a plain city, 1 carries the nearby title and icon, 2
 * the history title and icon. The full line is drawn on type 1 and on the last row, the short line
 * otherwise. setNearbyCity and setNearbyName rewrite entry 0 in place, so they need a non-empty
 * list.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.data.bean.result.FlightSuggestCityResult;
import com.lantalio.data.bean.result.FlightSuggestCityResult$FlightSuggestCityData;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public final class CityAdapter extends BaseAdapter {

    /**
     * With the list constructor this is the caller's own list, not a copy, and a later setData
     * clears and refills that same list.
     */
    private List<FlightSuggestCityResult$City> cities;
    private FlightSuggestCityResult$FlightSuggestCityData data;
    private Context context;

    public CityAdapter(Context context, FlightSuggestCityResult$FlightSuggestCityData data) {
        this.context = context;
        this.data = data;
        rebuildCities();
    }

    /**
     * data stays null here, so the list is used as given until setData supplies a result.
     */
    public CityAdapter(Context context, List<FlightSuggestCityResult$City> cities) {
        this.context = context;
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null or empty list reports zero rows.
        return ArrayUtils.isEmpty(cities) ? 0 : cities.size();
    }

    @Override
    public final Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("all")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        FlightSuggestCityResult$City city = cities.get(position);
        CityViewHolder viewHolder;

        // Views are looked up only for newly inflated rows; recycled rows get their CityViewHolder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_city_item, parent, false);
            viewHolder = new CityViewHolder();
            viewHolder.cityName = (TextView) convertView.findViewById(R.id.tv_city_display);
            viewHolder.titleContainer = convertView.findViewById(R.id.title_container);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.logoView = (ImageView) convertView.findViewById(R.id.img_logo);
            viewHolder.fullLine = convertView.findViewById(R.id.v_horizontal_full);
            viewHolder.shortLine = convertView.findViewById(R.id.v_horizontal);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }

        // Plain row: the title is hidden and only the last row gets the full line, e.g. with 5
        // cities position 4 shows the full line and positions 0 to 3 the short one.
        if (city.type == 0) {
            viewHolder.titleContainer.setVisibility(View.GONE);
            viewHolder.shortLine.setVisibility(View.GONE);
            if (position == cities.size() - 1) {
                viewHolder.fullLine.setVisibility(View.VISIBLE);
                viewHolder.shortLine.setVisibility(View.GONE);
            } else {
                viewHolder.fullLine.setVisibility(View.GONE);
                viewHolder.shortLine.setVisibility(View.VISIBLE);
            }
        } else if (city.type == 1) {
            //附近
            viewHolder.titleText.setText(context.getResources().getString(R.string.inter_flight_city_nearby));
            viewHolder.logoView.setImageResource(R.drawable.ic_nearby);
            viewHolder.titleContainer.setVisibility(View.VISIBLE);
            // The nearby row always takes the full line, whatever its position.
            viewHolder.fullLine.setVisibility(View.VISIBLE);
            viewHolder.shortLine.setVisibility(View.GONE);
        } else if (city.type == 2) {
            //历史
            viewHolder.titleText.setText(context.getResources().getString(R.string.inter_flight_city_history));
            viewHolder.logoView.setImageResource(R.drawable.ic_history_gray);
            viewHolder.titleContainer.setVisibility(View.VISIBLE);
            // History rows follow the same last-row rule as plain rows.
            if (position == cities.size() - 1) {
                viewHolder.fullLine.setVisibility(View.VISIBLE);
                viewHolder.shortLine.setVisibility(View.GONE);
            } else {
                viewHolder.fullLine.setVisibility(View.GONE);
                viewHolder.shortLine.setVisibility(View.VISIBLE);
            }

        }

        // E.g. nameZh " Tokyo ", country "Japan" and code "TYO" give "Tokyo, Japan(TYO)"; only
        // nameZh is trimmed, it must be non-null, and an empty country or code is skipped.
        StringBuffer cityDis = new StringBuffer();
        cityDis.append(city.nameZh.trim());
        if (!TextUtils.isEmpty(city.country)) {
            cityDis.append(", ").append(city.country);
        }
        if (!TextUtils.isEmpty(city.code)) {
            cityDis.append("(").append(city.code).append(")");
        }

        viewHolder.cityName.setText(cityDis.toString());
        return convertView;
    }

    public final void setData(FlightSuggestCityResult$FlightSuggestCityData data) {
        this.data = data;
        // Null data leaves the current list as it is, since rebuildCities returns early.
        rebuildCities();
        notifyDataSetChanged();
    }

    public final void setNearbyCity(FlightSuggestCityResult$City nearbyCity){
        if(nearbyCity == null || TextUtils.isEmpty(nearbyCity.nameZh)){
            return;
        }
        // The given entry becomes a clickable nearby row and overwrites position 0, which must
        // already exist or set throws IndexOutOfBoundsException.
        nearbyCity.canClick = true;
        nearbyCity.type = 1;
        cities.set(0, nearbyCity);
        notifyDataSetChanged();
    }

    public final void setNearbyName(String name) {
        if(TextUtils.isEmpty(name)) {
            return;
        }
        FlightSuggestCityResult$City nearbyCity = cities.get(0);
        // Renames whatever entry sits at position 0 and makes it unclickable, leaving its type as
        // it was; an empty list makes get throw.
        nearbyCity.nameZh = name;
        nearbyCity.canClick = false;
        notifyDataSetChanged();
    }

    /**
     * Order is data.cities first, then country cities. The list is reset on each call.
     */
    private void rebuildCities() {
        if (this.data == null) {
            return;
        }

        FlightSuggestCityResult$FlightSuggestCityData data = this.data;
        if (cities == null) cities = new ArrayList<>();
        else cities.clear();
        if (!ArrayUtils.isEmpty(data.cities)) {
            cities.addAll(data.cities);
        }
        if (data.country != null) {
            if (!ArrayUtils.isEmpty(data.country.cities)) {
                cities.addAll(data.country.cities);
            }
        }
        notifyDataSetChanged();
    }
}
