/*
 * Drives a flight search form backed by a SearchRecord, which holds the departure and arrival
 * cities, their countries and the two dates. The form switches between round-trip and one-way mode
 * (mixWay true is one-way) and refills its views from the record. Clicks on cities and dates open
 * CityActivity or CalendarActivity with request codes 1–4, and onActivityResult writes the results
 * back into the record. A search checks the route, saves the record, adds the city pair to the
 * matching history, opens FlightListActivity and posts message 5 to redraw the history panel. Form
 * state is written to and read back from stateBundle so it outlives recreation.
 */
package com.lantalio.presentation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.data.bean.CalendarOption;
import com.lantalio.data.bean.history.RoundTripSearchHistory;
import com.lantalio.data.bean.history.SingleTripSearchHistory;
import com.lantalio.data.bean.request.FlightMixwayListParam;
import com.lantalio.data.bean.request.FlightRoundwayListParam;
import com.lantalio.data.bean.result.FlightSuggestCityResult;
import com.lantalio.data.bean.result.FlightSuggestCityResult$City;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.presentation.ui.activity.flight.CalendarActivity;
import com.lantalio.presentation.ui.activity.flight.CityActivity;
import com.lantalio.presentation.ui.activity.flight.FlightListActivity;
import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.presentation.ui.widget.HistoryItemView;
import com.lantalio.presentation.ui.widget.TabItem;
import com.lantalio.presentation.ui.widget.TabItemsPanel;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.CitySwapAnimator;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.inject.InjectById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import qunar.lego.utils.Goblin;

public class SearchFragment extends BaseFragment implements View.OnClickListener {

	@InjectById(R.id.rl_city_content) RelativeLayout cityContent;
    @InjectById(R.id.search_tv_round_trip) private TextView roundTripTab;
    @InjectById(R.id.search_tv_one_way) private TextView oneWayTab;
    @InjectById(R.id.search_fl_tab_indicator) private View tabIndicator;

	@InjectById(R.id.search_tv_dep_city) private TextView depCityView;
	@InjectById(R.id.search_tv_arr_city) private TextView arrCityView;

	@InjectById(R.id.search_btn_swap) private ImageView swapButton;

	@InjectById(R.id.search_ll_departure) private LinearLayout departureLayout;
	@InjectById(R.id.search_tv_departure) private TextView departureDateView;

	@InjectById(R.id.search_ll_return) private LinearLayout returnLayout;
	@InjectById(R.id.search_tv_return) private TextView returnDateView;

	@InjectById(R.id.atom_flight_search_history_bar) private TabItemsPanel historyPanel;
    @InjectById(R.id.search_btn_search_flights) private Button searchButton;

	@InjectById(R.id.search_ll_history) private View historyLayout;

	@InjectById(R.id.dep_blank) private View depBlank;
	@InjectById(R.id.arr_blank) private View arrBlank;
	@InjectById(R.id.dep_date_blank) private View depDateBlank;
	@InjectById(R.id.arr_date_blank) private View arrDateBlank;
    /**
     * True means one-way mode: the return date is hidden and the single-trip history is listed. It
     * changes only inside switchTripMode, which compares against it.
     */
    boolean mixWay;

    /**
     * When set from restored state or by setSearchDates, initData copies the dates into the record
     * once, then clears it.
     */
    private boolean resetTime;
    /**
     * Pending dates from setSearchDates or restored state. In one-way mode arriveDate also holds
     * the stashed return date, so switching back to round-trip can restore it.
     */
    private String departureDate;
    private String arriveDate;
    /**
     * One-shot flag passed to slideLayoutToggle. switchTripMode clears it on every call, so only
     * the call right after it is set animates.
     */
    private boolean showAnimation;

	/**
	 * Current form state: null until restored in onCreateView or loaded in initData, and replaced
	 * outright by the city picker's result.
	 */
	SearchRecord searchRecord;

	// Copies the given city pair into the current record, shows it and saves it
	void applyHistoryCity(FlightSuggestCityResult$City city, boolean isMixWay) {
		// The departure side comes from nameZh, code and country, and the arrival side from
		// arrCity, arrCityCode and arrCountry. This is the same pair layout the search click
		// writes into history.
		searchRecord.depCityName = city.nameZh;
		searchRecord.arrCityName = city.arrCity;
		searchRecord.depCityCode = city.code;
		searchRecord.arrCityCode = city.arrCityCode;
		searchRecord.arrCountry = city.arrCountry;
		searchRecord.depCountry = city.country;
		searchRecord.isMixWay = isMixWay;
		// fillRecord also applies the record's isMixWay through switchTripMode, so the tab follows
		// the history entry's mode before the record is saved.
		fillRecord(searchRecord);
		searchRecord.saveSearchRecord(searchRecord);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Restores only after onSaveInstanceState has set tag_setting. The values are read from
		// stateBundle, the same bundle that method writes, not from savedInstanceState.
		if (stateBundle.getBoolean("tag_setting")) {
			if (stateBundle.getSerializable("tag_go") != null) {
				boolean b = stateBundle.getBoolean("tag_mix");

				// The record's own isMixWay is only set on search or history pick, so the saved
				// fragment mode from tag_mix overrides it.
				searchRecord = (SearchRecord) stateBundle.getSerializable("tag_go");
				if (searchRecord != null)
					searchRecord.isMixWay = b;

                resetTime = stateBundle.getBoolean("search_is_resettime");
                showAnimation = stateBundle.getBoolean("search_is_showanimation");

				arriveDate = stateBundle.getString("search_arrive_date");
				departureDate = stateBundle.getString("search_departure_date");

				Logger.debug(arriveDate);

                Logger.debug("QunarChannel_" + Goblin.ea("lycc001".getBytes()));
			}
		}

		return inflater.inflate(R.layout.fragment_search, container, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		// Everything is written into stateBundle under the keys onCreateView reads back; outState
		// only goes to the superclass.
		stateBundle.putString("search_arrive_date", arriveDate);
		stateBundle.putString("search_departure_date", departureDate);

		stateBundle.putSerializable("tag_go", searchRecord);
		stateBundle.putBoolean("tag_setting", true);
		stateBundle.putBoolean("tag_mix", mixWay);

        stateBundle.putBoolean("search_is_resettime", resetTime);
        stateBundle.putBoolean("search_is_showanimation", showAnimation);

		super.onSaveInstanceState(outState);

	}

	@Override
	protected final void initData() {

		DisplayMetrics dMetric = getResources().getDisplayMetrics();
        // Two tabs share the screen width, so the indicator is half of widthPixels wide.
        tabIndicator.getLayoutParams().width = dMetric.widthPixels / 2;

		// A record restored in onCreateView is kept; otherwise the stored one is loaded.
		if (searchRecord == null) {
			searchRecord = SearchRecord.getSearchRecord();
		}

        // The flag is consumed once. Each non-empty pending date overwrites the record's date and
        // is then blanked, while an empty one leaves the record's date as it is.
        if (resetTime) {
            resetTime = false;

            if (!TextUtils.isEmpty(departureDate)) {
                searchRecord.depTime = departureDate;
                departureDate = "";
            }
            if (!TextUtils.isEmpty(arriveDate)) {
                searchRecord.arrTime = arriveDate;
                arriveDate = "";
            }
        }

		// fillRecord runs switchTripMode, so a restored showAnimation of true animates this first
		// mode change, and switchTripMode then clears it.
		fillRecord(searchRecord);
        showAnimation = false;
		// Called unconditionally because switchTripMode only refreshes the history when the mode
		// actually flips.
		refreshHistory();
	}

	/**
	 * Dates to show instead of the stored record's, applied once by initData; empty ones are skipped.
	 */
	public final void setSearchDates(String departureDate, String arriveDate) {
		this.departureDate = departureDate;
		this.arriveDate = arriveDate;
		resetTime = true;
	}

	private void fillRecord(SearchRecord record) {
		if (record == null) {
			Logger.warn("record null");
			return;
		}

		Locale currentLocale = LocaleManager.getCurrentLocale();

		// Chinese locale shows city names and English shows city codes, each shortened by
		// ellipsize. Any other locale leaves the city texts untouched and logs an error, while
		// dates and mode are still applied.
		if (Locale.CHINESE.equals(currentLocale)) {
			depCityView.setText(ellipsize(searchRecord.depCityName.trim()));
			arrCityView.setText(ellipsize(searchRecord.arrCityName.trim()));
		} else if (Locale.ENGLISH.equals(currentLocale)) {
			depCityView.setText(ellipsize(searchRecord.depCityCode.trim()));
			arrCityView.setText(ellipsize(searchRecord.arrCityCode.trim()));
		} else {
			Logger.error("locale error");
		}

		departureDateView.setText(record.convertDepTime());
		returnDateView.setText(record.convertArrTime());

        // Has no effect unless the record's mode differs from the current mixWay.
        switchTripMode(record.isMixWay);
		// Each blank area gets a TextColorTouchListener tied to the text view it sits beside.
		bindTouchListener(depBlank, depCityView);
		bindTouchListener(arrBlank, arrCityView);
		bindTouchListener(depDateBlank, departureDateView);
		bindTouchListener(arrDateBlank, returnDateView);

        // 去除英文大写
        if (Build.VERSION.SDK_INT >= 14)
            searchButton.setAllCaps(false);
    }

	@Override
	protected final void bindListeners() {
		roundTripTab.setOnClickListener(this);
		oneWayTab.setOnClickListener(this);
		swapButton.setOnClickListener(this);
		departureLayout.setOnClickListener(this);
		returnLayout.setOnClickListener(this);
		departureDateView.setOnClickListener(this);
		returnDateView.setOnClickListener(this);
		depCityView.setOnClickListener(this);
		arrCityView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
        CalendarOption option;

		switch (v.getId()) {
			case R.id.search_btn_search_flights: {
				// Identical cities block the search. In round-trip mode isInterFlightAllowed also
				// blocks a route whose two countries are both in the China list and shows a
				// dialog, so only one-way allows such routes.
				boolean canSearch = true;

				if (searchRecord.isDepArrSame()) {
					canSearch = false;
					DialogUtils.showDialogWithResId(getActivity(), R.string.search_dep_arr_city_same);
				} else if (!mixWay) {
                    // 当不是单程时，才有可能为国际
					canSearch = isInterFlightAllowed(searchRecord.depCountry, searchRecord.arrCountry);
				}

				if (canSearch) {
					bundle = new Bundle();
					// The one-way parameter carries no back date; round-trip adds arrTime as
					// backDate.
					if (mixWay) {
						FlightMixwayListParam param = new FlightMixwayListParam();
						param.depCity = searchRecord.depCityName.trim();
						param.arrCity = searchRecord.arrCityName.trim();
						param.goDate = searchRecord.depTime;
                        bundle.putSerializable("param_flight_list", param);
					} else {
						FlightRoundwayListParam param = new FlightRoundwayListParam();
						param.depCity = searchRecord.depCityName.trim();
						param.arrCity = searchRecord.arrCityName.trim();
						param.goDate = searchRecord.depTime;
						param.backDate = searchRecord.arrTime;
                        bundle.putSerializable("param_flight_list", param);
					}

					// isInter is false only when both countries are in the China list; for
					// example, a domestic departure with a foreign arrival gives true.
					searchRecord.isInter = !(isChinaCity(searchRecord.depCountry) && isChinaCity(searchRecord.arrCountry));
					searchRecord.setIsMixWay(mixWay);
					searchRecord.saveSearchRecord(searchRecord);

					bundle.putSerializable("search_record", searchRecord);
					startActivityWithFlag(FlightListActivity.class, bundle, false);

					// The pair is stored in the same City layout that applyHistoryCity reads back
					// when a history item is chosen.
					FlightSuggestCityResult$City city = new FlightSuggestCityResult$City();
					city.nameZh = searchRecord.depCityName;
					city.code = searchRecord.depCityCode;
					city.country = searchRecord.depCountry;
					city.arrCity = searchRecord.arrCityName;
					city.arrCityCode = searchRecord.arrCityCode;
					city.arrCountry = searchRecord.arrCountry;

                    if (mixWay) {
                        SingleTripSearchHistory.getInstance().addHistory(city);
                    } else {
                        RoundTripSearchHistory.getInstance().addHistory(city);
                    }

                    // After 200 ms, message 5 reaches handleMessage, which redraws the history
                    // panel unless the fragment is no longer attached.
                    fragmentHandler.sendEmptyMessageDelayed(5, 200);
                }

                // Logged on every search click, including ones that fail validation.
                LocaleEventLogger.logEventWithLocale("HomeSearchTickets");

                break;
            }
            case R.id.search_tv_round_trip:
                // Round-trip is offered only for routes that are not entirely within the China
                // list; otherwise a dialog is shown and the mode stays one-way.
                if (isInterFlightAllowed(searchRecord.depCountry, searchRecord.arrCountry)) {
                    showAnimation = true;
                    switchTripMode(false);

                    LocaleEventLogger.logEventWithLocale("HomeRoundTrip");
                }
                break;
            case R.id.search_tv_one_way:
                showAnimation = true;
                switchTripMode(true);
                LocaleEventLogger.logEventWithLocale("HomeOneWay");
                break;
            // Request codes 1 and 2 (departure and arrival city) and 3 and 4 (departure and return
            // date) are handled together in onActivityResult.
            case R.id.search_tv_dep_city:
                bundle = new Bundle();
                bundle.putSerializable("cityRecord", searchRecord);
                bundle.putInt("cityType", 1);
                startActivityForResult(CityActivity.class, bundle, 1);

                LocaleEventLogger.logEventWithLocale("HomeClickDepartCity");
                break;
            case R.id.search_tv_arr_city:
                bundle = new Bundle();
                bundle.putSerializable("cityRecord", searchRecord);
                bundle.putInt("cityType", 2);
                startActivityForResult(CityActivity.class, bundle, 2);

                LocaleEventLogger.logEventWithLocale("HomeClickArriveCity");
                break;
            case R.id.search_btn_swap:
                CitySwapAnimator.swapCities(cityContent);
                searchRecord.swapDepArrCity();

                LocaleEventLogger.logEventWithLocale("HomeSwapCity");
                break;
            case R.id.search_tv_departure:
                option = new CalendarOption();
                option.calGo = DateTimeUtils.getCalendar(searchRecord.depTime);
                // In one-way mode arrTime has been cleared by switchTripMode, so a return calendar
                // is passed only for round-trip.
                if (!mixWay) {
                    option.calBack = DateTimeUtils.getCalendar(searchRecord.arrTime);
                }
                option.action = 1;
                bundle = new Bundle();
                bundle.putSerializable("tag_calendar_option", option);
                bundle.putInt("calendar_from", 1);
                startActivityForResultWithFlag(CalendarActivity.class, bundle, 3, true);

                LocaleEventLogger.logEventWithLocale("HomeClickDepartDate");
                break;
            case R.id.search_tv_return:
                // The return date cannot be picked in one-way mode.
                if (mixWay) return;

                option = new CalendarOption();
                option.calGo = DateTimeUtils.getCalendar(searchRecord.depTime);
                option.calBack = DateTimeUtils.getCalendar(searchRecord.arrTime);
                option.action = 2;
                bundle = new Bundle();
                bundle.putSerializable("tag_calendar_option", option);
                bundle.putInt("calendar_from", 1);
                startActivityForResultWithFlag(CalendarActivity.class, bundle, 4, true);

                LocaleEventLogger.logEventWithLocale("HomeClickArriveDate");
                break;
		}
	}

	private boolean isInterFlightAllowed(String depCountry, String arrCountry) {
		// Returns false, after showing a dialog, only when both countries are in the China list.
		boolean can = !(isChinaCity(depCountry) && isChinaCity(arrCountry));

		if (!can) {
			DialogUtils.showDialogWithResId(getActivity(), R.string.inter_flight_search_btn_switch_tip);
		}

		return can;
	}

	private void switchTripMode(boolean isMix) {
        // The XOR lets the body run only when the requested mode differs from the current one.
        if (mixWay ^ isMix) {
            // 切换动画
            CitySwapAnimator.slideLayoutToggle(roundTripTab, oneWayTab, tabIndicator, returnLayout, isMix, showAnimation);

            // "返程"字段
            if (isMix) {
                // Going one-way stashes the return date in arriveDate and clears the record's
                // arrTime; going back to round-trip copies the stash back and redraws the return
                // text.
                arriveDate = searchRecord.arrTime;
                searchRecord.arrTime = null;
                arrDateBlank.setVisibility(View.GONE);
            } else {
                searchRecord.arrTime = arriveDate;
                arrDateBlank.setVisibility(View.VISIBLE);
                returnDateView.setText(searchRecord.convertArrTime());
            }

            mixWay = isMix;

            refreshHistory();
        }

        // Reset even when the mode did not change, so a stale flag never animates a later switch.
        showAnimation = false;
	}

	@Override
	protected final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
            case 5:
                if (getActivity() == null) {
                    return;
                }
                refreshHistory();
                break;
		}
	}

	final void refreshHistory() {
		List<FlightSuggestCityResult$City> historyList;
		String arrStyle;
        final Resources res = getResources();
        if (mixWay) {
            historyList = SingleTripSearchHistory.getInstance().getHistoryList();
            arrStyle = res.getString(R.string.inter_flight_single_arrow);
        } else {
            historyList = RoundTripSearchHistory.getInstance().getHistoryList();
            arrStyle = res.getString(R.string.inter_flight_double_arrow);
        }

		StringBuilder buffer = new StringBuilder();
		// One item per history entry, followed by a clear-all item; an empty history hides the
		// whole history block.
		if (historyList.size() > 0) {
			historyLayout.setVisibility(View.VISIBLE);

            List<TabItem> removeBtnList = new ArrayList<TabItem>();
			for (int i = 0; i < historyList.size(); i++) {
				FlightSuggestCityResult$City city = historyList.get(i);
				HistoryItemView item = new HistoryItemView(getActivity());

				// Only the first item gets this padding.
				if (i == 0) {
					item.setPadding(0, 4, 30, 4);
				}

				// One builder is reused and cleared for each entry; the label is nameZh, the arrow
				// string and arrCity, separated by spaces, whatever the locale.
				buffer.setLength(0);
				buffer.append(city.nameZh).append(" ").append(arrStyle).append(" ").append(city.arrCity);
				item.setText(buffer.toString());

				item.setCity(city);

				removeBtnList.add(item);
			}
			// The trailing clear-all item has no city set, unlike the entry items.
			HistoryItemView item = new HistoryItemView(getActivity());

			item.setText(res.getString(R.string.clear_all) + "   ");
			removeBtnList.add(item);
			historyPanel.setItems(removeBtnList);
			historyPanel.setOnItemClickListener(new SearchHistoryCallback(this));
		} else {
			historyLayout.setVisibility(View.GONE);
		}
	}

	private void bindTouchListener(View targetView, TextView textView) {
		targetView.setOnTouchListener(new TextColorTouchListener(this, textView));
	}

	private static String ellipsize(String input) {
		// Text longer than 4 characters becomes its first 3 plus "...", so "Shanghai" shows as
		// "Sha..." and a 4-character name stays whole; null or empty is returned as is.
		return (!TextUtils.isEmpty(input) && input.length() > 4) ? (input.substring(0, 3) + "...") : input;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                case 3:// 日期选择页面
                    // Both date requests are handled the same way: depTime is always the returned
                    // calGo formatted as yyyy-MM-dd.
                    CalendarOption option = (CalendarOption) data.getSerializableExtra("tag_calendar_option");

                    searchRecord.depTime = DateTimeUtils.printCalendarByPattern(option.calGo, "yyyy-MM-dd");
                    departureDateView.setText(searchRecord.convertDepTime());

                    // In one-way mode only the stashed arriveDate is adjusted. If the stash is
                    // empty, it takes arrTime after convertArrTime runs; if it lies before the new
                    // departure and no return was picked, it becomes departure plus 2 days.
                    if (mixWay) {
                        if (TextUtils.isEmpty(arriveDate)) {
                            searchRecord.convertArrTime();
                            arriveDate = searchRecord.arrTime;
                        } else {
                            // yyyy-MM-dd strings sort in date order, so compareTo below 0 means
                            // the date is earlier than depTime.
                            if (option.calBack == null && arriveDate.compareTo(searchRecord.depTime) < 0) {
                                Calendar calendar = DateTimeUtils.getCalendar(searchRecord.depTime);
                                calendar.add(Calendar.DATE, 2);
                                arriveDate = DateTimeUtils.printCalendarByPattern(calendar, "yyyy-MM-dd");
                            }
                        }
                    } else {
                        // In round-trip mode with no return picked, a return date earlier than the
                        // new departure is cleared and the return text redrawn; a picked return
                        // date replaces arrTime.
                        if (option.calBack == null) {
                            if (searchRecord.arrTime != null && searchRecord.arrTime.compareTo(searchRecord.depTime) < 0) {
                                searchRecord.arrTime = null;
                                searchRecord.convertArrTime();
                                returnDateView.setText(searchRecord.convertArrTime());
                            }
                        } else {
                            searchRecord.arrTime = DateTimeUtils.printCalendarByPattern(option.calBack, "yyyy-MM-dd");
                            returnDateView.setText(searchRecord.convertArrTime());
                        }
                    }
                    break;
                case 2:
                case 1:
                    // The city picker returns a whole record that replaces searchRecord, not just
                    // the changed city.
                    SearchRecord tmpSearchRecord = (SearchRecord) data.getSerializableExtra("cityRecord");
                    searchRecord = tmpSearchRecord;

                    if (searchRecord != null) {
                        Locale currentLocale = LocaleManager.getCurrentLocale();

                        if (Locale.CHINESE.equals(currentLocale)) {
                            depCityView.setText(ellipsize(searchRecord.depCityName.trim()));
                            arrCityView.setText(ellipsize(searchRecord.arrCityName.trim()));
                        } else if (Locale.ENGLISH.equals(currentLocale)) {
                            depCityView.setText(ellipsize(searchRecord.depCityCode.trim()));
                            arrCityView.setText(ellipsize(searchRecord.arrCityCode.trim()));
                        }

                        // In round-trip mode, a picked route whose countries are both in the China
                        // list shows the dialog and drops to one-way without animation.
                        if (!mixWay && tmpSearchRecord != null) {
                            if (!isInterFlightAllowed(tmpSearchRecord.depCountry, tmpSearchRecord.arrCountry)) {
                                showAnimation = false;
                                switchTripMode(true);
                            }
                        }
                    }
                    break;
            }
        }
    }

	private boolean isChinaCity(String country_name) {
        Resources res = getResources();
        // The country name is trimmed and looked up in the R.array.china string array.
        return Arrays.asList(res.getStringArray(R.array.china)).indexOf(country_name.trim()) != -1;
	}

	/**
	 * Empties both in-memory histories and overwrites the cached history file with an empty list
	 * and the stored record with null.
	 */
	public static void clearSearchHistory() {

		SingleTripSearchHistory.getInstance().clear();
		RoundTripSearchHistory.getInstance().clear();

        CacheUtils.saveObjectToFile(new ArrayList(), "path_search_histories");
		CacheUtils.saveObjectToFile((Object) null, "search_record");
	}
}
