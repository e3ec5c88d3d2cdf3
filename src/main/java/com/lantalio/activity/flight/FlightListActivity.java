/*
 * Shows the results of one flight search, either one-way ("mix-way") or round-trip, as a list that
 * fills in over time while the server is still searching. The search record and exactly one
 * request parameter come in through the launching intent. loadFlightList sends that parameter, and
 * each reply arrives in handleMessage, which keeps the result and copies its query state back into
 * the parameter before the next request. A positive refreshTime in a reply schedules a timed
 * re-poll and starts a progress bar on the same handler. Pull-to-refresh, load-more and the date,
 * filter and other result screens change the parameter and call loadFlightList again, and
 * cancelPendingMessages first clears any queued poll so two chains never overlap.
 */
package com.lantalio.activity.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.l;
import com.lantalio.activity.MainActivity;
import com.lantalio.adapter.FlightListAdapter;
import com.lantalio.bean.Flight;
import com.lantalio.bean.FlightListData;
import com.lantalio.bean.base.BaseResult;
import com.lantalio.bean.fligthlist.FlightListFilter;
import com.lantalio.bean.request.FlightListParam;
import com.lantalio.bean.request.FlightMixwayListParam;
import com.lantalio.bean.request.FlightOtaDetailParam;
import com.lantalio.bean.request.FlightRoundwayListParam;
import com.lantalio.bean.result.FlightMixwayListResult;
import com.lantalio.bean.result.FlightRoundwayListResult;
import com.lantalio.bean.search.SearchRecord;
import com.lantalio.net.ServiceType;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.AppLogger;
import com.lantalio.util.DataCache;
import com.lantalio.util.DateDisplayUtils;
import com.lantalio.util.DialogUtils;
import com.lantalio.util.LocaleUtils;
import com.lantalio.widget.calendar.CalendarOption;
import com.lantalio.widget.fragment.FilterTabGroup;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every code path picks the mix-way pair of fields first and falls back to the round-trip pair.
 * One of mixWayListParam and roundWayListParam is non-null for the whole life of the screen,
 * because setInitialData finishes when both are missing.
 */
public class FlightListActivity extends FlightListActivityBase implements AdapterView.OnItemClickListener, l {
    /**
     * Own handler codes, kept apart from the result codes -1, 1 and 4 that handleMessage also
     * receives.
     */
    private static final int MESSAGE_FLIGHT_LIST_REFRESH = 17;
    private static final int MESSAGE_PROGRESS_BAR_REFRESH = 18;
    private static final int MESSAGE_PROGRESS_BAR_FINISH = 19;

    /**
     * Right title area that shows the currency label; onNewIntent compares its text with the
     * current currency to detect a change.
     */
    private TextView tvRightView;
    /**
     * Date label in the title; it is rewritten when the calendar screen returns new dates.
     */
    private TextView mCenterCalendar;

    /**
     * Holds the flights shown so far; its count is the offset for load-more and is compared with
     * tcount to choose the pull mode.
     */
    private FlightListAdapter mAdapter;
    /**
     * Groups the price, departure and duration tabs so they can be enabled and disabled together
     * with the filter tab.
     */
    private FilterTabGroup mFilterTabGroup;

    /**
     * Copied from the search record; it gates the price sort type and whether a tapped flight
     * opens the fare list.
     */
    private boolean isInter;
    /**
     * True sends priceSortType 2 and priceType 1; false sends 1 and 0.
     */
    private boolean mIsIncludeTaxPrice = true;
    /**
     * Set when the filter screen reports a change; an empty first page then shows the
     * no-filter-data message instead of sold-out.
     */
    private boolean isFilterSelect;

    /**
     * Last filter list from the server or the filter screen; it is passed to the filter screen and
     * may still be null before the first reply.
     */
    private List<FlightListFilter> filters;

    /**
     * Inflated center title view that holds the date, the city labels and the arrow.
     */
    protected View views;

    /**
     * Latest reply of each kind. Its data carries the query ids that copyResultToParam feeds into
     * the next request, so clearing these ids restarts the server-side query.
     */
    FlightMixwayListResult mixWayListResult;

    FlightRoundwayListResult roundWayListResult;

    /**
     * Search criteria from the intent; its dates are updated by the calendar result and handed
     * back to the main screen on back.
     */
    SearchRecord mSearchRecord;

    /**
     * Request parameters that are edited in place between requests; startNum, searchType, queryId
     * and isChangeDate select the kind of query.
     */
    FlightListParam mixWayListParam;
    FlightListParam roundWayListParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The results and the filter flag are read back from myBundle, which onSaveInstanceState
        // fills; on a first launch they are absent and stay null or false.
        super.onCreate(savedInstanceState);
        mixWayListResult = (FlightMixwayListResult) myBundle.getSerializable("flight_list_mixway_result");
        roundWayListResult = (FlightRoundwayListResult) myBundle.getSerializable("flight_list_round_result");
        isFilterSelect = myBundle.getBoolean("filters_change");
        setContentView(R.layout.activity_flight_list);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current results, search record, parameters and filter flag in myBundle so
        // onCreate can restore the lists of results after recreation.
        myBundle.putSerializable("flight_list_mixway_result", mixWayListResult);
        myBundle.putSerializable("flight_list_round_result", roundWayListResult);
        myBundle.putSerializable("search_record", mSearchRecord);

        myBundle.putSerializable("param_mixway_list", mixWayListParam);
        myBundle.putSerializable("param_roundway_list", roundWayListParam);

        myBundle.putSerializable("filters_change", isFilterSelect);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setInitialData() {
        // isInter must be set before applyRequestDefaults runs, because the price sort type
        // depends on it.
        mSearchRecord = (SearchRecord) getIntent().getSerializableExtra("search_record");
        isInter = mSearchRecord.isInter;

        // Each parameter present is reset to a fresh first query: searchType 0, firstRequest true
        // and queryId "-1".
        mixWayListParam = (FlightMixwayListParam) getIntent().getSerializableExtra("param_mixway_list");
        if (mixWayListParam != null) {
            applyRequestDefaults(mixWayListParam);
        }
        roundWayListParam = (FlightRoundwayListParam) getIntent().getSerializableExtra("param_roundway_list");
        if (roundWayListParam != null) {
            applyRequestDefaults(roundWayListParam);
        }

        // Without a parameter there is nothing to request, so the screen closes before any view is
        // built.
        if (mixWayListParam == null && roundWayListParam == null) {
            finish();
            return;
        }

        views = getLayoutInflater().inflate(R.layout.inter_flight_list_center_area, null, false);

        if (mSearchRecord != null) {
            // A round-trip search needs a return date for the title and the request, so a missing
            // arrTime closes the screen.
            if (!mSearchRecord.isMixWay && mSearchRecord.arrTime == null) {
                AppLogger.error("roundWay but arrTime null");
                finish();
                return;
            }

            mCenterCalendar = (TextView) views.findViewById(R.id.tv_date);
            mCenterCalendar.setText(mSearchRecord.isMixWay ? DateDisplayUtils.formatDate(mSearchRecord.depTime) : DateDisplayUtils
                    .formatDate(mSearchRecord.depTime) + " - " + DateDisplayUtils.formatDate(mSearchRecord.arrTime));

            Locale locale = LocaleUtils.getLocale();
            // Chinese shows city names and English shows city codes; any other locale only logs,
            // and the city labels keep their layout text.
            if (Locale.CHINESE.equals(locale)) {
                ((TextView) views.findViewById(R.id.tv_depart)).setText(mSearchRecord.depCityName);
                ((TextView) views.findViewById(R.id.tv_arrive)).setText(mSearchRecord.arrCityName);
            } else if (Locale.ENGLISH.equals(locale)) {
                ((TextView) views.findViewById(R.id.tv_depart)).setText(mSearchRecord.depCityCode);
                ((TextView) views.findViewById(R.id.tv_arrive)).setText(mSearchRecord.arrCityCode);
            } else {
                AppLogger.error("locale error");
            }

            TextView view = ((TextView) views.findViewById(R.id.tv_seperator));
            // The arrow is drawn from an icon font asset: one arrow for one-way and a double arrow
            // for round trip.
            view.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont/arrow.ttf"));
            view.setIncludeFontPadding(false);
            view.setText(mSearchRecord.isMixWay ? getString(R.string.inter_flight_single_arrow) : getString(R
                    .string.inter_flight_double_arrow));
        }

        // Taps on the title center and right areas go to listener objects that receive this
        // activity.
        mTitleBar.setCenterAreaView(views, new CenterAreaClickListener(this));

        tvRightView = (TextView) getLayoutInflater().inflate(R.layout.inter_flight_list_right_area, null,
                false);

        mTitleBar.setRightAreaView(tvRightView, new RightAreaClickListener(this));

        // Shows the currency right away, before the first reply arrives.
        updateRightAreaText();

        mAdapter = new FlightListAdapter(this);
        flightListView.setAdapter(mAdapter);

        // This activity is both the refresh listener (the two a methods) and the item-click
        // listener.
        flightListView.setOnRefreshListener(this);
        flightListView.setOnItemClickListener(this);

        mFilterTabGroup = new FilterTabGroup();
        mFilterTabGroup.addTab(bottomPriceTab);
        mFilterTabGroup.addTab(bottomDepartTab);
        mFilterTabGroup.addTab(bottomDurationTab);

        // Price starts as the selected sort tab.
        mFilterTabGroup.setSelectedTab(bottomPriceTab);

        mFilterTabGroup.setOnTabSelectedListener(new FilterTabSelectListener(this));

        // Starts the first request with first-page handling: the bar is reset, filters are
        // disabled and the page indicator is shown.
        loadFlightList(true, 1);

    }

    /**
     * The label holds only the currency; it is refreshed after every reply and when a result
     * returns with request code 1.
     */
    private void updateRightAreaText() {
        tvRightView.setText(LocaleUtils.getCurrency());
    }

    @Override
    protected void setListener() {
        // Registers the refresh listener again, as setInitialData does, and sends filter-tab
        // clicks to onClick.
        flightListView.setOnRefreshListener(this);
        bottomFilterTab.setOnClickListener(this);
    }

    /**
     * Resets a parameter so the server treats the next request as a new search; queryId "-1" is
     * the same value resetResultState and the request-code-1 result use to force a fresh query.
     */
    private void applyRequestDefaults(FlightListParam listParam) {
        listParam.searchType = 0;
        listParam.firstRequest = true;
        listParam.queryId = "-1";

        // Only international searches get a price sort type; for example, with the default
        // mIsIncludeTaxPrice of true it becomes 2.
        if (isInter) {
            if (!mIsIncludeTaxPrice) {
                listParam.priceSortType = 1;
            } else {
                listParam.priceSortType = 2;
            }
        }
    }

    /**
     * Carries the server's query state (rate, times, queryId, lowestPrice, prequeryId, filters)
     * into the next request so a poll or next page continues the same query. A null data leaves
     * the parameter unchanged.
     */
    private static void copyResultToParam(FlightListParam param, FlightListData data) {
        if (data != null) {
            param.rate = data.rate;
            param.times = data.times;
            param.queryId = data.queryId;
            param.lowestPrice = data.lowestPrice;
            param.prequeryId = data.prequeryId;

            param.allFilters = data.allFilters;
        }
    }

    /**
     * Clears the query state held in a reply so the next copyResultToParam sends queryId "-1" and
     * no prequeryId, as for a new search; the filters are kept.
     */
    private static void resetResultState(FlightListData data) {
        if (data != null) {
            data.rate = null;
            data.times = 0;
            data.queryId = "-1";
            data.lowestPrice = 0;
            data.prequeryId = null;
        }
    }

    /**
     * Sends the current parameter with its query state refreshed from the last reply. isFristPage
     * resets the progress bar, disables filters, shows the page indicator and restarts at item 0.
     * apiVersion is passed straight to remote.request and is 4 only for load-more.
     */
    private void loadFlightList(boolean isFristPage, int apiVersion) {
        if (isFristPage) {
            seekBar.setProgress(0);
            setFilterEnabled(false);

            showPageIndicator();

            // Only the active parameter is reset; mix-way wins when both exist.
            if (mixWayListParam != null) {
                mixWayListParam.startNum = 0;
            } else if (roundWayListParam != null) {
                roundWayListParam.startNum = 0;
            }

        }

        // This copy runs before every request, so changing only a parameter's queryId would be
        // overwritten; callers that need a different id also change it in the result data.
        if (mixWayListResult != null && mixWayListResult.data != null) {
            copyResultToParam(mixWayListParam, mixWayListResult.data);
        } else if (roundWayListResult != null && roundWayListResult.data != null) {
            copyResultToParam(roundWayListParam, roundWayListResult.data);
        }

        // The service type and the result class must match the parameter kind so the reply arrives
        // as the type handleMessage checks for.
        if (mixWayListParam != null) {
            remote.request(mixWayListParam, ServiceType.FLIGHT_MIXWAY_LIST, FlightMixwayListResult.class, apiVersion);
        } else if (roundWayListParam != null) {
            remote.request(roundWayListParam, ServiceType.FLIGHT_ROUNDWAY_LIST, FlightRoundwayListResult.class, apiVersion);
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Codes -1, 1 and 4 carry network outcomes, and 17 to 19 are this class's own timers.
        // Unknown codes are ignored.
        switch (msg.what) {
            case -1:
                // If o() is true, p() is called and the error only shows as a toast; otherwise a
                // retry indicator covers the screen.
                if (flightListView.o()) {
                    flightListView.p();
                    showToast(getString(R.string.net_user_error));
                } else {
                    showErrorIndicate(getString(R.string.net_user_error), new NetErrorRetryListener(this));
                }
                break;
            // Code 1 replaces the list and code 4 appends to it; otherwise they are handled the
            // same.
            case 1:
            case 4:
                // Saves the reply time under "datatime"; onItemClick reads it to decide whether
                // the list is too old to open.
                DataCache.put((new Date()).getTime(), "datatime");

                flightListView.p();
                setFilterEnabled(true);

                // A missing reply or missing data counts as a server error. A reply of any other
                // BaseResult type passes this check but matches neither branch below.
                boolean convertResult = true;
                BaseResult result = (BaseResult) msg.obj;
                if (result == null) {
                    convertResult = false;
                } else {
                    if (result instanceof FlightMixwayListResult) {
                        FlightMixwayListResult r = (FlightMixwayListResult) result;
                        FlightMixwayListResult.FlightMixwayListData data = r.data;
                        if (data == null) {
                            convertResult = false;
                        } else {
                            // The exchange rate is converted once here, before the adapter gets
                            // it.
                            data.exchangeRate = LocaleUtils.convertExchangeRate(data.exchangeRate);
                        }
                    } else if (result instanceof FlightRoundwayListResult) {
                        FlightRoundwayListResult r = (FlightRoundwayListResult) result;
                        FlightListData data = r.data;
                        if (data == null) {
                            convertResult = false;
                        } else {
                            data.exchangeRate = LocaleUtils.convertExchangeRate(data.exchangeRate);
                        }
                    }
                }

                // On a server error the retry indicator is shown, and no poll is scheduled.
                if (!convertResult) {
                    showErrorIndicate(getString(R.string.code_server_errer), new ServerErrorRetryListener(this));
                    return;
                }

                // The reply replaces the stored result, so its data is what the next
                // copyResultToParam reads.
                if (msg.obj instanceof FlightMixwayListResult) {
                    mixWayListResult = (FlightMixwayListResult) msg.obj;

                    // A positive refreshTime means the server is still searching. For example,
                    // refreshTime 3 re-polls after 3000 ms while the bar is visible. If the bar is
                    // hidden, it is reset and the poll is sent at once.
                    if (mixWayListResult.data.refreshTime > 0) {
                        if (seekBar.getVisibility() == View.VISIBLE) {
                            // The delay multiplies the seconds by 1000 as an int.
                            this.mHandler.sendEmptyMessageDelayed(MESSAGE_FLIGHT_LIST_REFRESH,
                                    mixWayListResult.data.refreshTime * 1000);
                        } else {
                            seekBar.setProgress(0);
                            this.mHandler.sendEmptyMessage(MESSAGE_FLIGHT_LIST_REFRESH);
                        }
                        // Shows the bar, restarts its creep and disables pulling until the search
                        // finishes.
                        updatePullMode(true);
                    } else {
                        // The search is complete: the bar runs to 100 and hides, and only then is
                        // the business status checked.
                        if (seekBar.getVisibility() == View.VISIBLE) {
                            this.mHandler.sendEmptyMessage(MESSAGE_PROGRESS_BAR_FINISH);
                        }
                        // Code 0 goes on to show the list; 1 is sold out with retry; -1 is an
                        // alert; 2 is a non-cancelable confirm dialog; 3, 4 and anything else show
                        // the server's text. Every non-zero code returns before the list or the
                        // filters change.
                        switch (mixWayListResult.bstatus.code) {
                            case 0:

                                break;

                            // The mix-way sold-out screen uses the fixed sold-out string, while
                            // the round-trip branch shows the server's des text.
                            case 1:
                                showErrorIndicate(getString(R.string.code_sold_out),
                                        new MixwaySoldOutListener(this));
                                return;

                            case -1:
                                DialogUtils.showAlert(getContext(),
                                        mixWayListResult.bstatus.des, new MixwayStatusDialogListener(this));
                                return;

                            // The dialog can't be dismissed without a choice, so one of the two
                            // listeners always runs.
                            case 2:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.string_notice)
                                        .setMessage(mixWayListResult.bstatus.des)
                                        .setPositiveButton(R.string.string_ok,
                                                new MixwayConfirmListener(this))
                                        .setNegativeButton(R.string.string_cancel,
                                                new MixwayCancelListener(this))
                                        .setCancelable(false).show();
                                return;
                            case 4:
                            case 3:
                            default:
                                showErrorIndicate(mixWayListResult.bstatus.des);
                                return;
                        }
                    }

                    // Filters update only when the reply has them; the tab looks active when any
                    // filter differs from its default.
                    if (mixWayListResult.data.allFilters != null) {
                        this.filters = mixWayListResult.data.allFilters;
                        bottomFilterTab.setFilterActive(!isAllFiltersDefault(this.filters));
                    }

                    // The calendar result sets isChangeDate, and it is cleared once a reply for
                    // the new dates arrives.
                    mixWayListParam.isChangeDate = false;

                    // The list is shown when the status is 0 and either polling has finished or
                    // the partial data is marked valid. For example, refreshTime 3 with validData
                    // false keeps the old list and only waits for the next poll. A still-polling
                    // reply skips the status switch, so its code is only checked here.
                    if (mixWayListResult.bstatus.code == 0 && (
                            (mixWayListResult.data.refreshTime > 0
                                    && mixWayListResult.data.validData) == true || mixWayListResult.data.refreshTime <= 0) == true
                            ) {

                        hideIndicator();

                        hideErrorIndicate();


                        mAdapter.setExchangeRate(mixWayListResult.data.exchangeRate);

                        // Only code 1 clears first, so a code 4 page is appended after the flights
                        // already shown.
                        if (msg.what == 1) {
                            mAdapter.clear();
                        }

                        mAdapter.addFlights(mixWayListResult.data.getFlights());


                        // When polling is over, the pull mode is set from how many of tcount
                        // flights are loaded.
                        if (mixWayListResult.data.refreshTime <= 0) {
                            updatePullMode(false);
                        }
                    }

                } else if (msg.obj instanceof FlightRoundwayListResult) {
                    // The round-trip branch follows the same steps as the mix-way branch, with its
                    // own listeners.
                    roundWayListResult = (FlightRoundwayListResult) msg.obj;

                    if (roundWayListResult.data.refreshTime > 0) {
                        if (seekBar.getVisibility() == View.VISIBLE) {
                            this.mHandler.sendEmptyMessageDelayed(MESSAGE_FLIGHT_LIST_REFRESH,
                                    roundWayListResult.data.refreshTime * 1000);
                        } else {
                            seekBar.setProgress(0);
                            this.mHandler.sendEmptyMessage(MESSAGE_FLIGHT_LIST_REFRESH);
                        }
                        updatePullMode(true);
                    } else if (roundWayListResult.data.refreshTime <= 0) {
                        if (seekBar.getVisibility() == View.VISIBLE) {
                            this.mHandler.sendEmptyMessage(MESSAGE_PROGRESS_BAR_FINISH);
                        }
                        // Codes match the mix-way switch; only the sold-out text and the listeners
                        // differ.
                        switch (roundWayListResult.bstatus.code) {
                            case 0:

                                break;

                            case 1:
                                showErrorIndicate(roundWayListResult.bstatus.des, new RoundwaySoldOutListener(this));
                                return;

                            case -1:
                                DialogUtils.showAlert(getContext(),
                                        roundWayListResult.bstatus.des, new RoundwayStatusDialogListener(this));
                                return;

                            case 2:
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.string_notice)
                                        .setMessage(roundWayListResult.bstatus.des)
                                        .setPositiveButton(R.string.string_ok,
                                                new RoundwayConfirmListener(this))
                                        .setNegativeButton(R.string.string_cancel,
                                                new RoundwayCancelListener(this))
                                        .setCancelable(false).show();
                                return;
                            case 4:
                            case 3:
                            default:
                                showErrorIndicate(roundWayListResult.bstatus.des);
                                return;
                        }
                    }

                    if (roundWayListResult.data.allFilters != null) {
                        this.filters = roundWayListResult.data.allFilters;
                        bottomFilterTab.setFilterActive(!isAllFiltersDefault(this.filters));
                    }

                    roundWayListParam.isChangeDate = false;

                    // The same show-or-wait rule as for mix-way: status 0 and either finished
                    // polling or valid partial data.
                    if (roundWayListResult.bstatus.code == 0 && (
                            (roundWayListResult.data.refreshTime > 0
                                    && roundWayListResult.data.validData) == true || roundWayListResult.data.refreshTime <= 0) == true
                            ) {

                        hideIndicator();

                        hideErrorIndicate();

                        mAdapter.setExchangeRate(roundWayListResult.data.exchangeRate);

                        // Code 4 appends the next page instead of replacing the list.
                        if (msg.what == 1) {
                            mAdapter.clear();
                        }

                        mAdapter.addFlights(roundWayListResult.data.getFlights());

                        if (roundWayListResult.data.refreshTime <= 0) {
                            updatePullMode(false);
                        }
                    }

                }

                // The currency is refreshed after every handled reply, even when the list was not
                // redrawn.
                updateRightAreaText();

                // A full reply (code 1) with polling finished and no flights counts as empty,
                // whichever of the two stored results caused it.
                if (msg.what == 1)
                    if (
                            (roundWayListResult != null
                                    && roundWayListResult.data.refreshTime <= 0
                                    && ArrayUtils.isEmpty(roundWayListResult.data.getFlights()))
                                    || (mixWayListResult != null
                                    && mixWayListResult.data.refreshTime <= 0
                                    && ArrayUtils.isEmpty(mixWayListResult.data.getFlights()))) {
                        // After a filter change, an empty list shows a message with no retry and
                        // the filters stay enabled so the user can widen them.
                        if (isFilterSelect) {
                            showErrorIndicate(getString(R.string.net_no_filter_data));
                            return;
                        }
                        // With no filters chosen, the search itself is empty: filters are disabled
                        // and sold-out is shown with a retry.
                        setFilterEnabled(false);
                        showErrorIndicate(getString(R.string.code_sold_out), new NoFlightsRetryListener(this));
                        return;
                    }

                break;

            // A timed poll continues the same query without first-page resets, so the bar keeps
            // its progress.
            case MESSAGE_FLIGHT_LIST_REFRESH:
                loadFlightList(false, 1);
                break;

            // The progress creep adds 1 every 250 ms and stops at 80. From 0 it reaches 80 after
            // about 20 s; the next tick computes 81, clamps to 80 and stops rescheduling.
            case MESSAGE_PROGRESS_BAR_REFRESH:
                int progress = seekBar.getProgress() + 1;
                if (progress > 80) {
                    progress = 80;
                } else {
                    this.mHandler.sendEmptyMessageDelayed(MESSAGE_PROGRESS_BAR_REFRESH, 250);
                }
                seekBar.setProgress(progress);
                break;

            // The finish chain adds 5 every 50 ms. From 80 it goes 85, 90, 95, 100, and then 105
            // is over 100, so the bar is set to 100 and hidden.
            case MESSAGE_PROGRESS_BAR_FINISH:
                int newProgess = seekBar.getProgress() + 5;
                if (newProgess > 100) {
                    seekBar.setProgress(100);
                    seekBar.setVisibility(View.GONE);
                } else {
                    this.mHandler.sendEmptyMessageDelayed(MESSAGE_PROGRESS_BAR_FINISH, 50);
                    seekBar.setProgress(newProgess);
                }
                break;
        }
    }

    /**
     * Drops the scheduled poll, the progress creep, the finish chain and queued what-1 results,
     * and resets the bar.
     */
    final void cancelPendingMessages() {
        // Resetting to 0 before removing the timers lets the next chain start from an empty bar.
        seekBar.setProgress(0);
        this.mHandler.removeMessages(MESSAGE_FLIGHT_LIST_REFRESH);
        this.mHandler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
        this.mHandler.removeMessages(MESSAGE_PROGRESS_BAR_FINISH);
        this.mHandler.removeMessages(1);
    }

    /**
     * During polling the bar is shown and pulling is disabled. Otherwise, with tcount 50 and 20
     * flights shown both pull directions are allowed, and with 50 shown only pull-from-start.
     */
    private void updatePullMode(boolean isAutoRefresh) {
        if (isAutoRefresh) {
            if (seekBar.getVisibility() != View.VISIBLE) {
                seekBar.setVisibility(View.VISIBLE);
            }
            // The creep message is removed before it is sent again, so only one 250 ms chain runs
            // and the bar doesn't move twice as fast.
            this.mHandler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
            this.mHandler.sendEmptyMessage(MESSAGE_PROGRESS_BAR_REFRESH);
            // Pulling is off while auto-refresh is running, so a manual refresh can't start a
            // second poll chain.
            flightListView.setMode(Mode.DISABLED);
        } else if (roundWayListParam != null && roundWayListResult != null) {
            // The round-trip pair is checked first here, unlike elsewhere; only one pair is set in
            // practice.
            if (roundWayListResult.data.tcount <= mAdapter.getCount()) {
                flightListView.setMode(Mode.PULL_FROM_START);
            } else {
                flightListView.setMode(Mode.BOTH);
            }
        } else if (mixWayListParam != null && mixWayListResult != null) {
            if (mixWayListResult.data.tcount <= mAdapter.getCount()) {
                flightListView.setMode(Mode.PULL_FROM_START);
            } else {
                flightListView.setMode(Mode.BOTH);
            }
        }
    }

    /**
     * Handles results from the screens this activity starts. Cases that don't return fall through
     * to a full first-page reload at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            // Updates the currency and clears the stored queryId so the reload starts a fresh
            // query instead of continuing the old one.
            case 1:
                updateRightAreaText();
                cancelPendingMessages();

                if (mixWayListParam != null) {
                    mixWayListParam.searchType = 0;
                    if (mixWayListResult != null) {
                        mixWayListResult.data.queryId = "-1";
                    }
                } else if (roundWayListParam != null) {
                    roundWayListParam.searchType = 0;
                    if (roundWayListResult != null) {
                        roundWayListResult.data.queryId = "-1";
                    }
                }
                break;
            // Filter screen result (request code 5, started from onClick); the filters and the
            // change flag come back in the extras.
            case 5:

                Bundle extras = data.getExtras();
                if (extras != null) {
                    List<FlightListFilter> newFilters = (List<FlightListFilter>) extras
                            .getSerializable("filters_result");
                    isFilterSelect = extras.getBoolean("filters_change");
                    // An empty or missing filter list returns without reloading.
                    if (!ArrayUtils.isEmpty(newFilters)) {
                        if (mixWayListParam != null) {
                            mixWayListParam.searchType = 0;
                            mixWayListResult.data.allFilters = newFilters;
                        } else if (roundWayListParam != null) {
                            roundWayListResult.data.allFilters = newFilters;
                            roundWayListParam.searchType = 0;
                        }

                        bottomFilterTab.setFilterActive(isFilterSelect);

                        // If the current list is empty, the loop breaks out to the full first-page
                        // reload below. Otherwise the list scrolls to the top and the same query
                        // is refreshed with the new filters.
                        if ((mixWayListResult != null
                                && ArrayUtils.isEmpty(mixWayListResult.data.getFlights())) ||
                                (roundWayListResult != null &&
                                        ArrayUtils.isEmpty(roundWayListResult.data.getFlights()))) {
                            cancelPendingMessages();
                            break;
                        } else {
                            ((ListView) flightListView.j()).setSelectionAfterHeaderView();

                            // The visible refresh state appears before the request goes out.
                            flightListView.setRefreshing();

                            cancelPendingMessages();
                            // This request is not a first page, so the bar is not reset and the
                            // filters are not disabled here.
                            loadFlightList(false, 1);
                            return;
                        }
                    } else {

                        return;
                    }
                } else {

                    return;
                }
            // Calendar result: the new dates are formatted as yyyy-MM-dd into the search record
            // and then into the active parameter.
            case 3:
                CalendarOption option = (CalendarOption) data
                        .getSerializableExtra(CalendarOption.CLASS_NAME);

                mSearchRecord.depTime = DateTimeUtils.printCalendarByPattern(option.calGo,
                        "yyyy-MM-dd");
                mSearchRecord.arrTime = DateTimeUtils.printCalendarByPattern(option.calBack,
                        "yyyy-MM-dd");
                mCenterCalendar.setText(mSearchRecord.isMixWay ? DateDisplayUtils.formatDate(mSearchRecord.depTime)
                        :
                        DateDisplayUtils
                                .formatDate(mSearchRecord.depTime) + " - " + DateDisplayUtils.formatDate(mSearchRecord.arrTime));

                // searchType 7 with isChangeDate asks for a new-date search, and resetResultState
                // stops the old queryId from being copied into that request.
                if (mixWayListParam != null) {
                    mixWayListParam.goDate = mSearchRecord.depTime;
                    mixWayListParam.isChangeDate = true;
                    mixWayListParam.searchType = 7;
                    if (mixWayListResult != null) {
                        resetResultState(mixWayListResult.data);
                    }
                } else if (roundWayListParam != null) {
                    roundWayListParam.goDate = mSearchRecord.depTime;
                    ((FlightRoundwayListParam) roundWayListParam).backDate = mSearchRecord.arrTime;

                    roundWayListParam.isChangeDate = true;
                    roundWayListParam.searchType = 7;

                    if (roundWayListResult != null) {
                        resetResultState(roundWayListResult.data);
                    }
                }

                // Pending polls for the old dates are dropped before the reload below.
                cancelPendingMessages();
                break;
            default:
                return;
        }

        // Reached by request codes 1 and 3, and by code 5 when the current list was empty.
        loadFlightList(true, 1);
    }

    /**
     * Stops all timers and returns to the main screen, passing the current dates and the tag
     * "search" so that screen can show the same search.
     */
    @Override
    public void onBackPressed() {
        cancelPendingMessages();
        this.mHandler.removeMessages(1);

        Bundle myBundle = new Bundle();
        myBundle.putString("flight_list_go_date", mSearchRecord.depTime);
        myBundle.putString("flight_list_back_date", mSearchRecord.arrTime);
        myBundle.putString("tag", "search");
        qBackToActivity(MainActivity.class, myBundle);
    }

    /**
     * The XOR changes state only when the tab group differs from the wanted state; the filter tab
     * follows the group.
     */
    private void setFilterEnabled(boolean enabled) {
        if (mFilterTabGroup.isEnabled() ^ enabled) {
            mFilterTabGroup.setEnabled(enabled);
            bottomFilterTab.setEnabled(enabled);
        }
    }

    /**
     * Opens the fare list for a tapped flight after a staleness check; only international flights
     * of type 0 are opened.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {

        final Flight flight = (Flight) adapterView.getItemAtPosition(position);

        // The reply time stored in handleMessage; if it is missing, 0 is passed to isRefersh.
        Object object = DataCache.get("datatime");
        long tempTime = object == null ? 0 : (Long) object;
        // When isRefersh reports the stored time as outdated, an alert is shown instead of opening
        // the flight.
        if (DateTimeUtils.isRefersh(tempTime)) {
            DialogUtils.showAlert(getContext(), getString(R.string.msg_outdate), new OutdatedDataListener(
                    this));
            return;
        }


        FlightOtaDetailParam param = new FlightOtaDetailParam();

        // Non-international flights only show a fixed message.
        if (!isInter) {
            DialogUtils.showMessage(getContext(), "国内航线");
        }
        else {
            // A flight with finfo is treated as one-way and reads mixWayListParam and
            // mixWayListResult, so those must be set in this mode.
            if (!ArrayUtils.isEmpty(flight.finfo)) {
                if (flight.type == 1) {
                    DialogUtils.showMessage(getContext(), "联程");
                    return;
                }

                // Only type 0 opens the fare list; type 1 shows a fixed message and any other type
                // is logged.
                if (flight.type == 0) {
                    param.isInland = 1;
                    param.depCityCode = mSearchRecord.depCityCode;
                    param.arrCityCode = mSearchRecord.arrCityCode;
                    param.dep = mixWayListParam.depCity;
                    param.arr = mixWayListParam.arrCity;
                    param.priceType = mIsIncludeTaxPrice ? 1 : 0;
                    param.flightKey = flight.flightKey;
                    param.minPrice = flight.minPrice;
                    param.realFlightKey = flight.finfo.get(0).mainCarrier;
                    param.goDate = mixWayListParam.goDate;
                    param.searchId = mixWayListResult.data.searchId;

                    // feedLog is page and index within the page. For example, position 23 with
                    // count 10 gives "2,3". count must be non-zero or the division throws.
                    param.feedLog = (position / mixWayListParam.count)
                            + ","
                            + (position % mixWayListParam.count);
                    param.extparams = flight.extparams;
                } else {
                    AppLogger.warn("flight.type ！= 0");
                    return;
                }

                param.allFilters = mixWayListParam.allFilters;
                param.localFromSource = 1;
            }
            else if (!ArrayUtils.isEmpty(flight.ginfos) && !ArrayUtils.isEmpty(flight.binfos)) {
                // A flight with both outbound and return legs is treated as round trip and reads
                // roundWayListParam and roundWayListResult.
                if (flight.type == 0) {
                    param.dep = roundWayListParam.depCity;
                    param.arr = roundWayListParam.arrCity;
                    param.depCityCode = mSearchRecord.depCityCode;
                    param.arrCityCode = mSearchRecord.arrCityCode;
                    param.goDate = roundWayListParam.goDate;
                    param.backDate = ((FlightRoundwayListParam) roundWayListParam).backDate;
                    param.searchId = roundWayListResult.data.searchId;
                    param.hasChildPrice = roundWayListResult.data.hasChildPrice;
                    param.cabinType = roundWayListResult.data.cabinType;
                    param.flightKey = flight.flightKey;
                    param.priceType = mIsIncludeTaxPrice ? 1 : 0;
                    param.cabinType = "0";
                    param.buyFlightPosition = 0;
                    param.transCity = flight.transCity;
                    param.feedLog = String.valueOf(position);

                    // This page,index value replaces the plain position written just above.
                    param.feedLog = (position / roundWayListParam.count)
                            + ","
                            + (position % roundWayListParam.count);

                    param.minPrice = flight.minPrice;
                    param.extparams = flight.extparams;
                    param.isInland = 1;

                    param.allFilters = roundWayListParam.allFilters;
                    param.localFromSource = 2;
                } else {
                    AppLogger.warn("flight.type != 0");
                    return;
                }
            } else {
                AppLogger.warn("不支持的航班类型");
                return;
            }

            // The detail screen gets the built parameter and the tapped flight.
            Bundle myBundle = new Bundle();
            myBundle.putSerializable("param_ota_list", param);
            myBundle.putSerializable("flight", flight);
            qStartActivity(OtaListActivity.class, myBundle);

            // Stops polling, the progress creep and queued code-1 results while the fare list is
            // in front; the finish chain is left to run.
            this.mHandler.removeMessages(MESSAGE_FLIGHT_LIST_REFRESH);
            this.mHandler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
            this.mHandler.removeMessages(1);
        }

    }

    /**
     * When the activity comes back through a new intent, polling resumes if the last reply was
     * still searching. A changed currency label forces a full first-page reload, and both reloads
     * can run.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (
                (mixWayListResult != null
                        && mixWayListResult.data != null
                        && mixWayListResult.data.refreshTime > 0)
                        ||
                        (roundWayListResult != null
                                && roundWayListResult.data != null
                                && roundWayListResult.data.refreshTime > 0)
                ) {
            loadFlightList(false, 1);
        }

        // The label still shows the currency from the last update, so a difference means the
        // currency changed elsewhere.
        if (!tvRightView.getText().toString().equals(LocaleUtils.getCurrency())) {
            loadFlightList(true, 1);
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.main_screen_bottom_filter:
                bundle = new Bundle();
                // The list is cast to Serializable for the bundle and may be null before any reply
                // has filters.
                bundle.putSerializable("all_filters", (Serializable) filters);
                qStartActivityForResult(FilterActivity.class, bundle, 5);
                break;
            default:
                break;
        }
    }

    /**
     * The time filter counts as default only if every item value is "00:00;24:00". Each other
     * detail is default when its first item is selected. An empty list returns true, and a detail
     * with no items would throw on get(0).
     */
    private static boolean isAllFiltersDefault(List<FlightListFilter> all) {
        for (FlightListFilter f : all) {
            for (FlightListFilter.FilterDetail fd : f.details) {
                if ("time".equals(f.filterId)) {
                    for (FlightListFilter.FilterDetailItem fdi : fd.detailItems) {
                        if (!"00:00;24:00".equals(fdi.value)) {
                            return false;
                        }
                    }
                } else {
                    if (!fd.detailItems.get(0).selected) {
                        return false;
                    }
                }
            }
        }

        return true;
    }


    /**
     * Refresh from the top: restarts at item 0 with searchType 1 and queryId "0". The stored
     * result's queryId is also set to "0" when a view is passed, because loadFlightList copies it
     * back into the parameter.
     */
    @Override
    public final void a(PullToRefreshBase pulltorefreshbase) {
        if (mixWayListParam != null) {
            mixWayListParam.startNum = 0;

            mixWayListParam.searchType = 1;
            mixWayListParam.queryId = "0";

            if (mixWayListResult != null && mixWayListResult.data != null) {
                mixWayListParam.prequeryId = mixWayListResult.data.prequeryId;
                if (pulltorefreshbase != null) {
                    mixWayListResult.data.queryId = "0";
                }
            }
            mixWayListParam.firstRequest = false;

        } else if (roundWayListParam != null) {
            roundWayListParam.startNum = 0;

            roundWayListParam.searchType = 1;
            roundWayListParam.queryId = "0";

            if (roundWayListResult != null && roundWayListResult.data != null) {
                roundWayListParam.prequeryId = roundWayListResult.data.prequeryId;
                if (pulltorefreshbase != null) {
                    roundWayListResult.data.queryId = "0";
                }
            }
            roundWayListParam.firstRequest = false;
        }
        // Filters stay disabled until the reply re-enables them; older timers are cleared first so
        // this reply starts a single new poll chain.
        setFilterEnabled(false);
        cancelPendingMessages();
        loadFlightList(false, 1);

        // Pulling is limited to pull-from-start until the reply sets the mode again.
        flightListView.setMode(Mode.PULL_FROM_START);
    }

    /**
     * Load-more: requests from the current adapter count, for example item 20 when 20 flights are
     * shown. It uses searchType 0 and queryId "0" in both the parameter and the stored result so
     * the copy step keeps "0".
     */
    @Override
    public final void a() {
        if (mixWayListParam != null) {
            mixWayListParam.startNum = mAdapter.getCount();

            mixWayListParam.searchType = 0;
            mixWayListParam.queryId = "0";

            if (mixWayListResult != null && mixWayListResult.data != null) {
                mixWayListParam.prequeryId = mixWayListResult.data.prequeryId;
                mixWayListResult.data.queryId = "0";
            }
            mixWayListParam.firstRequest = false;

        } else if (roundWayListParam != null) {
            roundWayListParam.startNum = mAdapter.getCount();

            roundWayListParam.searchType = 0;
            roundWayListParam.queryId = "0";

            if (roundWayListResult != null && roundWayListResult.data != null) {
                roundWayListParam.prequeryId = roundWayListResult.data.prequeryId;
                roundWayListResult.data.queryId = "0";
            }
            roundWayListParam.firstRequest = false;
        }
        setFilterEnabled(false);
        // apiVersion 4 is used only here, and the code 4 reply appends rather than clears.
        loadFlightList(false, 4);
        flightListView.setMode(Mode.PULL_FROM_END);
    }

}
