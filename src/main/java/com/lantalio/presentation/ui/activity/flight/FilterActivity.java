/*
 * Edits the flight-list filters passed in as "all_filters" and returns them along with a changed
 * flag. bindFilters builds one section for each known filterId ("isTran", "time", "airPorts",
 * "carriers") from the shared filters list. Listener objects and child views change that same
 * list, and onFilterChanged recomputes through updateResetButton whether every filter is at its
 * default. resetFilters restores the defaults in place, clears the content views and binds again.
 * Done returns the list under "filters_result", with "filters_change" true unless everything is at
 * its defaults.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.fligthlist.FlightListFilter;
import com.lantalio.data.bean.fligthlist.FlightListFilter.FilterDetail;
import com.lantalio.data.bean.fligthlist.FlightListFilter.FilterDetailItem;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.fragment.filter.FilterCallback;
import com.lantalio.presentation.ui.widget.fragment.FilterContentView;
import com.lantalio.presentation.ui.widget.fragment.FilterTimeItemView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity implements FilterCallback {
    @InjectView(id = R.id.llt_no_stop)
    private LinearLayout lltNoStop;

    @InjectView(id = R.id.llt_time)
    private LinearLayout lltTime;

    @InjectView(id = R.id.llt_airline)
    private LinearLayout lltAirline;

    @InjectView(id = R.id.llt_airport)
    private LinearLayout lltAirport;

    @InjectView(id = R.id.llt_time_content)
    LinearLayout lltTimeContent;

    @InjectView(id = R.id.llt_airline_content)
    LinearLayout lltAirlineContent;

    @InjectView(id = R.id.llt_airport_content)
    LinearLayout lltAirportContent;

    @InjectView(id = R.id.tv_no_stop)
    private TextView tvNoStop;

    @InjectView(id = R.id.tv_time)
    private TextView tvTime;

    @InjectView(id = R.id.tv_airline)
    private TextView tvAirline;

    @InjectView(id = R.id.tv_airport)
    private TextView tvAirport;

    @InjectView(id = R.id.tv_reset)
    private Button btnReset;

    @InjectView(id = R.id.switch_non_stop)
    SwitchCompat switchNoStop;

    @InjectView(id = R.id.switch_time)
    CheckBox switchTime;

    @InjectView(id = R.id.switch_airline)
    CheckBox switchAirline;

    @InjectView(id = R.id.switch_airport)
    CheckBox switchAirport;

    /**
     * Shared mutable filter state: views and resetFilters edit these objects in place, and Done
     * returns this same list.
     */
    ArrayList<FlightListFilter> filters;

    /**
     * Set by updateResetButton; true means every filter is at its default, and Done sends it back
     * as filters_change false.
     */
    private boolean isReset;

    private int curId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated views pick up the QCheckBox
        // style.
        setTheme(R.style.QCheckBox);
        setContentView(R.layout.activity_filter);
    }

    @Override
    protected final void onInitViews() {
        filters = (ArrayList<FlightListFilter>) getIntent().getSerializableExtra("all_filters");

        // Null or empty filters close the screen at once without setting a result.
        if (ArrayUtils.isEmpty(filters)) {
            finish();
            return;
        }

        toolbar.setTitle(R.string.title_activity_filter);
        setupToolbar(toolbar);

        setLeftLogEventName("FlightListFilterClickBack");

        // Each expandable section's checkbox gets its own state list: arrow up when checked, arrow
        // down otherwise. The checked set is added first because a StateListDrawable uses the
        // first state set that matches.
        CheckBox[] b = new CheckBox[] { switchTime, switchAirline, switchAirport };
        for (int i = 0; i < b.length; i++) {
            StateListDrawable stateListDrawable = new StateListDrawable();

            Drawable up = getResources().getDrawable(R.drawable.arrow_up);
            ColorFilterUtils.tintDrawable(up, getResources().getColor(R.color.color_primary));
            stateListDrawable.addState(new int[] { android.R.attr.state_checked, android.R.attr.state_enabled }, up);

            Drawable down = getResources().getDrawable(R.drawable.arrow_down);
            ColorFilterUtils.tintDrawable(down, getResources().getColor(R.color.color_primary));
            stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, down);
            b[i].setBackgroundDrawable(stateListDrawable);
        }

        bindFilters();
        initListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_done:
                Bundle bundle = new Bundle();
                // This is the list that was edited in place, so every change made since opening
                // goes back with it.
                bundle.putSerializable("filters_result", filters);
                bundle.putBoolean("filters_change", !isReset);
                finishWithResult(bundle);

                LocaleEventLogger.logEventWithLocale("FlightListFilterClickDone");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // 重置所有筛选条件并重新绑定界面
    final void resetFilters() {
        ArrayList<FlightListFilter> filters = this.filters;
        if (!ArrayUtils.isEmpty(filters)) {
            for (FlightListFilter filterInfo : filters) {
                // Filters other than isTran, airPorts and carriers are not reset by selection:
                // time items go back to the full-day range "00:00;24:00" and any other id is left
                // as it is.
                if (!filterInfo.filterId.equals("isTran") && !filterInfo.filterId.equals("airPorts")
                        && !filterInfo.filterId.equals("carriers")) {
                    if (filterInfo.filterId.equals("time")) {
                        for (FilterDetail detail : filterInfo.details) {
                            for (FilterDetailItem item : detail.detailItems) {
                                item.value = "00:00;24:00";
                            }
                        }
                    }
                    continue;
                }
                // For selection filters item 0 is the default: it is selected and every later item
                // is cleared, so [false, true, true] becomes [true, false, false]. Each detail
                // needs at least one item.
                for (FilterDetail detail : filterInfo.details) {
                    detail.detailItems.get(0).selected = true;
                    for (int i = 1; i < detail.detailItems.size(); i++) {
                        detail.detailItems.get(i).selected = false;
                    }
                }
            }
        }
        switchNoStop.setChecked(false);
        lltTimeContent.removeAllViews();
        lltAirportContent.removeAllViews();
        lltAirlineContent.removeAllViews();
        bindFilters();
        LocaleEventLogger.logEventWithLocale("FlightListFilterClickReset");
    }

    /**
     * Only adds views and never removes them, so the content containers must be emptied before a
     * second call, as resetFilters does; otherwise rows are duplicated.
     */
    final void bindFilters() {
        if (ArrayUtils.isEmpty(filters)) {
            return;
        }

        for (FlightListFilter filterInfo : filters) {
            if ("isTran".equals(filterInfo.filterId)) {
                // The switch is checked when item 0, the default, is not selected.
                switchNoStop.setChecked(!filterInfo.details.get(0).detailItems.get(0).selected);
                lltNoStop.setVisibility(View.VISIBLE);
                tvNoStop.setText(filterInfo.filterTitle);
            } else if ("time".equals(filterInfo.filterId)) {
                lltTime.setVisibility(View.VISIBLE);
                lltTimeContent.setVisibility(View.VISIBLE);
                // The time section always starts expanded.
                switchTime.setChecked(true);
                tvTime.setText(filterInfo.filterTitle);

                List<FilterDetail> details = filterInfo.details;
                for (int i = 0; i < details.size(); i++) {
                    FilterTimeItemView filterView = new FilterTimeItemView(this);
                    FilterDetail detail = details.get(i);
                    if (detail != null) {
                        filterView.setmTitle(detail.detailTitle);
                        filterView.setTvSecondaryLabel(detail.detailItems.get(0).detailItemTitle);
                        filterView.setSeekBarListener(new FilterDetailCallback(this, detail));
                        // Item values have the form "start;end", so "06:00;12:00" gives 06:00 and
                        // 12:00; a value without ';' leaves the view's own range.
                        String[] values = detail.detailItems.get(0).value.split(";");
                        if (values.length > 1) {
                            filterView.setTimeRange(values[0], values[1]);
                        }
                        lltTimeContent.addView(filterView);
                    }
                }
            } else if ("airPorts".equals(filterInfo.filterId)) {
                lltAirport.setVisibility(View.VISIBLE);
                tvAirport.setText(filterInfo.filterTitle);

                List<FilterDetail> details = filterInfo.details;
                for (int i = 0; i < details.size(); i++) {
                    FilterContentView filterView = new FilterContentView(this, details.get(i));
                    filterView.setISelect(this, 0);
                    lltAirportContent.addView(filterView);
                }

            } else if ("carriers".equals(filterInfo.filterId)) {
                lltAirline.setVisibility(View.VISIBLE);
                tvAirline.setText(filterInfo.filterTitle);

                List<FilterDetail> details = filterInfo.details;
                for (int i = 0; i < details.size(); i++) {
                    FilterContentView filterView = new FilterContentView(this, details.get(i));
                    filterView.setISelect(this, 0);
                    lltAirlineContent.addView(filterView);
                }

            }
        }
        // The reset-button state is recomputed after every bind.
        updateResetButton();
    }

    private void initListeners() {
        switchNoStop.setOnCheckedChangeListener(new NonStopCheckedListener(this));

        lltTime.setOnClickListener(new SwitchTimeClickListener(this));

        lltAirline.setOnClickListener(new SwitchAirlineClickListener(this));

        lltAirport.setOnClickListener(new SwitchAirportClickListener(this));

        switchTime.setOnCheckedChangeListener(new TimeContentVisibilityListener(this));

        switchAirline.setOnCheckedChangeListener(new AirlineContentVisibilityListener(this));

        switchAirport.setOnCheckedChangeListener(new AirportContentVisibilityListener(this));

        btnReset.setOnClickListener(new FilterActionClickListener(this));

    }

    @Override
    public final void onFilterChanged() {
        updateResetButton();
    }

    /**
     * Decides whether everything is at its defaults and enables the reset button only when
     * something differs.
     */
    final void updateResetButton() {
        ArrayList<FlightListFilter> filters = this.filters;
        boolean isReset = true;
        // A checked non-stop switch alone counts as a change. Otherwise the walk stops at the
        // first non-default detail: a time item not equal to "00:00;24:00", or, for any other
        // filter, an unselected item 0.
        if (switchNoStop.isChecked()) {
            isReset = false;
        } else {
            outerLoop: for (FlightListFilter filterInfo : filters) {
                for (FilterDetail detail : filterInfo.details) {
                    if ("time".equals(filterInfo.filterId)) {
                        for (FilterDetailItem item : detail.detailItems) {
                            if (!"00:00;24:00".equals(item.value)) {
                                isReset = false;
                                break outerLoop;
                            }
                        }
                    } else {
                        if (!detail.detailItems.get(0).selected) {
                            isReset = false;
                            break outerLoop;
                        }
                    }
                }
            }
        }
        this.isReset = isReset;
        // At defaults the button ignores clicks and shows the 50% primary colour; otherwise it
        // gets the ripple background.
        btnReset.setClickable(!isReset);
        if (isReset) {
            btnReset.setBackgroundColor(getResources().getColor(R.color.color_primary_50_percent));
        } else {
            btnReset.setBackgroundResource(R.drawable.background_ripple_color_primary);
        }
    }

}
