/*
 * Main screen with three bottom tabs, "search", "trip" and "setting". Each tab is a fragment in
 * fl_content whose fragment tag is its tab name. mCurTag holds the tab on show. It is chosen at
 * creation from the "trip" extra or the saved "tag" value, and it changes through onNewIntent, tab
 * clicks, message 16 and a successful result for request 1. updateTabSelection marks the matching
 * icon and label. onSaveInstanceState stores the tag so a re-created activity shows the same
 * fragment again. The back key needs two presses within 2000 ms to exit.
 */
package com.lantalio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.history.RoundTripSearchHistory;
import com.lantalio.bean.history.SingleTripSearchHistory;
import com.lantalio.common.CacheStore;
import com.lantalio.fragment.MyTripFragment;
import com.lantalio.fragment.SearchFragment;
import com.lantalio.fragment.SettingFragment;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description:主activity
 */

public class MainActivity extends BaseActivity implements View.OnClickListener,
        Serializable {
    /**
     * Static, so one flag is shared by all MainActivity instances and outlives any single one; the
     * first back press sets it, and a press while it is true exits.
     */
    static Boolean mIsExit = false; // 默认为false

    @ViewInject(id = R.id.ll_search)
    private LinearLayout llSearch;
    @ViewInject(id = R.id.ll_trips)
    private LinearLayout llTrips;
    @ViewInject(id = R.id.ll_setting)
    private LinearLayout llSetting;

    @ViewInject(id = R.id.iv_search)
    private ImageView ivSearch;
    @ViewInject(id = R.id.iv_trips)
    private ImageView ivTrips;
    @ViewInject(id = R.id.iv_setting)
    private ImageView ivSetting;

    @ViewInject(id = R.id.tv_search)
    private TextView tvSearch;
    @ViewInject(id = R.id.tv_trips)
    private TextView tvTrips;
    @ViewInject(id = R.id.tv_setting)
    private TextView tvSetting;

    /**
     * Tag of the tab on show and of its fragment: "search", "trip" or "setting".
     */
    private String mCurTag;

    /**
     * Set only by switchTab, and saved only by the PersistableBundle form of onSaveInstanceState.
     */
    private String currentTag;

    /**
     * Set by each onNewIntent; cleared when switchTab reuses an existing trip fragment and asks it
     * to refresh its orders.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Called before the layout is set, as it also is before the layout is set again in
        // onNewIntent and in showSettingTab.
        setLanguage();
        setContentView(R.layout.activity_main);
        isRefresh = false;

        // Only the exact value "trip" under the key "trip" preselects the trip tab; any other
        // value leaves mCurTag unset here.
        if (!TextUtils.isEmpty(myBundle.getString("trip"))
                && "trip".equals(myBundle
                        .getString("trip"))) {
            mCurTag = "trip";
        }

        // On a fresh start the search fragment, or the trip fragment when the trip flag is set,
        // is added and its tab marked selected.
        if (bundle == null) {
            // Anything other than a preselected trip tab falls back to search, so a fresh start
            // always has a tag.
            if (!"trip".equals(mCurTag)) {
                mCurTag = "search";
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_content, "trip".equals(mCurTag)
                            ? (Fragment) new MyTripFragment() : new SearchFragment(),
                            mCurTag).commit();
            updateTabSelection(mCurTag);
        } else {
            // When the saved tag is missing or empty, no show or hide transaction runs, and the
            // fragments keep whatever state the FragmentManager restored.
            mCurTag = bundle.getString("tag");
            if (!TextUtils.isEmpty(mCurTag)) {

                String curTag = mCurTag;
                updateTabSelection(curTag);

                Fragment searchFragment = getSupportFragmentManager()
                        .findFragmentByTag("search");
                Fragment tripFragment = getSupportFragmentManager()
                        .findFragmentByTag("trip");
                Fragment settingFragment = getSupportFragmentManager()
                        .findFragmentByTag("setting");
                FragmentTransaction ft = getSupportFragmentManager()
                        .beginTransaction();

                // The saved tab's fragment is shown without a null check, and each of the other
                // two is hidden only if it was restored.
                if ("search".equals(curTag)) {
                    ft = ft.show(searchFragment);
                    if (tripFragment != null) {
                        ft = ft.hide(tripFragment);
                    }
                    if (settingFragment != null) {
                        ft = ft.hide(settingFragment);
                    }
                } else if ("trip".equals(curTag)) {
                    ft = ft.show(tripFragment);
                    if (searchFragment != null) {
                        ft = ft.hide(searchFragment);
                    }
                    if (settingFragment != null) {
                        ft = ft.hide(settingFragment);
                    }
                } else if ("setting".equals(curTag)) {
                    ft = ft.show(settingFragment);
                    if (searchFragment != null) {
                        ft = ft.hide(searchFragment);
                    }
                    if (tripFragment != null) {
                        ft = ft.hide(tripFragment);
                    }
                }
                ft.commit();
            }

        }
    }
    
    /**
     * CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack, which then gets the
     * "tag"="trip" extras in onNewIntent instead of being created again.
     */
    public static void launchTripsTab(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        intent.setFlags(flags);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "trip");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Set for every new intent, even one without extras.
        isRefresh = true;

        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String date = "";
            String backDate = "";
            if (intent.getExtras() != null) {
                date = extras.getString("flight_list_go_date");
                backDate = extras
                        .getString("flight_list_back_date");
            }
            // The intent's tag replaces mCurTag; an intent without a tag changes nothing except
            // isRefresh.
            if (!TextUtils.isEmpty(intent.getExtras().getString(
                    "tag"))) {
                mCurTag = extras.getString("tag");
                if (mCurTag.equals("trip")) {
                    // A new MyTripFragment replaces the container's content each time, so the trip
                    // list is built fresh.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fl_content, new MyTripFragment(),
                                    mCurTag).commit();
                    updateTabSelection(mCurTag);
                } else if (mCurTag.equals("setting")) {
                    // The language is applied and the whole layout inflated again, then only the
                    // setting tab's views are marked selected.
                    setLanguage();
                    setContentView(R.layout.activity_main);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fl_content, new SettingFragment(),
                                    mCurTag).commit();
                    tvSetting.setSelected(true);
                    ivSetting.setSelected(true);
                } else {
                    // Any tag other than "trip" or "setting" gets a new SearchFragment, and the
                    // tab highlight for that tag is then set by updateTabSelection.
                    SearchFragment searchFragment = new SearchFragment();
                    // Dates are passed when at least one is non-empty; for example, a go date with
                    // an empty back date still passes both.
                    if (!TextUtils.isEmpty(date) || !TextUtils.isEmpty(backDate)) {
                        searchFragment.setTravelDates(date, backDate);
                    }
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fl_content, searchFragment,
                                    mCurTag).commit();
                    updateTabSelection(mCurTag);
                }
            }
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null) {
            switch (msg.what) {
                // Message 16 brings up the settings tab through showSettingTab.
                case 16:
                    showSettingTab();
                    break;
                default:
            }
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back as the "tag" value by onCreate when the activity is re-created.
        outState.putString("tag", mCurTag);
    }

    @Override
    protected void setInitialData() {
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        llSearch.setOnClickListener(this);
        llTrips.setOnClickListener(this);
        llSetting.setOnClickListener(this);
    }

    /**
     * Clears all six views first, so an unknown tag leaves no tab selected.
     */
    private void updateTabSelection(String curTag) {
        ivSearch.setSelected(false);
        ivTrips.setSelected(false);
        ivSetting.setSelected(false);
        tvSearch.setSelected(false);
        tvTrips.setSelected(false);
        tvSetting.setSelected(false);
        if ("search".equals(curTag)) {
            tvSearch.setSelected(true);
            ivSearch.setSelected(true);
        } else if ("trip".equals(curTag)) {
            tvTrips.setSelected(true);
            ivTrips.setSelected(true);
        } else if ("setting".equals(curTag)) {
            tvSetting.setSelected(true);
            ivSetting.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                switchTab("search");
                break;
            case R.id.ll_trips:
                switchTab("trip");
                break;
            case R.id.ll_setting:
                switchTab("setting");
                break;

            default:
                break;
        }

    }

    private void switchTab(String curTag) {
        // Clicking the tab already on show does nothing.
        if (!mCurTag.equals(curTag)) {
            currentTag = curTag;
            updateTabSelection(curTag);
            Fragment curFragment = getSupportFragmentManager()
                    .findFragmentByTag(mCurTag);
            curFragment = getSupportFragmentManager().findFragmentByTag(curTag);
            mCurTag = curTag;
            // replace() removes the fragment that was in the container, so coming back to a tab
            // usually finds no fragment under its tag and builds a new one.
            if (curFragment == null) {
                if ("search".equals(curTag)) {
                    curFragment = new SearchFragment();
                    tvSearch.setSelected(true);
                    ivSearch.setSelected(true);
                } else if ("trip".equals(curTag)) {
                    curFragment = new MyTripFragment();
                    tvTrips.setSelected(true);
                    ivTrips.setSelected(true);
                } else if ("setting".equals(curTag)) {
                    curFragment = new SettingFragment();
                    tvSetting.setSelected(true);
                    ivSetting.setSelected(true);
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, curFragment, curTag)
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_content, curFragment, curTag)
                        .commit();
                // The trip list is refreshed only when an existing trip fragment is reused after
                // an onNewIntent.
                if ("trip".equals(mCurTag) && isRefresh) {
                    isRefresh = false;
                    ((MyTripFragment) curFragment).refreshOrders();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first press shows the toast and sets the flag instead of exiting.
        if (!mIsExit) {
            mIsExit = true;
            // 启动一个定时器。2秒后改变mIsExit的值
            Toast.makeText(this,
                    getString(R.string.inter_flight_click_two_exit),
                    Toast.LENGTH_SHORT).show();
            // ExitTask runs once, 2000 ms from now, on the Timer's own thread, and the timer is
            // then cancelled so that thread ends.
            final Timer timer = new Timer();
            final TimerTask exitTask = new ExitTask(this);
            // ExitTask runs once, 2000 ms from now, on the Timer's own thread, which then ends.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitTask.run();
                    timer.cancel();
                }
            }, 2000);
        } else {
            // A second press while the flag is still set closes the activity without a transition
            // animation.
            finishWithoutAnim();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return here, so super.onActivityResult is not called for
        // them.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // A successful request 1 shows the settings tab and clears the one-way and round-trip
            // search histories. It then resets the cached history list to empty and the cached
            // search record to null.
            case 1:
                showSettingTab();
                SingleTripSearchHistory.getInstance().clear();
                RoundTripSearchHistory.getInstance().clear();
                /* 清除搜索历史记录缓存 */
                CacheStore.put(new ArrayList<>(), "path_search_histories");
                CacheStore.put(null, "search_record");
                break;
        }

        // Reached only for RESULT_OK results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

        // Android calls this form only for activities declared with a persistable mode; it stores
        // the last clicked tab (currentTag), not mCurTag, under the same "tag" key.
        outState.putString("tag", currentTag);
    }


    /**
     * 用于选择切换语言后回到设置界面
     */
    private void showSettingTab() {
        // The three tab labels are reloaded after setLanguage so they appear in the newly chosen
        // language.
        mCurTag = "setting";
        //语言切换重置标题
        setLanguage();
        tvSetting.setText(getResources()
                .getString(R.string.inter_flight_main_tab_setting));
        tvSearch.setText(getResources()
                .getString(R.string.inter_flight_main_tab_search));
        tvTrips.setText(getResources()
                .getString(R.string.inter_flight_main_tab_my_trips));
        // commitAllowingStateLoss lets this run from onActivityResult or a handler message after
        // state is saved, where commit() would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new SettingFragment(), mCurTag)
                .commitAllowingStateLoss();
        // Only the setting views are marked; the other tabs' selected states are left as they
        // were.
        tvSetting.setSelected(true);
        ivSetting.setSelected(true);
    }

}
