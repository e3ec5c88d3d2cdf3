/*
 * Hosts the home screen's three tabs, search, trips and my page, in the fl_content container,
 * tagging each fragment "tag_home_search", "tag_home_trip" or "tag_home_my_page". mCurTag holds
 * the tab shown: onCreate takes it from extras or saved state, onClick passes it to switchTab,
 * onNewIntent and showMyPageTab set it when other screens route back here, and onSaveInstanceState
 * stores it under "tag_main_activity". Selection is drawn by resetTabs and then selecting the
 * chosen tab's icon and label, which updateTabTextSize enlarges. onCreate also sends a version
 * check whose reply handleMessage turns into an optional update dialog that leads to
 * openAppMarket.
 */
package com.lantalio.activity.other;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.history.RoundTripSearchHistory;
import com.lantalio.bean.history.SingleTripSearchHistory;
import com.lantalio.bean.request.UpdateParam;
import com.lantalio.bean.result.UpdateResult;
import com.lantalio.fragment.MyPageFragment;
import com.lantalio.fragment.OrderListFragment;
import com.lantalio.fragment.SearchFragment;
import com.lantalio.qua.R;
import com.lantalio.utils.StatisticsUtils;
import com.lantalio.utils.AppInfoUtils;
import com.lantalio.utils.LanguageUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each tab has a clickable container, an icon and a label, all bound by id through ViewInject.
     */
    @ViewInject(id = R.id.llt_content)
    private LinearLayout lltContent;
    @ViewInject(id = R.id.ll_search)
    private LinearLayout llSearch;
    @ViewInject(id = R.id.iv_search)
    private ImageView ivSearch;
    @ViewInject(id = R.id.tv_search)
    private TextView tvSearch;
    @ViewInject(id = R.id.ll_trips)
    private LinearLayout llTrips;
    @ViewInject(id = R.id.iv_trips)
    private ImageView ivTrips;
    @ViewInject(id = R.id.tv_trips)
    private TextView tvTrips;

    @ViewInject(id = R.id.ll_setting)
    private LinearLayout llSetting;
    @ViewInject(id = R.id.iv_setting)
    private ImageView ivSetting;
    @ViewInject(id = R.id.tv_setting)
    private TextView tvSetting;

    /**
     * Tag of the tab shown, also used as the fragment tag in every transaction, so
     * findFragmentByTag can find tab fragments again.
     */
    private String mCurTag;

    /**
     * Static double-back flag: the first back press sets it and starts a timer that runs
     * ExitResetTask after 2000 ms, and a press while it is true exits.
     */
    static Boolean mIsExit = false;

    /**
     * Set by onNewIntent; switchTab consumes it once to reload orders when an existing trip
     * fragment is shown again.
     */
    private boolean isRefresh;
    /**
     * Written only by switchTab and saved by the PersistableBundle overload of
     * onSaveInstanceState.
     */
    private String currentTag;

    // 打开应用市场；没有可用的市场应用时让用户选择下载地址
    static void openAppMarket(MainActivity activity) {
        // Tries a market: URI first; if no installed app handles it, the ActivityNotFoundException
        // leads to a dialog of two store choices. names and urls are built in the same order and
        // passed together to MarketChoiceListener.
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            String[] urls = {"https://play.google.com/store/apps/details?id=" + packageName,
                    "http://www.wandoujia.com/apps/" + packageName};
            String[] names = {activity.getString(R.string.google_play), activity.getString(R.string.wandou_cube)};
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.update_address))
                    .setItems(names, new MarketChoiceListener(activity, urls)).create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        isRefresh = false;
        int currentVersionCode = AppInfoUtils.getVersionCode(this);
        UpdateParam param = new UpdateParam();
        param.version = currentVersionCode;
        // The reply is handled in handleMessage, where what 3 is cast to UpdateResult.
        netHelper.sendRequest(param, UpdateResult.class);

        // extrasBundle comes from the base class; the trip tab is chosen only when its
        // "tag_home_trip" entry holds that same string.
        if(!TextUtils.isEmpty(extrasBundle.getString("tag_home_trip")) && "tag_home_trip".equals(extrasBundle.getString("tag_home_trip"))){
            mCurTag = "tag_home_trip";
        }

        // A fresh start opens on the search tab, or on the trip tab when the trip flag is set.
        if (savedInstanceState == null) {
            // Any mCurTag other than the trip tag becomes search, so a fresh start adds exactly
            // one of two fragments.
            if (!"tag_home_trip".equals(mCurTag)) {
                mCurTag = "tag_home_search";
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, "tag_home_trip".equals(mCurTag)
                    ? (Fragment) new OrderListFragment() : new SearchFragment(), mCurTag).commit();

            selectTab(mCurTag);

        } else {
            // On recreation the FragmentManager has already restored the fragments, so they are
            // looked up by tag and only shown or hidden, not added again.
            mCurTag = savedInstanceState.getString("tag_main_activity");
                
            if (!TextUtils.isEmpty(mCurTag)) {
                selectTab(mCurTag);
                    
                Fragment searchFragment = getSupportFragmentManager().findFragmentByTag("tag_home_search");
                Fragment tripsFragment = getSupportFragmentManager().findFragmentByTag("tag_home_trip");
                Fragment myPageFragment = getSupportFragmentManager().findFragmentByTag("tag_home_my_page");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                // Only the fragments other than the restored one are null-checked before being
                // hidden.
                if ("tag_home_search".equals(mCurTag)) {
                    ft = ft.show(searchFragment);
                    if (tripsFragment != null) {
                        ft = ft.hide(tripsFragment);
                    }
                    if (myPageFragment != null) {
                        ft = ft.hide(myPageFragment);
                    }
                } else if ("tag_home_trip".equals(mCurTag)) {
                    ft = ft.show(tripsFragment);
                    if (searchFragment != null) {
                        ft = ft.hide(searchFragment);
                    }
                    if (myPageFragment != null) {
                        ft = ft.hide(myPageFragment);
                    }
                } else if ("tag_home_my_page".equals(mCurTag)) {
                    ft = ft.show(myPageFragment);
                    if (searchFragment != null) {
                        ft = ft.hide(searchFragment);
                    }
                    if (tripsFragment != null) {
                        ft = ft.hide(tripsFragment);
                    }
                }
                ft.commit();
            }
        }
    }

    /**
     * Selected labels get 14dp text and the others 12dp, so this must run after setSelected to
     * match the new state.
     */
    private static void updateTabTextSize(TextView tv) {
        if (tv.isSelected()) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    public static void launchTripTab(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and delivers this intent to
        // onNewIntent instead of creating a new instance; onNewIntent reads the tag from
        // "tag_main_activity".
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("tag_main_activity", "tag_home_trip");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Any new intent marks the trip list for refresh, even one without extras.
        super.onNewIntent(intent);
        
        //指明需要刷新
        isRefresh = true;

        //先判断是否有intent，若有intent则检查go_date和back_date
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String goDate = bundle.getString("flight_list_go_date");
            String backDate = bundle.getString("flight_list_back_date");
            // Each branch replaces the content with a new fragment instance. Example: a
            // "tag_home_trip" tag gives a new OrderListFragment with the trips tab highlighted,
            // while a search or unknown tag falls to the last branch.
            if (!TextUtils.isEmpty(intent.getExtras().getString("tag_main_activity"))) {
                mCurTag = bundle.getString("tag_main_activity");
                if ("tag_home_trip".equals(mCurTag)) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new OrderListFragment(), mCurTag).commit();
                    resetTabs();
                    tvTrips.setSelected(true);
                    updateTabTextSize(tvTrips);
                    ivTrips.setSelected(true);
                } else if ("tag_home_my_page".equals(mCurTag)) {
                    // Only the my page branch sets the layout again before replacing the fragment.
                    setContentView(R.layout.activity_main);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new MyPageFragment(), mCurTag).commit();
                    resetTabs();
                    tvSetting.setSelected(true);
                    updateTabTextSize(tvSetting);
                    ivSetting.setSelected(true);
                } else {
                    SearchFragment fragment = new SearchFragment();
                    // Dates are handed to the search fragment when at least one of the go and back
                    // dates is present.
                    if(!(TextUtils.isEmpty(goDate) && TextUtils.isEmpty(backDate)))
                        fragment.setSearchDates(goDate, backDate);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment, mCurTag).commit();
                    resetTabs();
                    tvSearch.setSelected(true);
                    updateTabTextSize(tvSearch);
                    ivSearch.setSelected(true);
                }
            }
        }
    }

    @Override
    protected final void handleMessage(Message msg) {
        // what 3 carries the update reply, and a bstatus code of 0 is the only status treated as
        // success.
        if (msg.what == 3) {
            UpdateResult result = (UpdateResult) msg.obj;
            if (result != null && result.bstatus != null && result.bstatus.code == 0) {
                // 缓存更新data部分
                UpdateResult.UpdateData data = result.data;
                if (data != null) {
                    // The current locale's language is stored with the cached update data.
                    data.language = LanguageUtils.getLocale().getLanguage();
                    CacheUtils.putCache("update_info", data);
                }

                // 有新版本提示更新
                if (result.data != null) {
                    if (result.data.isNeedUpdate) {
                        // The "later" button only closes the dialog; the "now" button opens the
                        // app market.
                        DialogUtils.showTwoButtonDialog(MainActivity.this, result.data.updateMsg, getString(R.string.update_later),
                                getString(R.string.update_now), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        return;
                                    }
                                }, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        openAppMarket(MainActivity.this);
                                    }
                                });
                    }
                }
            }
        } else {
            // Other messages go to the base handler first; what 16 then switches to my page.
            super.handleMessage(msg);
            //处理返回结果
            switch(msg.what){
            case 16:
                showMyPageTab();
                break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves mCurTag so onCreate can restore the visible tab after recreation.
        outState.putString("tag_main_activity", mCurTag);
    }

    @Override
    protected final void initView() {
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected final void initListener() {
        llSearch.setOnClickListener(this);
        llTrips.setOnClickListener(this);
        llSetting.setOnClickListener(this);
    }

    private void selectTab(String curTag) {
        ivSearch.setSelected(false);
        ivTrips.setSelected(false);
        ivSetting.setSelected(false);
        tvSearch.setSelected(false);
        updateTabTextSize(tvSearch);
        tvTrips.setSelected(false);
        updateTabTextSize(tvTrips);
        tvSetting.setSelected(false);
        updateTabTextSize(tvSetting);
        // The clearing above is repeated by resetTabs in each branch; an unknown tag leaves every
        // tab unselected.
        if ("tag_home_search".equals(curTag)) {
            resetTabs();
            tvSearch.setSelected(true);
            updateTabTextSize(tvSearch);
            ivSearch.setSelected(true);
        } else if ("tag_home_trip".equals(curTag)) {
            resetTabs();
            tvTrips.setSelected(true);
            updateTabTextSize(tvTrips);
            ivTrips.setSelected(true);
        } else if ("tag_home_my_page".equals(curTag)) {
            resetTabs();
            tvSetting.setSelected(true);
            updateTabTextSize(tvSetting);
            ivSetting.setSelected(true);
        }
    }

    private void resetTabs() {
        ivSearch.setSelected(false);
        ivTrips.setSelected(false);
        ivSetting.setSelected(false);
        tvSearch.setSelected(false);
        updateTabTextSize(tvSearch);
        tvTrips.setSelected(false);
        updateTabTextSize(tvTrips);
        tvSetting.setSelected(false);
        updateTabTextSize(tvSetting);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                switchTab("tag_home_search");
                StatisticsUtils.onEvent("MainTabSearch");
                break;
                
            case R.id.ll_trips:
                switchTab("tag_home_trip");
                StatisticsUtils.onEvent("MainTabMyTrip");
                break;
    
            case R.id.ll_setting:
                switchTab("tag_home_my_page");
                StatisticsUtils.onEvent("MainTabMyPage");
                break;
        }
    }

    private void switchTab(String nextTag) {
        // Clicking the tab already shown does nothing; mCurTag has to be set before any click
        // reaches here.
        if (!mCurTag.equals(nextTag)) {
            currentTag = nextTag;
            selectTab(nextTag);

            getSupportFragmentManager().findFragmentByTag(mCurTag);
            Fragment nextFragment = getSupportFragmentManager().findFragmentByTag(nextTag);

            mCurTag = nextTag;

            // With no fragment under the tag, a new one is built for the tab and the tab
            // highlighted, and replace puts it in fl_content.
            if (nextFragment == null) {
                if ("tag_home_search".equals(nextTag)) {
                    nextFragment = new SearchFragment();
                    resetTabs();
                    tvSearch.setSelected(true);
                    updateTabTextSize(tvSearch);
                    ivSearch.setSelected(true);
                } else if ("tag_home_trip".equals(nextTag)) {
                    nextFragment = new OrderListFragment();
                    resetTabs();
                    tvTrips.setSelected(true);
                    updateTabTextSize(tvTrips);
                    ivTrips.setSelected(true);
                } else if ("tag_home_my_page".equals(nextTag)) {
                    nextFragment = new MyPageFragment();
                    resetTabs();
                    tvSetting.setSelected(true);
                    updateTabTextSize(tvSetting);
                    ivSetting.setSelected(true);
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, nextFragment, nextTag).commit();

            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, nextFragment, nextTag).commit();
                
                //刷新订单列表
                if("tag_home_trip".equals(mCurTag) && isRefresh){
                    isRefresh = false;
                    ((OrderListFragment) nextFragment).loadOrders();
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
        // The first press shows a toast and arms a one-shot timer; a press while mIsExit is true
        // calls exitApp().
        if (mIsExit == false) {
            mIsExit = true;
            Toast.makeText(MainActivity.this, getString(R.string.inter_flight_click_two_exit), Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            final TimerTask resetTask = new ExitResetTask(this);
            // The wrapper runs ExitResetTask on the timer thread after 2000 ms and then cancels
            // the Timer, ending that thread.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    resetTask.run();
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            exitApp();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and super.onActivityResult runs only for them.
        // Request 16 switches to my page and wipes both trip histories, the saved history list and
        // the search record.
        if (resultCode == RESULT_OK) {
            switch(requestCode){
            case 16:
                showMyPageTab();
                SingleTripSearchHistory.getInstance().clear();
                RoundTripSearchHistory.getInstance().clear();
                CacheUtils.saveCache(new ArrayList(), "path_search_histories");
                CacheUtils.saveCache(null, "search_record");
                break;
            default:
                break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // This overload saves currentTag, which only switchTab writes, under the same key the
        // other overload uses for mCurTag.
        outState.putString("tag_main_activity", currentTag);
    }

    private void showMyPageTab(){
    	mCurTag = "tag_home_my_page";
    	//更新底部导航栏的文字
        tvSetting.setText(getResources().getString(R.string.inter_flight_main_tab_my_page));
        tvSearch.setText(getResources().getString(R.string.inter_flight_main_tab_search));
        tvTrips.setText(getResources().getString(R.string.inter_flight_main_tab_my_trips));
        // commitAllowingStateLoss lets this run from handleMessage or onActivityResult even after
        // state has been saved; the change is then lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new MyPageFragment(),
    			mCurTag).commitAllowingStateLoss();
        resetTabs();
        tvSetting.setSelected(true);
        updateTabTextSize(tvSetting);
        ivSetting.setSelected(true);
        
    }
}
