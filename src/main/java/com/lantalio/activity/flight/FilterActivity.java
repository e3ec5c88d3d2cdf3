/*
 * Shows a flight-list filter screen built from a list of FlightListFilter read from the intent
 * extra "all_filters". setInitialData calls setupFilterTabs, which maps each filter by its
 * filterId either to the non-stop toggle or to one of three tabs (1 time, 2 airports, 3 carriers),
 * each backed by a fragment cached in mFragmentMap. Fragments report edits through
 * onFilterChanged, which highlights the matching tab and recomputes the reset button in
 * refreshResetButton. Reset rewrites the shared filter objects in place to their defaults, clears
 * tabs and cache, and rebuilds them, reselecting the last shown tab.
 */
package com.lantalio.activity.flight;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.fligthlist.FlightListFilter;
import com.lantalio.bean.fligthlist.FlightListFilter.FilterDetail;
import com.lantalio.bean.fligthlist.FlightListFilter.FilterDetailItem;
import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.fragment.base.FilterBaseFragment;
import com.lantalio.fragment.filter.FilterChangeListener;
import com.lantalio.fragment.filter.FilterContentFragment;
import com.lantalio.fragment.filter.FilterTimeFragment;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.widget.fragment.FilterTabGroup;
import com.lantalio.widget.fragment.FilterTabView;

import java.util.ArrayList;

public class FilterActivity extends BaseActivity implements View.OnClickListener, FilterChangeListener {

	@ViewInject(value = R.id.title_bar_cancel)
	private TextView mTitleBarCancel;

	@ViewInject(value = R.id.filter_non_stop)
	private ToggleButton mToggleBtn;

	@ViewInject(value = R.id.filter_reset)
	private TextView mFilterReset;

	@ViewInject(value = R.id.llt_filter_tab)
	LinearLayout filterTabContainer;

	private FilterTabGroup mFilterTabGroup;
	private FilterTabView mFilterTime;
	private FilterTabView mFilterAirPorts;
	private FilterTabView mFilterAirLines;

	/**
	 * Tab fragments keyed by tab id 1 to 3; through cacheFragment, the first fragment stored for
	 * an id stays until the map is cleared.
	 */
	private SparseArray<BaseFragment> mFragmentMap = new SparseArray<BaseFragment>();

	ArrayList<FlightListFilter> filters;
	boolean isReset;
	/**
	 * Id of the tab last shown; reset rebuilds the tabs and reselects this id.
	 */
	int curId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter, false);
	}

	@Override
	protected void setInitialData() {
		// The fragments receive these filters' details lists by reference, so reset and fragment
		// edits act on the same objects.
		filters = (ArrayList<FlightListFilter>) getIntent().getSerializableExtra("all_filters");
		mTitleBar.setCenterAreaStr(getResources().getString(R.string.title_activity_filter), null);
		mTitleBar.setRightTxt(R.string.string_done, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setupFilterTabs(false);
	}

	/** 构建筛选面板按钮 */
	private void setupFilterTabs(boolean changeTab) {
		// With no filters nothing is built and the reset button is not refreshed here.
		if (!ArrayUtils.isEmpty(filters)) {
			mFilterTabGroup = new FilterTabGroup();
			mFilterTabGroup.setOnFilterTabClickListener(new FilterTabGroup.OnFilterTabClickListener() {

				@Override
				public void onFilterTabSelected(View v) {
					curId = v.getId();
					BaseFragment fragment = cacheFragment(v.getId(), null);
					if (fragment != null) {
						BaseFragment.showFragment(FilterActivity.this, fragment);
					}
				}
			});

			FilterBaseFragment toFtmt = null;
			FilterTabView toTab = null;
			for (FlightListFilter filter : filters) {
				if (filter.filterId.equals("isTran")) {
					// Item 0 of the first detail is the default option, so the toggle is checked
					// exactly when that default is not selected; this needs at least one detail
					// holding one item.
					mToggleBtn.setChecked(!filter.details.get(0).detailItems.get(0).selected);
					mToggleBtn.setTextOn(filter.filterTitle);
					mToggleBtn.setTextOff(filter.filterTitle);
					mToggleBtn.setText(filter.filterTitle);
					mToggleBtn.setVisibility(View.VISIBLE);
				} else if (filter.filterId.equals("time")) {
					// Only the first filter with a given id builds a tab, since the field is then
					// non-null; reset nulls these fields so the rebuild creates fresh tabs.
					if (mFilterTime == null) {
						mFilterTime = new FilterTabView(getContext(), 1, filter.filterTitle);
						mFilterTabGroup.addTab(mFilterTime.showRightLine());
						filterTabContainer.addView(mFilterTime);
						FilterTimeFragment filterFmt = new FilterTimeFragment();
						filterFmt.details = filter.details;
						filterFmt.fragmentId = 1;
						filterFmt.filterChangeListener = FilterActivity.this;
						cacheFragment(1, filterFmt);
						// Sets the new tab's highlight from the current values right after its
						// fragment is cached.
						onFilterChanged(1);
					}
					// Remembers the first tab in list order, shown by default when not rebuilding
					// after reset.
					if (toTab == null) {
						toTab = mFilterTime;
						toFtmt = (FilterTimeFragment) cacheFragment(1, null);
					}
				} else if (filter.filterId.equals("airPorts")) {
					if (mFilterAirPorts == null) {
						mFilterAirPorts = new FilterTabView(getContext(), 2, filter.filterTitle);
						mFilterTabGroup.addTab(mFilterAirPorts.showRightLine());
						filterTabContainer.addView(mFilterAirPorts);
						Bundle airPortBundle = new Bundle();
						airPortBundle.putSerializable("filters", filter);
						// The map has no entry for this id yet, so cacheFragment returns the new
						// instance being stored.
						FilterContentFragment filterFmt = (FilterContentFragment) cacheFragment(2,
								FilterContentFragment.newInstance(2, airPortBundle));
						filterFmt.details = filter.details;
						filterFmt.fragmentId = 2;
						filterFmt.filterChangeListener = FilterActivity.this;
						onFilterChanged(2);
					}
					if (toTab == null) {
						toTab = mFilterAirPorts;
						toFtmt = (FilterBaseFragment) cacheFragment(2, null);
					}
				} else if (filter.filterId.equals("carriers")) {
					if (mFilterAirLines == null) {
						mFilterAirLines = new FilterTabView(getContext(), 3, filter.filterTitle);
						mFilterTabGroup.addTab(mFilterAirLines.showRightLine());
						filterTabContainer.addView(mFilterAirLines);
						Bundle aireLineBundle = new Bundle();
						aireLineBundle.putSerializable("filters", filter);
						FilterContentFragment filterFmt = (FilterContentFragment) cacheFragment(3,
								FilterContentFragment.newInstance(3, aireLineBundle));
						filterFmt.details = filter.details;
						filterFmt.fragmentId = 3;
						filterFmt.filterChangeListener = FilterActivity.this;
						onFilterChanged(3);
					}
					if (toTab == null) {
						toTab = mFilterAirLines;
						toFtmt = (FilterBaseFragment) cacheFragment(3, null);
					}
				}
			}
			// After reset the previously shown tab is reselected by id instead of falling back to
			// the first tab.
			if (changeTab) {
				mFilterTabGroup.selectTabById(curId);
			} else {
				if (toTab != null && toFtmt != null) {
					curId = toTab.getId();
					mFilterTabGroup.selectTab(toTab);
					BaseFragment.showFragment(this, toFtmt);
				}
			}
			refreshResetButton();
		}
	}

	@Override
	protected void setListener() {
		mToggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				refreshResetButton();
			}
		});

		mTitleBarCancel.setOnClickListener(this);

		mFilterReset.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_cancel:
			finish();
			break;
		case R.id.filter_reset:
			// Same list as the field; its items are changed in place.
			ArrayList<FlightListFilter> filters = this.filters;
			if (!ArrayUtils.isEmpty(filters)) {
				for (FlightListFilter filter : filters) {
					if (filter.filterId.equals("isTran") || filter.filterId.equals("airPorts")
							|| filter.filterId.equals("carriers")) {
						for (FilterDetail model : filter.details) {
							// Selects item 0, the default option, and deselects every other item;
							// for "isTran" this matches the unchecked toggle set below.
							model.detailItems.get(0).selected = true;
							for (int i = 1; i < model.detailItems.size(); i++) {
								model.detailItems.get(i).selected = false;
							}
						}
					} else if (filter.filterId.equals("time")) {
						for (FilterDetail model : filter.details) {
							for (FilterDetailItem detailItem : model.detailItems) {
								// "00:00;24:00" is the full-day range that onFilterChanged and
								// refreshResetButton treat as unfiltered.
								detailItem.value = "00:00;24:00";
							}
						}
					}
				}
			}
			mToggleBtn.setChecked(false);
			// Tabs and cached fragments must be dropped because cacheFragment never replaces an
			// entry, so old fragments would otherwise be reused after the rebuild.
			mFilterTime = null;
			mFilterAirPorts = null;
			mFilterAirLines = null;
			filterTabContainer.removeAllViews();
			mFragmentMap.clear();
			setupFilterTabs(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mFragmentMap != null) {
			mFragmentMap.clear();
			mFragmentMap = null;
		}
	}

	/** 缓存筛选页面（已有则不覆盖），并返回对应的页面 */
	final BaseFragment cacheFragment(int fmtId, BaseFragment fmt) {
		// A null fmt makes this a pure lookup; it returns null when nothing is cached for the id.
		if (mFragmentMap.indexOfKey(fmtId) < 0 && fmt != null) {
			mFragmentMap.put(fmtId, fmt);
		}
		return mFragmentMap.get(fmtId);
	}

	@Override
	public final void onFilterChanged(int filterId) {
		if (mFilterTabGroup != null) {
			FilterBaseFragment filterFmt = (FilterBaseFragment) cacheFragment(filterId, null);
			FilterTabView filterTab = null;
			// Ids other than 1 to 3 skip the tab update and only refresh the reset button.
			if (filterId == 1) {
				filterTab = mFilterTime;
			} else if (filterId == 2) {
				filterTab = mFilterAirPorts;
			} else if (filterId == 3) {
				filterTab = mFilterAirLines;
			} else {
				refreshResetButton();
				return;
			}
			switch (filterId) {
			case 1:
			case 2:
			case 3:
				boolean changed = false;
				// The tab is highlighted when any detail's first item is off its default: for time
				// a value other than "00:00;24:00", otherwise item 0 not selected, e.g. an airport
				// detail with a specific airport chosen instead of item 0.
				for (FilterDetail model : filterFmt.details) {
					FilterDetailItem detailItem = model.detailItems.get(0);
					if (filterId == 1) {
						if (!"00:00;24:00".equals(detailItem.value)) {
							changed = true;
							break;
						}
					} else {
						if (!detailItem.selected) {
							changed = true;
							break;
						}
					}
				}
				filterTab.setTabSelected(changed);
				break;
			default:
				break;
			}
		}
		refreshResetButton();
	}

	/** 刷新重置按钮状态 */
	final void refreshResetButton() {
		// Reset stays disabled only while the toggle is unchecked and every filter is at its
		// default; time filters check every item's range, other filters only item 0.
		boolean isReset = true;
		if (mToggleBtn.isChecked()) {
			isReset = false;
		} else {
			for (FlightListFilter filter : filters) {
				// The labelled break ends the check of the current filter only; the outer loop
				// goes on though the result is already false.
				checkParent: for (FilterDetail model : filter.details) {
					if ("time".equals(filter.filterId)) {
						for (FilterDetailItem detailItem : model.detailItems) {
							if (!"00:00;24:00".equals(detailItem.value)) {
								isReset = false;
								break checkParent;
							}
						}
					} else {
						if (!model.detailItems.get(0).selected) {
							isReset = false;
							break checkParent;
						}
					}
				}
			}
		}
		this.isReset = isReset;
		// Disabled with grey text and background when there is nothing to reset, enabled and blue
		// otherwise.
		mFilterReset.setEnabled(!isReset);
		mFilterReset.setTextColor(isReset ? getResources().getColor(R.color.text_color_dbdbdb) : getResources()
				.getColor(R.color.inter_flight_common_blue));
		mFilterReset.setBackgroundResource(isReset ? R.drawable.filter_reset_bg : R.drawable.filter_reset_bg_blue);
	}
}
