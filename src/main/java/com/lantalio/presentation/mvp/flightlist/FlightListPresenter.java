/*
 * Runs the flight results screen. It restores the search and the request from a Bundle, sends list
 * requests through the repository, and turns each response into view calls: showing flights,
 * scheduling a refresh, dialogs or empty-page states. listParam and listResult are shared state.
 * loadFlights copies paging fields from the last result into the request, so every place that
 * resets those fields on the result changes what the next request sends. The view must be attached
 * before onCreate, which starts the first load itself. The date and filter screens return through
 * onActivityResult with request codes 3 and 5.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lantalio.domain.interactor.FlightListRepository;
import com.lantalio.data.bean.CalendarOption;
import com.lantalio.data.bean.Flight;
import com.lantalio.data.bean.FlightListData;
import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.bean.fligthlist.FlightListFilter;
import com.lantalio.data.bean.request.FlightListParam;
import com.lantalio.data.bean.request.FlightOtaDetailParam;
import com.lantalio.data.bean.request.FlightRoundwayListParam;
import com.lantalio.data.bean.result.FlightListResult;
import com.lantalio.data.bean.result.FlightMixwayListResult;
import com.lantalio.data.bean.result.FlightRoundwayListResult;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.contract.FlightListView;
import com.lantalio.presentation.ui.activity.flight.CalendarActivity;
import com.lantalio.presentation.ui.activity.flight.FilterActivity;
import com.lantalio.presentation.ui.activity.flight.OtaListActivity;
import com.lantalio.presentation.ui.activity.other.MainActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.CalendarFormat;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.ValueUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public final class FlightListPresenter extends BasePresenter<FlightListView> {
	private FlightListRepository repository;
	/**
	 * Last response received; loadFlights reads its data for paging, and several methods reset its
	 * queryId so that value reaches the next request.
	 */
	private FlightListResult listResult;
	private SearchRecord searchRecord;
	/**
	 * Package-visible so that SortClickListener and ResetFirstRequestClickListener can write sort
	 * and firstRequest straight into the request.
	 */
	FlightListParam listParam;
	private List<FlightListFilter> allFilters;
	/**
	 * Comes from the filter screen; when a list comes back empty it picks a toast over the
	 * sold-out page.
	 */
	private boolean filtersChanged;
	/**
	 * Picks the response type handleResult casts to: FlightMixwayListResult when true,
	 * FlightRoundwayListResult otherwise.
	 */
	private boolean mixWay;
	/**
	 * Package-visible because SortClickListener reads it to choose sort codes.
	 */
	boolean interFlight;

	public FlightListPresenter(FlightListRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The Bundle is dereferenced without a null check, and it is read with the same keys that
		// onSaveInstanceState writes.
		this.listResult = (FlightListResult) savedInstanceState.getSerializable("flight_list_mixway_result");
		this.filtersChanged = savedInstanceState.getBoolean("filters_change");
		this.searchRecord = (SearchRecord) savedInstanceState.getSerializable("search_record");
		this.listParam = (FlightListParam) savedInstanceState.getSerializable("param_flight_list");
		// A search that is not mixed-way needs arrTime as its return date, because showDatePicker
		// and the label in onActivityResult read both dates.
		if (searchRecord == null || listParam == null || (!searchRecord.isMixWay && searchRecord.arrTime == null)) {
			((FlightListView) this.view).finish();
		} else {
			this.interFlight = searchRecord.isInter;
			this.mixWay = searchRecord.isMixWay;
			this.repository.isMixWay = this.mixWay;
			// Every start puts the request back into first-request state, whether the screen is
			// new or restored.
			this.listParam.searchType = 0;
			this.listParam.firstRequest = true;
			this.listParam.queryId = "-1";
			this.listParam.priceSortType = 2;
			// Without this, loadFlights would copy the restored result's queryId, rate and
			// prequeryId back over the "-1" that was just set.
			if (this.listResult != null && this.listResult.getData() != null) {
				final FlightListData savedData = this.listResult.getData();
				savedData.rate = null;
				savedData.times = 0;
				savedData.queryId = "-1";
				savedData.lowestPrice = 0;
				savedData.prequeryId = null;
			}

			((FlightListView) this.view).setSearchRecord(searchRecord);
			((FlightListView) this.view).setInter(this.interFlight);
			((FlightListView) this.view).setSortClickListener(new SortClickListener(this));
			this.loadFlights(true, 2);
		}
	}

	@Override
	protected final int getErrorAction(final int state) {
		// Request states 0 and 1 map to 18 and state 2 maps to 17; any other state falls back to
		// the base mapping.
		switch (state) {
			case 0:
			case 1:
				return 18;
			case 2:
				return 17;
			default:
				return super.getErrorAction(state);
		}
	}

	@Override
	public final void attachView(final FlightListView view) {
		this.view = view;
	}

	/**
	 * With needAddProgressFragment true, the method shows progress and restarts at startNum 0;
	 * with false, as from refreshDelayed, the current startNum is sent unchanged.
	 */
	public final void loadFlights(final boolean needAddProgressFragment, final int action) {
		if (needAddProgressFragment) {
			((FlightListView) this.view).showProgress();
			this.listParam.startNum = 0;
		}
		final FlightListParam param = this.listParam;
		final FlightListResult lastResult = this.listResult;
		// carry the paging state of the previous result into the next request
		if (lastResult != null && lastResult.getData() != null) {
			final FlightListData listData = lastResult.getData();
			param.rate = listData.rate;
			param.times = listData.times;
			param.queryId = listData.queryId;
			param.lowestPrice = listData.lowestPrice;
			param.prequeryId = listData.prequeryId;
			// allFilters travels this way as well, so filters that onActivityResult stores on the
			// result data reach the request here.
			param.allFilters = listData.allFilters;
		}

		// The action is handed over with the params before execute starts the request.
		repository.setParams(param, action);
		repository.execute(new FlightListSubscriber(this));
	}

	public final void showDatePicker() {
		CalendarOption calendarOption = new CalendarOption();
		calendarOption.calGo = DateTimeUtils.getCalendar(this.searchRecord.depTime);
		if (!this.searchRecord.isMixWay) {
			calendarOption.calBack = DateTimeUtils.getCalendar(this.searchRecord.arrTime);
		}
		// A mixed-way search passes only the departure calendar with action 1; a round trip passes
		// both calendars with action 3.
		calendarOption.action = this.searchRecord.isMixWay ? 1 : 3;

		Bundle args = new Bundle();
		args.putSerializable("tag_calendar_option", calendarOption);
		args.putInt("calendar_from", 2);
		((FlightListView) this.view).startActivityForResultWithFlag(CalendarActivity.class, args, 3,
				true);
		LocaleEventLogger.logEventWithLocale("FlightListClickDate");
	}

	public final void showFilter() {
		Bundle args = new Bundle();
		// allFilters stays null until a response has carried filters; the cast relies on the list
		// being serializable.
		args.putSerializable("all_filters", (Serializable) this.allFilters);
		((FlightListView) this.view).startActivityForResult(FilterActivity.class, args, 5);
		LocaleEventLogger.logEventWithLocale("FlightListClickFilter");
	}

	/**
	 * Only actions 0 to 2 are handled; any other action leaves the screen untouched.
	 */
	public final void handleResult(final BaseResult result, final int action) {
		FlightListResult flightListResult;
		int refreshId;
		switch (action) {
			case 0:
			case 1:
			case 2:
				// The timestamp is stored before the response is checked, so even a failed
				// response updates it.
				CacheUtils.putLong("datatime", new Date().getTime());
				((FlightListView) this.view).hideProgress();
				boolean needExchangeText = false;
				// needExchangeText is true only when both the response and its data exist;
				// otherwise the else branch shows the server-error page with ListReloadCallback.
				if ((flightListResult = (FlightListResult) result) != null
						&& flightListResult.getData() != null) {
					flightListResult.getData().exchangeRate = CommonUtils.checkExchangeRate(
							flightListResult.getData().exchangeRate, getRootView());
					needExchangeText = true;
				}
				if (needExchangeText) {
					int refreshTime;
					boolean needCountDown;
					if (this.mixWay) {
						final FlightMixwayListResult listResult = (FlightMixwayListResult) result;
						this.listResult = listResult;
						// refreshId is 1 only for action 1; that turns off the count-down in
						// showFlights and skips the empty-list page below.
						refreshId = (action == 1 ? 1 : 0);
						// A positive refreshTime schedules the next poll and skips the status
						// switch. An international response without valid data polls again with 0.
						// Only otherwise is bstatus.code examined.
						if (listResult.data.refreshTime > 0) {
							((FlightListView) this.view).scheduleRefresh(listResult.data.refreshTime);
						} else if ((this.interFlight && listResult.data.refreshTime <= 0
								&& !listResult.data.validData)) {
							((FlightListView) this.view).scheduleRefresh(0);
						} else {
							((FlightListView) this.view).cancelRefresh();
							// Code 0 goes on; 2, 6 to 11 and 3 show a dialog or toast and still
							// render; 1, -1 and any other code show their message and stop.
							switch (listResult.bstatus.code) {
								case 0:
									break;
								case 1:
									((FlightListView) this.view).showPageState(getString(R.string.code_sold_out),
											new RefreshCallback(this));
									return;
								case 2:
								case 6:
								case 7:
								case 8:
								case 9:
								case 10:
								case 11:
									((FlightListView) this.view).showDialog(listResult.bstatus.des,
											getString(R.string.string_cancel),
											new MainActivityNavListener(this));
									break;
								case 3:
									((FlightListView) this.view).showToast(listResult.bstatus.des);
									break;
								case -1:
									((FlightListView) this.view).showDialog(listResult.bstatus.des, new DismissClickListener2(
											this));
									return;
								default:
									((FlightListView) this.view).showToast(listResult.bstatus.des);
									return;
							}
						}
						if (listResult.data.allFilters != null) {
							// The last filter set received is kept for showFilter.
							this.allFilters = listResult.data.allFilters;
							isDefaultFilters(this.allFilters);
						}
						// The date-change flag is cleared once any response arrives, so later
						// requests are not marked as a date change.
						this.listParam.isChangeDate = false;
						// For example, an international response with code 0, validData false and
						// refreshTime 0 polls again with 0 above and fails every clause here, so
						// the list stays hidden.
						if ((listResult.bstatus.code == 0 && listResult.data.validData)
								|| listResult.bstatus.code == 2
								|| (listResult.bstatus.code >= 6 && listResult.bstatus.code <= 11)
								|| (listResult.bstatus.code == 0 && !this.interFlight)) {
							((FlightListView) this.view).showLoading();
							((FlightListView) this.view).setListVisible(true);
							// Domestic searches may show a server popup, whose button text falls
							// back to the OK string; international searches show interNotice
							// instead.
							if (!this.interFlight) {
								final FlightListData.Popup popupData = listResult.data.popup;
								if (popupData != null && !TextUtils.isEmpty(popupData.content)) {
									((FlightListView) this.view).showDialog(
											popupData.content,
											ValueUtils.firstNonEmpty(new String[]{popupData.buttonText,
													getString(R.string.string_ok)}),
											new FirstRequestResetListener(this));
								}
							} else if (!TextUtils.isEmpty(listResult.getData().interNotice)) {
								((FlightListView) this.view).showNotice(listResult.getData().interNotice);
							}
							if (refreshId == 0) {
								needCountDown = true;
							} else {
								needCountDown = false;
							}
							((FlightListView) this.view).showFlights(listResult.data.exchangeRate, needCountDown,
									listResult.data.getFlights());
							// The refresh and loading indicators are cleared only when no further
							// poll is scheduled.
							if (listResult.data.refreshTime <= 0) {
								((FlightListView) this.view).setRefreshing(false);
								((FlightListView) this.view).setLoadingState(false);
							}
						}
						// For example, action 2 with refreshTime 0 and no flights gives a toast
						// when filters were changed, and otherwise a sold-out page that retries
						// through ReloadCallback.
						if (refreshId == 0
								&& listResult.data.refreshTime <= 0
								&& ArrayUtils.isEmpty(listResult.data.getFlights())
								) {
							if (this.filtersChanged) {
								((FlightListView) this.view).showToast(getString(R.string.net_no_filter_data));
							} else {
								((FlightListView) this.view).showPageState(getString(R.string.code_sold_out),
										new ReloadCallback(this));
							}
						}
					} else {
						// This round-trip branch mirrors the mixed-way one, except that status
						// code 1 shows the server's own description.
						final FlightRoundwayListResult roundwayListResult = (FlightRoundwayListResult) result;
						this.listResult = roundwayListResult;
						// refreshTime here is a local flag, not data.refreshTime; it is 1 for
						// action 1 and 0 otherwise. It becomes the count-down argument of
						// showFlights (true when 0) and gates the empty-list page.
						if (action == 1) {
							refreshTime = 1;
						} else {
							refreshTime = 0;
						}

						if (roundwayListResult.data.refreshTime > 0) {
							((FlightListView) this.view).scheduleRefresh(roundwayListResult.data.refreshTime);
						} else if ((this.interFlight && roundwayListResult.data.refreshTime <= 0
								&& !roundwayListResult.data.validData)) {
							((FlightListView) this.view).scheduleRefresh(0);
						} else if (roundwayListResult.data.refreshTime <= 0) {
							((FlightListView) this.view).cancelRefresh();
							// The codes are handled as in the mixed-way branch, but each one gets
							// its own listener.
							switch (roundwayListResult.bstatus.code) {
								case 0:
									break;
								case 1:
									((FlightListView) this.view).showPageState(roundwayListResult.bstatus.des,
											new ReloadCallbackTwo(this));
									return;
								case 2:
								case 6:
								case 7:
								case 8:
								case 9:
								case 10:
								case 11:
									((FlightListView) this.view).showDialog(roundwayListResult.bstatus.des,
											getString(R.string.string_cancel),
											new MainActivityClickListener(this));
									break;
								case 3:
									((FlightListView) this.view).showToast(roundwayListResult.bstatus.des);
									break;
								case -1:
									((FlightListView) this.view).showDialog(roundwayListResult.bstatus.des,
											new HomeReturnClickListener(this));
									return;
								default:
									((FlightListView) this.view).showToast(roundwayListResult.bstatus.des);
									return;
							}
						}

						if (roundwayListResult.data.allFilters != null) {
							this.allFilters = roundwayListResult.data.allFilters;
							isDefaultFilters(this.allFilters);
						}
						this.listParam.isChangeDate = false;
						// The same four clauses decide whether the list is shown, as in the
						// mixed-way branch.
						if ((roundwayListResult.bstatus.code == 0 && roundwayListResult.data.validData)
								|| roundwayListResult.bstatus.code == 2
								|| (roundwayListResult.bstatus.code >= 6 && roundwayListResult.bstatus.code <= 11)
								|| (roundwayListResult.bstatus.code == 0 && !this.interFlight)) {
							((FlightListView) this.view).showLoading();
							((FlightListView) this.view).setListVisible(true);

							if (!this.interFlight) {
								final FlightListData.Popup popupInfo2 = roundwayListResult.data.popup;
								if ((popupInfo2 != null) && !TextUtils.isEmpty(popupInfo2.content)) {
									((FlightListView) this.view).showDialog(popupInfo2.content,
											ValueUtils.firstNonEmpty(new String[]{popupInfo2.buttonText,
													getString(R.string.string_ok)}),
											new ResetFirstRequestClickListener(this));
								}
							} else if (!TextUtils.isEmpty(roundwayListResult.getData().interNotice)) {
								((FlightListView) this.view).showNotice(roundwayListResult.getData().interNotice);
							}
							((FlightListView) this.view).showFlights(roundwayListResult.data.exchangeRate,
									!(refreshTime != 0), roundwayListResult.data.getFlights());
							if (roundwayListResult.data.refreshTime <= 0) {
								((FlightListView) this.view).setRefreshing(false);
								((FlightListView) this.view).setLoadingState(false);
							}
						}
						// A list that comes back empty is handled as in the mixed-way branch, with
						// ListRefreshCallback as the retry.
						if (refreshTime == 0
								&& roundwayListResult.data.refreshTime <= 0
								&& ArrayUtils.isEmpty(roundwayListResult.data.getFlights())) {
							if (this.filtersChanged) {
								((FlightListView) this.view).showToast(getString(R.string.net_no_filter_data));
							} else {
								((FlightListView) this.view).showPageState(getString(R.string.code_sold_out),
										new ListRefreshCallback(this));
							}
						}
					}
				} else {
					((FlightListView) this.view).showPageState(getString(R.string.code_server_errer),
							new ListReloadCallback(this));
				}
				break;
			default:
				break;
		}

	}

	@Override
	public final void onDestroy() {
		// Both references are dropped here, so methods that call the view or the repository must
		// not run afterwards.
		if (this.view != null) {
			this.view = null;
		}
		if (this.repository != null) {
			this.repository.cancel();
			this.repository = null;
		}
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only OK results that carry data are handled; needLoadData decides whether a full reload
		// with progress follows.
		if (resultCode == Activity.RESULT_OK && data != null) {
			boolean needLoadData = true;
			switch (requestCode) {
				// Code 1 only resets searchType and the result's queryId before the reload; it
				// assumes the result's data is present.
				case 1:
					this.listParam.searchType = 0;
					if (this.listResult != null) {
						final FlightListData listResultData = this.listResult.getData();
						listResultData.queryId = "-1";
					}
					break;
				// New dates replace the old ones, and the request is marked as a date change with
				// searchType 7. The old paging fields are cleared so that loadFlights cannot carry
				// the previous query over to the new dates.
				case 3: {
					CalendarOption options = (CalendarOption) data.getSerializableExtra("tag_calendar_option");
					this.searchRecord.depTime = DateTimeUtils.printCalendarByPattern(options.calGo, "yyyy-MM-dd");
					this.searchRecord.arrTime = DateTimeUtils.printCalendarByPattern(options.calBack, "yyyy-MM-dd");
					((FlightListView) this.view).setDateText(this.searchRecord.isMixWay ? CalendarFormat.formatDateOrEmpty(this.searchRecord.depTime)
							: CalendarFormat.formatDateOrEmpty(this.searchRecord.depTime) + " - "
							+ CalendarFormat.formatDateOrEmpty(this.searchRecord.arrTime));
					this.listParam.goDate = this.searchRecord.depTime;
					if (this.listParam instanceof FlightRoundwayListParam) {
						((FlightRoundwayListParam) this.listParam).backDate = this.searchRecord.arrTime;
					}
					this.listParam.isChangeDate = true;
					this.listParam.searchType = 7;
					if (this.listResult != null) {
						FlightListData listResultData2 = this.listResult.getData();
						if (listResultData2 != null) {
							listResultData2.rate = null;
							listResultData2.times = 0;
							listResultData2.queryId = "-1";
							listResultData2.lowestPrice = 0;
							listResultData2.prequeryId = null;
						}

					}
					((FlightListView) this.view).onDateChanged();
					break;
				}
				// The filter case never reloads on its own. A non-empty list is stored on the
				// result data so the next loadFlights sends it, and the view is notified. This
				// path requires listResult to be non-null.
				case 5:
					List filtersResult = (List) data.getSerializableExtra("filters_result");
					this.filtersChanged = data.getBooleanExtra("filters_change", false);
					if (ArrayUtils.isEmpty(filtersResult)) {
						needLoadData = false;
					} else {
						this.listParam.searchType = 0;
						this.listResult.getData().allFilters = filtersResult;
						((FlightListView) this.view).onFiltersChanged();
						needLoadData = false;
					}
					break;
				default:
					needLoadData = false;
					break;
			}
			if (needLoadData) {
				this.loadFlights(true, 2);
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// The keys match those read in onCreate; filtersChanged is boxed as a Boolean, which
		// getBoolean reads back.
		outState.putSerializable("flight_list_mixway_result", this.listResult);
		outState.putSerializable("search_record", this.searchRecord);
		outState.putSerializable("param_flight_list", this.listParam);
		outState.putSerializable("filters_change", this.filtersChanged);
	}

	// true when every filter still holds its default selection (full time range or first item selected)
	private static boolean isDefaultFilters(List<FlightListFilter> allFilters) {
		// An empty filter list yields true.
		for (FlightListFilter filter : allFilters) {
			boolean allSelected = true;
			for (FlightListFilter.FilterDetail filterDetail : filter.details) {
				if ("time".equals(filter.filterId)) {
					for (FlightListFilter.FilterDetailItem detailItem : filterDetail.detailItems) {
						// For example, time items "00:00;24:00" and "06:00;12:00" make this filter
						// non-default, and the method returns false.
						if (!"00:00;24:00".equals(detailItem.value)) {
							allSelected = false;
							break;
						}
					}
				} else {
					// Only the first item's selected flag is checked; each detail outside the time
					// filter needs at least one item.
					allSelected = filterDetail.detailItems.get(0).selected;
				}
				if (!allSelected) {
					return false;
				}
			}
		}
		return true;
	}

	public final void refreshDelayed() {
		// The list is reloaded only when the last response asked for polling. There is no
		// progress, the action is 0 and startNum is kept.
		if (this.listResult != null && this.listResult.getData() != null
				&& this.listResult.getData().refreshTime > 0) {
			this.loadFlights(false, 0);
		}
	}

	/**
	 * Unlike resetSearch, this also reloads with progress; a non-null listResult must have data.
	 */
	public final void resetAndReload() {
		this.listParam.searchType = 0;
		if (this.listResult != null) {
			this.listResult.getData().queryId = "-1";
		}
		this.loadFlights(true, 0);
	}

	public final void goHomeSearch() {
		Bundle args = new Bundle();
		// arrTime can be null for a mixed-way search and is passed on as it is.
		args.putString("flight_list_go_date", this.searchRecord.depTime);
		args.putString("flight_list_back_date", this.searchRecord.arrTime);
		args.putString("tag_main_activity", "tag_home_search");
		((FlightListView) this.view).openActivity(MainActivity.class, args);
	}

	/**
	 * Only prepares paging and sends no request. queryId "0" is also written onto the result,
	 * because loadFlights would otherwise copy the result's queryId over it. For example,
	 * loadMore(20) followed by loadFlights(false, ...) requests from 20, while passing true resets
	 * it to 0.
	 */
	public final void loadMore(final int paramFromStartNum) {
		this.listParam.startNum = paramFromStartNum;
		this.listParam.searchType = 0;
		this.listParam.queryId = "0";
		if (this.listResult != null
				&& this.listResult.getData() != null) {
			this.listParam.prequeryId = this.listResult.getData().prequeryId;
			this.listResult.getData().queryId = "0";
		}
		this.listParam.firstRequest = false;
	}

	/**
	 * Restarts at the first page with searchType 1. Unless needReFilter is set, the result keeps
	 * its own queryId, and loadFlights sends that value instead of "0".
	 */
	public final void reloadFromFirstPage(final boolean needReFilter) {
		this.listParam.startNum = 0;
		this.listParam.searchType = 1;
		this.listParam.queryId = "0";
		if (this.listResult != null
				&& this.listResult.getData() != null) {
			this.listParam.prequeryId = this.listResult.getData().prequeryId;
			if (needReFilter) {
				this.listResult.getData().queryId = "0";
			}
		}
		this.listParam.firstRequest = false;
	}

	/**
	 * Builds the detail request from the flight's shape: domestic connecting, single or go/back
	 * flights, international flights with finfo, or ginfos with binfos. It then opens the detail
	 * list in place of this screen.
	 */
	public final void openDetail(final Flight flight, final int paramFromClickIndex) {
		final FlightListParam param = this.listParam;
		final FlightListResult result = this.listResult;
		final boolean interFlight = this.interFlight;
		FlightOtaDetailParam requestParam = new FlightOtaDetailParam();
		if (!interFlight) {
			if (flight.binfo2 != null && flight.binfo1 != null) {
				requestParam.dep = param.depCity;
				requestParam.arr = param.arrCity;
				requestParam.transCity = flight.transCity;
				requestParam.minPrice = flight.minPrice;
				requestParam.priceType = 1;
				requestParam.cabinType = param.cabinType;
				requestParam.searchId = result.getData().searchId;
				requestParam.mainCarrierShortName1 = flight.binfo1.mainCarrierShortName;
				requestParam.mainCarrierShortName2 = flight.binfo2.mainCarrierShortName;
				// Two-leg key, e.g. "AB1/CD2"; feedLog is just the click index for this shape.
				requestParam.flightKey = flight.binfo1.airCode + "/" + flight.binfo2.airCode;
				requestParam.goDate = param.goDate;
				requestParam.feedLog = String.valueOf(paramFromClickIndex);
				requestParam.isInland = 0;
			} else if (flight.binfo != null) {
				requestParam.dep = param.depCity;
				requestParam.arr = param.arrCity;
				requestParam.flightKey = flight.binfo.airCode;
				requestParam.minPrice = flight.minPrice;
				requestParam.goDate = param.goDate;
				requestParam.searchId = result.getData().searchId;
				requestParam.priceType = 1;
				requestParam.cabinType = param.cabinType;
				requestParam.realFlightKey = flight.binfo.mainCarrier;
				// feedLog is "page,position": index 23 with count 10 gives "2,3", so param.count
				// must be non-zero.
				requestParam.feedLog = paramFromClickIndex / param.count + "," + paramFromClickIndex
						% param.count;
				requestParam.isInland = 0;
				requestParam.routeType = flight.type;
			} else if (flight.go != null && flight.back != null) {
				requestParam.dep = param.depCity;
				requestParam.arr = param.arrCity;
				// A go/back pair is keyed as "go_back" and also carries the return date when the
				// request is round-trip.
				requestParam.flightKey = flight.go.airCode + "_" + flight.back.airCode;
				requestParam.minPrice = flight.minPrice;
				requestParam.goDate = param.goDate;
				if (param instanceof FlightRoundwayListParam) {
					requestParam.backDate = ((FlightRoundwayListParam) param).backDate;
				}
				requestParam.searchId = result.getData().searchId;
				requestParam.priceType = 1;
				requestParam.transCity = flight.transCity;
				requestParam.mainCarrierShortName1 = flight.go.mainCarrierShortName;
				requestParam.mainCarrierShortName2 = flight.back.mainCarrierShortName;
				requestParam.feedLog = paramFromClickIndex / param.count + "," + paramFromClickIndex
						% param.count;
				requestParam.isInland = 0;
			}
		} else if (!ArrayUtils.isEmpty(flight.finfo)) {
			// International type 1 sends a null request; any type other than 0 or 1 only logs, but
			// still gets allFilters and localFromSource 1.
			if (flight.type == 1) {
				requestParam = null;
			} else {
				if (flight.type == 0) {
					requestParam.isInland = 1;
					requestParam.dep = param.depCity;
					requestParam.arr = param.arrCity;
					requestParam.priceType = 1;
					requestParam.flightKey = flight.flightKey;
					requestParam.minPrice = flight.minPrice;
					requestParam.realFlightKey = flight.finfo.get(0).mainCarrier;
					requestParam.goDate = param.goDate;
					requestParam.searchId = result.getData().searchId;
					requestParam.feedLog = paramFromClickIndex / param.count + "," + paramFromClickIndex
							% param.count;
				} else {
					Logger.log("flight.type \uff01= 0");
				}
				requestParam.allFilters = param.allFilters;
				requestParam.localFromSource = 1;
			}
		} else if (!ArrayUtils.isEmpty(flight.ginfos) && !ArrayUtils.isEmpty(flight.binfos)
				&& flight.type == 0) {
			requestParam.dep = param.depCity;
			requestParam.arr = param.arrCity;
			requestParam.goDate = param.goDate;
			if (param instanceof FlightRoundwayListParam) {
				requestParam.backDate = ((FlightRoundwayListParam) param).backDate;
			}
			requestParam.searchId = result.getData().searchId;
			requestParam.hasChildPrice = result.getData().hasChildPrice;
			requestParam.cabinType = result.getData().cabinType;
			requestParam.flightKey = flight.flightKey;
			requestParam.priceType = 1;
			requestParam.cabinType = "0";
			requestParam.transCity = flight.transCity;
			requestParam.feedLog = String.valueOf(paramFromClickIndex);
			requestParam.feedLog = paramFromClickIndex / param.count + "," + paramFromClickIndex
					% param.count;
			requestParam.minPrice = flight.minPrice;
			requestParam.isInland = 1;
			requestParam.allFilters = param.allFilters;
			requestParam.localFromSource = 2;
		}

		// requestParam may be null, or left unfilled when no shape matched.
		Bundle args = new Bundle();
		args.putSerializable("param_ota_list", requestParam);
		args.putSerializable("search_record", this.searchRecord);
		args.putSerializable("flight", flight);
		args.putBoolean("is_inter", this.interFlight);
		args.putString("booking_code", CommonUtils.getCurrencyCode());
		((FlightListView) this.view).replaceActivity(OtaListActivity.class, args);
	}

	/**
	 * Same reset as resetAndReload without loading; listResult and its data must both be non-null.
	 */
	public final void resetSearch() {
		this.listParam.searchType = 0;
		this.listResult.getData().queryId = "-1";
	}

	public final int getTotalCount() {
		// tcount comes from the last response, so a response must have arrived first.
		return this.listResult.getData().tcount;
	}
}
