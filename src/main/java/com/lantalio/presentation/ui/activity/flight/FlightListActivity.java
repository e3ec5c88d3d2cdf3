/*
 * Shows the results of a flight search in a pull-to-refresh list with a sort bar and a floating
 * filter button, and hands loading, sorting and navigation to FlightListPresenter, which calls
 * back through the FlightListView methods. Loading feedback runs on the base handler through three
 * message types. One chain creeps the progress bar toward 80 percent while a request is open, a
 * second runs it to 100 percent and hides it, and a third fires a timed reload. The adapter, the
 * progress bar and those queued messages are the state the callbacks share. setInter has to run
 * before any method that touches mAdapter or the filter button, and initListeners has to run
 * before clearList, because each reads fields those calls create.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantalio.data.bean.Flight;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.presentation.injection.component.DaggerFlightListComponent;
import com.lantalio.presentation.module.SessionModule;
import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.contract.FlightListView;
import com.lantalio.presentation.mvp.flightlist.FlightListPresenter;
import com.lantalio.presentation.ui.adapter.FlightListAdapter;
import com.lantalio.presentation.ui.adapter.ItemClickCallback;
import com.lantalio.presentation.ui.widget.FlightListTitleView;
import com.lantalio.presentation.ui.widget.decoration.DividerDecoration;
import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreCallback;
import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreFooter;
import com.lantalio.presentation.ui.widget.recyclerview.PtrRecyclerView;
import com.lantalio.qua.R;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.CalendarFormat;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.ScreenUtils;
import com.lantalio.utils.inject.InjectView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlightListActivity extends MVPActivity implements FlightListView, ItemClickCallback, LoadMoreCallback
{
    /**
     * 列表刷新时间
     */
    private static final int MESSAGE_FLIGHT_LIST_REFRESH = 0x11;
    /**
     * 请求航班数据时候的进度条刷新时间
     */
    private static final int MESSAGE_PROGRESS_BAR_REFRESH = 0x12;
    /**
     * 请求航班数据完成的时候的进度条刷新时间
     */
    private static final int MESSAGE_PROGRESS_BAR_FINISH = 0x13;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_flight_list;
    }

    @InjectView(id = R.id.toolbar)
    private Toolbar toolbar;
    @InjectView(id = R.id.title_view)
    private FlightListTitleView flightListTitleView;
    @InjectView(id = R.id.inter_flight_seekBar)
    private ProgressBar mProgressBar;

    @InjectView(id = R.id.inter_flight_flight_list)
    PtrRecyclerView mRecyclerView;
    private FlightListAdapter mAdapter;
    /**
     * Kept in a field so clearList can reset it; it stays null until initListeners runs.
     */
    private FlightListScrollListener onScrollListener;

    @InjectView(id = R.id.llt_sort)
    LinearLayout lltSort;
    @InjectView(id = R.id.tv_sort_price)
    TextView tvSortPrice;
    @InjectView(id = R.id.tv_sort_depart)
    TextView tvSortDepart;
    @InjectView(id = R.id.tv_sort_duration)
    TextView tvSortDuration;
    @InjectView(id = R.id.fab_filter)
    FloatingActionButton fabFilter;

    /**
     * Highlights the selected sort button and restores the background of the others.
     */
    static void highlightSortView(FlightListActivity activity, TextView selected) {
        // A tag of Boolean.TRUE marks the selected view. A view that is already tagged and
        // selected again is left alone, so tapping the current sort twice changes nothing.
        List<TextView> sortViews = new ArrayList<>();
        sortViews.add(activity.tvSortDepart);
        sortViews.add(activity.tvSortDuration);
        sortViews.add(activity.tvSortPrice);
        for (TextView sortView : sortViews) {
            if (sortView.equals(selected) && sortView.getTag() == null) {
                sortView.setBackgroundResource(R.drawable.background_color_primary_dark);
                sortView.setTag(Boolean.TRUE);
                continue;
            }
            if (!sortView.equals(selected) && sortView.getTag() != null) {
                sortView.setBackgroundResource(R.drawable.background_ripple_color_primary);
                sortView.setTag(null);
            }
        }
        sortViews.clear();
    }

    /**
     * Slides the filter button down and the sort bar up out of sight.
     */
    static void hideFloatingViews(FlightListActivity activity) {
        // The button moves down by its height plus its bottom margin, so it ends just past the
        // parent's bottom edge; for example 56 px tall with a 16 px margin gives 72 px. The sort
        // bar moves up by its full height.
        int height = activity.fabFilter.getHeight();
        animateTranslationY(activity.fabFilter,
                ((FrameLayout.LayoutParams) activity.fabFilter.getLayoutParams()).bottomMargin + height);
        animateTranslationY(activity.lltSort, -activity.lltSort.getHeight());
    }

    @Override
    protected final void initViews() {
        // The base toolbar is hidden; this screen uses its own toolbar, which setSearchRecord
        // sets up.
        super.toolbar.setVisibility(View.GONE);
    }

    @Override
    protected final void initListeners() {
        // clearList calls reset on onScrollListener, so clearList must not run before this method
        // has created it.
        mRecyclerView.setOnRefreshListener(new FlightListRefreshListener(this));
        onScrollListener = new FlightListScrollListener(this);
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Undoes hideFloatingViews by animating both views back to a translation of 0.
     */
    final void resetViewTranslations() {
        animateTranslationY(fabFilter, 0);
        animateTranslationY(lltSort, 0);
    }

    private static void animateTranslationY(View view, int distance) {
        // With a single target value, ObjectAnimator starts from the view's current translationY,
        // so a call made mid-animation carries on from wherever the view is.
        ObjectAnimator.ofFloat(view, "translationY", distance).setDuration(400).start();
    }

    FlightListPresenter flightListPresenter;

    @Override
    protected final void injectDependencies() {
        // This chain fills flightListPresenter, which stays null until it runs.
        DaggerFlightListComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityHelper())
                .sessionModule(new SessionModule())
                .build()
                .inject(this);
        // The base class's presenter field can only be set after inject, because
        // flightListPresenter is null before it.
        presenter = flightListPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.flight_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Opens the currency picker with request code 1 and "currency_from" set to 1.
            case R.id.action_settings: {
                //跳转到货币选择详情
                Bundle bundle = new Bundle();
                bundle.putInt("currency_from", 1);
                startActivityForResult(CurrencyActivity.class, bundle, 1);
                LocaleEventLogger.logEventWithLocale("FlightListClickCurrency");
                break;
            }
            case R.id.action_date:
                flightListPresenter.showDatePicker();
                break;
            default:
                break;
        }

        // Every item, handled here or not, is still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setSearchRecord(SearchRecord record) {
        // When record.isMixWay is true only the departure date is shown; otherwise the departure
        // and arrival dates are joined with " - ".
        flightListTitleView.setTvDate(record.isMixWay ? CalendarFormat.formatDateOrEmpty(record.depTime)
                : CalendarFormat.formatDateOrEmpty(record.depTime) + " - " + CalendarFormat.formatDateOrEmpty(record
                .arrTime));
        Locale locale = LocaleManager.getCurrentLocale();
        // A Chinese locale shows city names and an English one shows city codes; under any other
        // locale the title view's content is not set here.
        if (Locale.CHINESE.equals(locale)) {
            flightListTitleView.setContent(record.depCityName, record.arrCityName, record.isMixWay);
        }
        else if (Locale.ENGLISH.equals(locale)) {
            flightListTitleView.setContent(record.depCityCode, record.arrCityCode, record.isMixWay);
        }

        toolbar.setTitle("");
        setLeftLogEventName("FlightListClickBack");
        setupToolbar(toolbar);
    }

    @Override
    public final void setDateText(String date) {
        flightListTitleView.setTvDate(date);
    }

    private static void tintLeftDrawable(TextView tv) {
        final Drawable[] compoundDrawables = tv.getCompoundDrawables();
        final Drawable leftDrawable = compoundDrawables[0];
        // Only the left compound drawable, at index 0, is tinted white; a view without one is left
        // untouched.
        if (compoundDrawables[0] != null) {
            leftDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
            tv.invalidate();
        }
    }

    @Override
    public final void setInter(boolean isIninterFlight) {
        // A new adapter is built for the given flag, with this activity as its item-click listener
        // and as the list's load-more listener.
        mAdapter = new FlightListAdapter(this, isIninterFlight);
        mAdapter.setListener(this);
        mRecyclerView.setSwipeEnable(true);
        LoadMoreFooter footerView = new LoadMoreFooter(mRecyclerView.getRecyclerView());
        footerView.setLoadingText(getString(R.string.loading));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new DividerDecoration(this));
        mRecyclerView.setLoadMoreFooter(footerView);
        mRecyclerView.setRecycleBackgroundColor(R.color.text_color_eeeeee);
        mRecyclerView.setAdapter(mAdapter);

        // A blank 49 dp view is added as a footer below the last row.
        View view = new View(this);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtils
                .dipToPx(49)));
        mRecyclerView.addFooterView(view);

        mRecyclerView.setEndDistance((int) ScreenUtils.dipToPx(100F));

        //Default sort by price
        tvSortPrice.setTag(Boolean.TRUE);

        // The filter button's icon is tinted white before the click listener is attached.
        ColorFilterUtils.tintImageView(fabFilter, getResources().getColor(R.color.inter_flight_common_white));
        fabFilter.setOnClickListener(new FlightListActionClickListener(this));
        // The filter button starts hidden and stays hidden until setListVisible(true) is called.
        setListVisible(false);
    }

    @Override
    public final void setListVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button laid out, so getHeight in hideFloatingViews
        // still returns its size.
        fabFilter.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void showProgress() {
        // A new load starts from an empty bar, shows the base loading view and hides the filter
        // button.
        mProgressBar.setProgress(0);
        showContentLoading();
        setListVisible(false);
    }

    @Override
    public final void setSortClickListener(View.OnClickListener listener) {
        tintLeftDrawable(tvSortPrice);
        tintLeftDrawable(tvSortDepart);
        tintLeftDrawable(tvSortDuration);

        // One wrapper built around the presenter's listener is shared by all three sort buttons.
        final FlightListWrappedClickListener listener1 = new FlightListWrappedClickListener(this, listener);
        tvSortPrice.setOnClickListener(listener1);
        tvSortDepart.setOnClickListener(listener1);
        tvSortDuration.setOnClickListener(listener1);
    }

    @Override
    public final void clearList() {
        // Drops every queued progress and refresh message, zeroes the bar, scrolls to the top,
        // resets scroll tracking and brings the sort bar and filter button back. The adapter is
        // not emptied here; showFlights does that when reload is true.
        resetProgress();
        mRecyclerView.scrollToTop();
        onScrollListener.reset();
        resetViewTranslations();
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            mRecyclerView.setRefreshing(true);
        } else {
            mRecyclerView.setOnRefreshComplete();
        }
    }

    @Override
    public final void onLoadFailed(int errorCode) {
        // Only a visible bar has a chain to hand over; its creep messages are removed before the
        // finish chain starts.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            handler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
            handler.sendEmptyMessage(MESSAGE_PROGRESS_BAR_FINISH);
        }
        hideContentLoading();
        // Code 2 replaces the content with a retry error that reloads through
        // FlightListReloadListener. Any other code keeps the list, ends the refresh animation,
        // re-enables pull-to-refresh and shows a message.
        switch (errorCode) {
            case 2:
                showErrorWithRetry(getString(R.string.net_user_error), new FlightListReloadListener(this));
                break;
            default:
                mRecyclerView.setOnRefreshComplete();
                mRecyclerView.setSwipeEnable(true);
                mRecyclerView.setLoadMoreStatus(false, true);
                showMessage(getString(R.string.net_user_error));
                break;
        }
    }

    @Override
    public final void scheduleRefresh(int expiredTime) {
        // With the bar visible, the reload is queued expiredTime seconds ahead; for example 30
        // becomes 30000 ms. Otherwise the reload is queued at once from a zeroed bar, with
        // pull-to-refresh and load-more locked.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessageDelayed(MESSAGE_FLIGHT_LIST_REFRESH, expiredTime * 1000);
        } else {
            mProgressBar.setProgress(0);
            handler.sendEmptyMessage(MESSAGE_FLIGHT_LIST_REFRESH);
            mRecyclerView.setSwipeEnable(false);
            mRecyclerView.setLoadMoreStatus(false, false);
        }
        // Both branches then restart the creep chain.
        setLoadingState(true);
    }

    @Override
    public final void cancelRefresh() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            // Same hand-over as in onLoadFailed: the creep chain must stop before the finish
            // chain starts.
            handler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
            handler.sendEmptyMessage(MESSAGE_PROGRESS_BAR_FINISH);
        }
        // Unlocks pull-to-refresh and passes true as the first load-more flag, the same value
        // setLoadingState(false) passes when more rows remain.
        mRecyclerView.setSwipeEnable(true);
        mRecyclerView.setLoadMoreStatus(true, false);
    }

    @Override
    public final void hideProgress() {
        hideContentLoading();
    }

    @Override
    public final void showNotice(String notice) {
        showToast3(notice);
    }

    /**
     * The presenter reloads from the first page itself after a date change.
     */
    @Override
    public final void onDateChanged() {
        clearList();
    }

    @Override
    public final void onFiltersChanged() {
        clearList();
        // Unlike onDateChanged, this method starts the reload from the first page itself.
        reloadFlights(true);
    }

    @Override
    protected final void handleMessage(Message message) {
        int progress;
        switch (message.what) {
            case MESSAGE_PROGRESS_BAR_REFRESH:
                // With a maximum of 100, the creep chain run from 0 takes 81 ticks of 50 ms, about
                // 4 s, and parks at 80 without queuing again. From 80 the finish chain takes 20
                // ticks of 20 ms to reach 100, and the next tick hides the bar.
                progress = mProgressBar.getProgress() + 1;
                // The limit is a double and the cast truncates it, so a maximum of 99 gives a
                // limit of 79.2 and the bar parks at 79.
                if (progress > mProgressBar.getMax() * 0.8) {
                    progress = (int) (mProgressBar.getMax() * 0.8);
                } else {
                    handler.sendEmptyMessageDelayed(MESSAGE_PROGRESS_BAR_REFRESH, 50);
                }
                mProgressBar.setProgress(progress);
                break;
            case MESSAGE_PROGRESS_BAR_FINISH:
                progress = mProgressBar.getProgress() + 1;
                if (progress > mProgressBar.getMax()) {
                    //完成100%loading以后再去隐藏它
                    mProgressBar.setVisibility(View.GONE);
                    return;
                }
                handler.sendEmptyMessageDelayed(MESSAGE_PROGRESS_BAR_FINISH, 20);
                mProgressBar.setProgress(progress);
                break;
            case MESSAGE_FLIGHT_LIST_REFRESH:
                flightListPresenter.loadFlights(false, 0);
                break;
            default:
                break;
        }
    }

    /**
     * The bar is zeroed but not hidden, so a visible bar stays visible at 0.
     */
    final void resetProgress() {
        mProgressBar.setProgress(0);
        handler.removeMessages(MESSAGE_FLIGHT_LIST_REFRESH);
        handler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
        handler.removeMessages(MESSAGE_PROGRESS_BAR_FINISH);
        handler.removeMessages(0);
    }

    @Override
    public final void setLoadingState(boolean visible) {
        if (visible) {
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            // Removing before sending keeps at most one creep message queued, even when this is
            // called while a chain is already running.
            handler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
            handler.sendEmptyMessage(MESSAGE_PROGRESS_BAR_REFRESH);
        } else {
            // With a total of 50 and 20 rows in the adapter, the first flag is true; with a total
            // of 20 it is false.
            final boolean hasMorePages = flightListPresenter.getTotalCount() > mAdapter.getDataCount();
            if (hasMorePages) {
                mRecyclerView.setLoadMoreStatus(true, false);
            } else {
                mRecyclerView.setLoadMoreStatus(false, false);
            }
        }
    }

    @Override
    public final void showFlights(ExchangeRate rate, boolean reload, List<Flight> flights) {
        // The rate is set before rows are added, so it is in place when the new rows are shown.
        mAdapter.setExchangeRate(rate);
        // A reload empties the adapter first; otherwise the rows are appended, as for a load-more
        // page.
        if (reload) {
            mAdapter.clear();
        }
        mAdapter.addFlights(flights);
    }

    @Override
    public final void onRefresh() {
        // An empty list loads with loadFlights(true, 2) and is not cleared. A filled list scrolls
        // to the top, shows the refresh animation and loads with loadFlights(false, 0).
        if (mAdapter.getDataCount() == 0) {
            resetProgress();
            flightListPresenter.loadFlights(true, 2);
        } else {
            clearList();
            mRecyclerView.setRefreshing(true);
            resetProgress();
            flightListPresenter.loadFlights(false, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen is left to goHomeSearch.
        resetProgress();
        handler.removeMessages(2);
        handler.removeMessages(0);
        flightListPresenter.goHomeSearch();
    }

    @Override
    public final void onItemClick(int position) {
        Flight info = mAdapter.getFlight(position);
        // The cached "datatime" value is checked by DateTimeUtils.isRefersh; when that returns
        // true, a confirmation dialog is shown instead of the detail.
        long dataTime = CacheUtils.getLong("datatime");
        boolean isRefersh = DateTimeUtils.isRefersh(dataTime);
        if (isRefersh) {
            DialogUtils.showConfirmDialog(this, getString(R.string.msg_outdate), new FlightListDialogClickListener
                    (this));
        } else {
            flightListPresenter.openDetail(info, position);
            // Pending reload and creep messages are dropped once the detail is opened, so no timed
            // reload fires from this screen afterwards.
            handler.removeMessages(MESSAGE_FLIGHT_LIST_REFRESH);
            handler.removeMessages(MESSAGE_PROGRESS_BAR_REFRESH);
            handler.removeMessages(0);
            LocaleEventLogger.logEventWithLocale("FlightListClickFlight");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With "direct_return" set, the list is kept and refreshDelayed is called; otherwise the
        // list is cleared and the presenter resets and reloads.
        if (intent.getBooleanExtra("direct_return", false)) {
            flightListPresenter.refreshDelayed();
        } else {
            clearList();
            flightListPresenter.resetAndReload();
        }
    }

    public final void reloadFlights(boolean fromFirstPage) {
        // The flag reaches the presenter before loadFlights runs, so the load already uses it.
        flightListPresenter.reloadFromFirstPage(fromFirstPage);
        resetProgress();
        // Pull-to-refresh and load-more stay locked until cancelRefresh or onLoadFailed
        // unlocks them.
        mRecyclerView.setSwipeEnable(false);
        mRecyclerView.setLoadMoreStatus(false, false);
        flightListPresenter.loadFlights(false, 0);
        LocaleEventLogger.logEventWithLocale("FlightListPullReload");
    }

    @Override
    public final void onLoadMore() {
        // Pull-to-refresh stays off while the next page loads.
        mRecyclerView.setSwipeEnable(false);
        // The presenter is handed the current row count before loadFlights(false, 1) runs; with 20
        // rows loaded, it receives 20.
        flightListPresenter.loadMore(mAdapter.getDataCount());
        flightListPresenter.loadFlights(false, 1);
        LocaleEventLogger.logEventWithLocale("FlightListLoadMore");
    }

}
