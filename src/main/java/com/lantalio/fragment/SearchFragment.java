/*
 * Drives the flight search form: city and date fields, a one-way/round-trip tab pair, a swap
 * button and a history bar, all backed by one SearchRecord. The record comes from the saved
 * stateBundle or from SearchRecord.getSearchRecord, is drawn by showRecord, and is changed by
 * results from CityActivity (request codes 1 and 2) and CalendarActivity (3 and 4). The search
 * button checks the cities, builds a one-way or round-trip list param, saves the record, starts
 * FlightListActivity and adds the city pair to the matching history singleton. oneWay picks the
 * param type and the history list, while arriveDate keeps the return date while one-way hides it.
 */
package com.lantalio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.activity.flight.CalendarActivity;
import com.lantalio.activity.flight.CityActivity;
import com.lantalio.activity.flight.FlightListActivity;
import com.lantalio.bean.history.RoundTripSearchHistory;
import com.lantalio.bean.history.SingleTripSearchHistory;
import com.lantalio.bean.request.FlightMixwayListParam;
import com.lantalio.bean.request.FlightRoundwayListParam;
import com.lantalio.bean.result.FlightSuggestCityResult;
import com.lantalio.bean.search.SearchRecord;
import com.lantalio.util.DialogUtils;
import com.lantalio.util.EmailValidator;
import com.lantalio.util.SearchAnimations;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.AppLogger;
import com.lantalio.widget.HistoryItemView;
import com.lantalio.widget.ListItemView;
import com.lantalio.widget.TabItemsPanel;
import com.lantalio.widget.calendar.CalendarOption;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SearchFragment extends BaseFragment implements View.OnClickListener
{
	@ViewInject(R.id.search_tv_round_trip)
	private TextView roundTripTab;

	@ViewInject(R.id.search_tv_one_way)
	private TextView oneWayTab;

	@ViewInject(R.id.search_fl_tab_indicator)
	private View tabIndicator;

	@ViewInject(R.id.search_tv_dep_city)
	private TextView depCityView;

	@ViewInject(R.id.rl_city_content)
	RelativeLayout cityContent;

	@ViewInject(R.id.search_tv_arr_city)
	private TextView arrCityView;

	@ViewInject(R.id.search_btn_swap)
	private ImageView swapButton;

	@ViewInject(R.id.search_ll_departure)
	private LinearLayout departureLayout;

	@ViewInject(R.id.search_tv_departure)
	private TextView departureText;

	@ViewInject(R.id.search_ll_return)
	private LinearLayout returnLayout;

	@ViewInject(R.id.search_tv_return)
	private TextView returnText;

	@ViewInject(R.id.atom_flight_search_history_bar)
	private TabItemsPanel historyBar;

	@ViewInject(R.id.search_btn_search_flights)
	private Button searchButton;
	
	@ViewInject(R.id.search_ll_history)
	private View historyLayout;
	
	@ViewInject(R.id.dep_blank)
	private View depBlank;

	@ViewInject(R.id.arr_blank)
	private View arrBlank;

	@ViewInject(R.id.dep_date_blank)
	private View depDateBlank;

	@ViewInject(R.id.arr_date_blank)
	private View arrDateBlank;

	/**
	 * The current search; the record CityActivity returns replaces it as a whole.
	 */
	SearchRecord searchRecord;

	/**
	 * Read back from "tag_mix", which onSaveInstanceState writes from oneWay.
	 */
	private boolean savedMixWay;

	/**
	 * Pending departure date from setTravelDates; initData applies it when resetTime is set and
	 * then empties it.
	 */
	private String departureDate;
	
	/**
	 * Serves twice: as the pending return date from setTravelDates and as the stashed return date
	 * while one-way mode clears arrTime.
	 */
	private String arriveDate;
	
	/**
	 * Set by setTravelDates and used up once by initData.
	 */
	private boolean resetTime;
	
	/**
	 * True only between a tab click and setOneWay, which resets it, so switches made from code do
	 * not animate.
	 */
	private boolean showAnimation;
	

	/**
	 * Starts false; setOneWay acts only when asked for the other state.
	 */
	boolean oneWay;

	// Takes the cities of a history entry into the current search and saves it
	static void applyHistoryCity(SearchFragment fragment, FlightSuggestCityResult.City city, boolean isMixWay)
	{
		// nameZh, code and country are the departure side and arrCity, arrCityCode and arrCountry
		// the arrival side, matching how the search button builds a City.
		fragment.searchRecord.depCityName = city.nameZh;
		fragment.searchRecord.arrCityName = city.arrCity;
		fragment.searchRecord.depCityCode = city.code;
		fragment.searchRecord.arrCityCode = city.arrCityCode;
		fragment.searchRecord.arrCountry = city.arrCountry;
		fragment.searchRecord.depCountry = city.country;
		fragment.searchRecord.isMixWay = isMixWay;
		fragment.showRecord(fragment.searchRecord);
		fragment.searchRecord.saveSearchRecord(fragment.searchRecord);
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// State is restored only after onSaveInstanceState set "tag_setting" and stored a record;
		// otherwise searchRecord stays null and initData loads the stored one.
		if (stateBundle.getBoolean("tag_setting") && (stateBundle.getSerializable("tag_go") != null)) 
		{
			savedMixWay = stateBundle.getBoolean("tag_mix");
			searchRecord = (SearchRecord) (stateBundle.getSerializable("tag_go"));
			// The saved tab state replaces the record's own mode flag.
			searchRecord.isMixWay = savedMixWay;
			resetTime = stateBundle.getBoolean("search_is_resettime");
			showAnimation = stateBundle.getBoolean("search_is_showanimation");
			arriveDate = stateBundle.getString("search_arrive_date");
			departureDate = stateBundle.getString("search_departure_date");
			AppLogger.logDebug(arriveDate);
		}
		View view = inflater.inflate(R.layout.fragment_search, container, false);
		return view;
	}

	@Override
	public void onSaveInstanceState( Bundle outState )
	{
		// Values go into stateBundle, not outState, under the same keys onCreateView reads.
		stateBundle.putString("search_arrive_date", arriveDate);
		stateBundle.putString("search_departure_date", departureDate);
		
		stateBundle.putSerializable("tag_go", searchRecord);
		stateBundle.putBoolean("tag_setting", true);
		stateBundle.putBoolean("tag_mix", oneWay);
		stateBundle.putBoolean("search_is_resettime", resetTime);
		stateBundle.putBoolean("search_is_showanimation", showAnimation);
		super.onSaveInstanceState( outState );
	}

	@Override
	protected final void initData()
	{
		// The indicator spans half the screen, one tab's width.
		tabIndicator.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / 2;


		if (searchRecord == null)
		{
			searchRecord = SearchRecord.getSearchRecord();
		}
		// Dates from setTravelDates overwrite the record's dates, and an empty one leaves that
		// date unchanged; each is emptied after use.
		if (resetTime)
		{
			resetTime = false;
			if (!TextUtils.isEmpty(departureDate))
			{
				searchRecord.depTime = departureDate;
				departureDate = "";
			}
			if (!TextUtils.isEmpty(arriveDate))
			{
				searchRecord.arrTime = arriveDate;
				arriveDate = "";
			}
		}
		// showRecord redraws the history only if the tab changes, so refreshHistory is called
		// again to cover an unchanged tab.
		showRecord(searchRecord);
		showAnimation = false;
		refreshHistory();
	}

	private void showRecord(SearchRecord record)
	{
		// City texts come from the searchRecord field, while dates and mode come from record;
		// every caller passes the field, so the two agree.
		if (record == null) 
		{
			AppLogger.logWarning("record null");
		} 
		else 
		{
			Locale locale = EmailValidator.getLocale();
			// Chinese shows city names, English shows city codes, and any other locale leaves the
			// city views unchanged and logs an error.
			if (Locale.CHINESE.equals(locale))
			{
				depCityView.setText(abbreviateCity(searchRecord.depCityName.trim()));
				arrCityView.setText(abbreviateCity(searchRecord.arrCityName.trim()));
			}
			else if (Locale.ENGLISH.equals(locale))
			{
				depCityView.setText(abbreviateCity(searchRecord.depCityCode.trim()));
				arrCityView.setText(abbreviateCity(searchRecord.arrCityCode.trim()));
			}
			else 
			{
				AppLogger.logError("locale error");
			}
			
			departureText.setText(record.convertDepTime());
			returnText.setText(record.convertArrTime());
			// Switches the tab to the record's mode; this can stash or restore arrTime, as in
			// setOneWay.
			setOneWay(record.isMixWay);
			// Each blank area gets a BlankTouchListener tied to its text view, and the listeners
			// are set again on every redraw.
			attachTouchHint(depBlank, depCityView);
			attachTouchHint(arrBlank, arrCityView);
			attachTouchHint(depDateBlank, departureText);
			attachTouchHint(arrDateBlank, returnText);
		}
	}

	@Override
	protected final void initListeners()
	{
		roundTripTab.setOnClickListener(this);
		oneWayTab.setOnClickListener(this);
		swapButton.setOnClickListener(this);
		departureLayout.setOnClickListener(this);
		returnLayout.setOnClickListener(this);
		departureText.setOnClickListener(this);
		returnText.setOnClickListener(this);
		depCityView.setOnClickListener(this);
		arrCityView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
	}

	@Override
	public void onClick( View v )
	{
		switch (v.getId())
		{
			// showAnimation is set first so that this user switch animates.
			case R.id.search_tv_round_trip:
				showAnimation = true;
				setOneWay(false);
				break;

			case R.id.search_tv_one_way:
				showAnimation = true;
				setOneWay(true);
				break;

			case R.id.search_tv_dep_city:
			{
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityRecord", searchRecord);
				bundle.putInt("cityType", 1);
				launchActivityForResult(CityActivity.class, bundle, 1);			
			}
				break;

			case R.id.search_tv_arr_city:
			{
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityRecord", searchRecord);
				bundle.putInt("cityType", 2);
				launchActivityForResult(CityActivity.class, bundle, 2);
			}
				break;

			case R.id.search_btn_swap:
				SearchAnimations.animateCitySwap(cityContent);
				searchRecord.swapDepArrCity();
				break;

			// Both date fields open the calendar with both current dates; only action and the
			// request code differ, and results for 3 and 4 are handled alike.
			case R.id.search_tv_departure:
			{
				CalendarOption option = new CalendarOption();
				option.calGo = DateTimeUtils.getCalendar(this.searchRecord.depTime);
				option.calBack = DateTimeUtils.getCalendar(this.searchRecord.arrTime);
				option.action = 1;
				CalendarActivity.launchForFragment(option, this, 3);
			}
				break;

			case R.id.search_tv_return:
			{
				CalendarOption option = new CalendarOption();
				option.calGo = DateTimeUtils.getCalendar(this.searchRecord.depTime);
				option.calBack = DateTimeUtils.getCalendar(this.searchRecord.arrTime);
				option.action = 2;
				CalendarActivity.launchForFragment(option, this, 4);
			}
				break;

			case R.id.search_btn_search_flights:
			{
				boolean goflightlist = true;
				// Same departure and arrival city blocks the search; so do both countries equal to
				// the filter_airport_depart_country string, which needs a non-empty arrCountry.
				if(searchRecord.isDepArrSame())
				{
					DialogUtils.showMessage((BaseActivity)getActivity(), R.string.search_dep_arr_city_same);
					goflightlist = false;
				}
				else if(!TextUtils.isEmpty(searchRecord.arrCountry) && getResources().getString(R.string.filter_airport_depart_country).equals(searchRecord.depCountry.trim()) && 
						getResources().getString(R.string.filter_airport_depart_country).equals(searchRecord.arrCountry.trim())) 
				{
					DialogUtils.showMessage((BaseActivity)getActivity(), R.string.inter_flight_search_btn_search_tip);
					goflightlist = false;
				}

				if(goflightlist)
				{
					Bundle bundle = new Bundle();
					// One-way sends a mixway param with no back date; round trip adds backDate
					// from arrTime.
					if(oneWay)
					{
						FlightMixwayListParam param = new FlightMixwayListParam();
						param.depCity = searchRecord.depCityName.trim();
						param.arrCity = searchRecord.arrCityName.trim();
						param.goDate = searchRecord.depTime;
						bundle.putSerializable("param_mixway_list", param);
					} else
					{
						FlightRoundwayListParam param = new FlightRoundwayListParam();
						param.depCity = searchRecord.depCityName.trim();
						param.arrCity = searchRecord.arrCityName.trim();
						param.goDate = searchRecord.depTime;
						param.backDate = searchRecord.arrTime;
						bundle.putSerializable("param_roundway_list", param);
					}
					// The record is saved with the current mode before FlightListActivity starts.
					searchRecord.isInter = true;
					searchRecord.setIsMixWay(oneWay);
					searchRecord.saveSearchRecord(searchRecord);
					bundle.putSerializable("search_record", searchRecord);
					launchActivity(FlightListActivity.class, bundle);
					
					// The pair is stored with the same field mapping that applyHistoryCity reads
					// back.
					FlightSuggestCityResult.City city = new FlightSuggestCityResult.City();
					city.nameZh = searchRecord.depCityName;
					city.code = searchRecord.depCityCode;
					city.country = searchRecord.depCountry;
					city.arrCity = searchRecord.arrCityName;
					city.arrCityCode = searchRecord.arrCityCode;
					city.arrCountry = searchRecord.arrCountry;
					if(oneWay)
					{
						SingleTripSearchHistory.getInstance().addHistory(city);
					} else
					{
						RoundTripSearchHistory.getInstance().addHistory(city);
					}

				}
			}
				break;
		}

	}

	/**
	 * Takes effect only at the next initData; an empty argument leaves that date as it is, so
	 * passing only a departure date keeps the return date.
	 */
	public final void setTravelDates(String departureDate, String arriveDate)
	{
		if (!TextUtils.isEmpty(arriveDate))
		{
			this.arriveDate = arriveDate;
			resetTime = true;
		}
		if (!TextUtils.isEmpty(departureDate))
		{
			this.departureDate = departureDate;
			resetTime = true;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	private void setOneWay(boolean flag)
	{
		// XOR is true only when the state changes: oneWay false and flag true switches, while a
		// repeated flag does nothing.
		if (oneWay ^ flag)
		{
			SearchAnimations.animateTabSwitch(roundTripTab, oneWayTab, tabIndicator, returnLayout, flag, showAnimation);
			// Going one-way moves arrTime into arriveDate and clears it; going back to round trip
			// restores it and redraws the return text.
			if (flag)
			{
				this.arriveDate = this.searchRecord.arrTime;
				this.searchRecord.arrTime = null;
				arrDateBlank.setVisibility(View.GONE);
			}
			else
			{
				this.searchRecord.arrTime = this.arriveDate;
				arrDateBlank.setVisibility(View.VISIBLE);
				returnText.setText(this.searchRecord.convertArrTime());
			}
			this.oneWay = flag;
			// The history list depends on the mode, so it is rebuilt.
			refreshHistory();
		}
		this.showAnimation = false;
	}

	/**
	 * Builds one item per stored city pair, shown as "dep mark arr", and appends a clear-all item
	 * last, so the bar holds history size plus one items; an empty history hides the bar.
	 */
	final void refreshHistory()
	{
		List<FlightSuggestCityResult.City> historyList;
		String mark;
		
		if (oneWay)
		{
			historyList = SingleTripSearchHistory.getInstance().getHistoryList();
			mark = getResources().getString(R.string.inter_flight_single_arrow);
		} 
		else
		{
			historyList = RoundTripSearchHistory.getInstance().getHistoryList();
			mark = getResources().getString(R.string.inter_flight_double_arrow);
		}

		StringBuilder builder = new StringBuilder();
		if (historyList.size() > 0)
		{
			historyLayout.setVisibility(View.VISIBLE);
			List<ListItemView> items = new ArrayList<ListItemView>();
			for (int i = 0; i < historyList.size(); i ++)
			{
				FlightSuggestCityResult.City addHistory = (FlightSuggestCityResult.City)historyList.get(i);
				HistoryItemView historyItemView = new HistoryItemView((BaseActivity)getActivity());
				if (i == 0)
				{
					//first history addjust padding
					historyItemView.setPadding(0, 4, 30, 4);
				}
				builder.setLength(0);
				builder.append(addHistory.nameZh).append(" ").append(mark).append(" ").append(addHistory.arrCity);
				historyItemView.setText(builder.toString());
				historyItemView.setCity(addHistory);
				items.add(historyItemView);
			}
			
			HistoryItemView clearItem = new HistoryItemView((BaseActivity)getActivity());
			clearItem.setText(getResources().getString(R.string.clear_all) + "   ");
			items.add(clearItem);
			
			historyBar.setItems(items);
			historyBar.setOnItemClickListener(new HistoryItemClickListener(this));
		} 
		else
		{
			historyLayout.setVisibility(View.GONE);
		}
	}

	private void attachTouchHint(View areaView, final TextView hintView)
	{
		areaView.setOnTouchListener(new BlankTouchListener(this, hintView));
	}


	/**
	 * Names longer than four characters keep three and add "...": "Shanghai" becomes "Sha...",
	 * while "Rome" stays.
	 */
	private static String abbreviateCity(String city)
	{
		if (!TextUtils.isEmpty(city) && city.length() > 4) 
		{
			return city.substring(0, 3) + "...";
		}
		return city;
	}

	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
			super.onActivityResult(requestCode, resultCode, intent);
			// Any result other than RESULT_OK is ignored.
			if (resultCode == Activity.RESULT_OK)
			{
				if (requestCode == 3 || requestCode == 4)
				{
					CalendarOption calendarOption = (CalendarOption) intent.getSerializableExtra(CalendarOption.CLASS_NAME);
					// Calendar results always set depTime as yyyy-MM-dd, so compareTo on these
					// strings sorts them by date.
					this.searchRecord.depTime = DateTimeUtils.printCalendarByPattern(calendarOption.calGo, "yyyy-MM-dd");
					departureText.setText(this.searchRecord.convertDepTime());
					if (oneWay)
					{
						// In one-way mode only the stashed return date changes: if it is empty it
						// is copied from arrTime, and if it falls before the new departure with no
						// back date chosen it becomes departure plus two days.
						if (TextUtils.isEmpty(arriveDate))
						{
							this.searchRecord.convertArrTime();
							this.arriveDate = searchRecord.arrTime;
						} 
						else if (calendarOption.calBack == null && this.arriveDate.compareTo(this.searchRecord.depTime) < 0)
						{
							Calendar c = DateTimeUtils.getCalendar(this.searchRecord.depTime);
							c.add(Calendar.DATE, 2);
							this.arriveDate = DateTimeUtils.printCalendarByPattern(c, "yyyy-MM-dd");
						}
					} 
					else 
					{
						// In round trip with no back date chosen, a return earlier than the new
						// departure is cleared and redrawn; a chosen back date replaces arrTime.
						if (calendarOption.calBack == null)
						{
							if (this.searchRecord.arrTime.compareTo(this.searchRecord.depTime) < 0)
							{
								this.searchRecord.arrTime = null;
								this.searchRecord.convertArrTime();
								returnText.setText(this.searchRecord.convertArrTime());
							}
						} 
						else
						{
							this.searchRecord.arrTime = DateTimeUtils.printCalendarByPattern(calendarOption.calBack, "yyyy-MM-dd");
							returnText.setText(this.searchRecord.convertArrTime());
						}
					}
				}

				if (requestCode == 1 || requestCode == 2) 
				{
					// The returned record replaces the current one; only the city texts are
					// redrawn, using the same locale rules as showRecord.
					this.searchRecord = (SearchRecord) intent.getSerializableExtra("cityRecord");
					if (this.searchRecord != null)
					{
						Locale locale = EmailValidator.getLocale();
						if (Locale.CHINESE.equals(locale))
						{
							depCityView.setText(abbreviateCity(this.searchRecord.depCityName.trim()));
							arrCityView.setText(abbreviateCity(this.searchRecord.arrCityName.trim()));
						} 
						else if (Locale.ENGLISH.equals(locale))
						{
							depCityView.setText(abbreviateCity(this.searchRecord.depCityCode.trim()));
							arrCityView.setText(abbreviateCity(this.searchRecord.arrCityCode.trim()));
						}
						else 
						{
							AppLogger.logError("locale error");
						}
					}
			}
		}

	}
}
