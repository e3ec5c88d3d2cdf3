/*
 * Home screen. initViews puts a SearchFragment into fl_content, builds a side drawer from
 * NavigationTabs with a DrawerAdapter, a drawer toggle and header listeners, and shows the login
 * state. initParams injects UpdateCheckPresenter through a Dagger UpdateComponent and makes it the
 * MVP presenter. The MainView methods show an update dialog, feedback and the login header. The
 * static access$ helpers let the separate listener classes store a runnable, open drawer pages by
 * position and open an app store page. Back presses close the drawer first, then need a second
 * press to exit.
 */
package com.lantalio.presentation.ui.activity.other;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalio.data.bean.uc.UserInfo;
import com.lantalio.presentation.injection.component.DaggerUpdateComponent;
import com.lantalio.presentation.injection.component.UpdateComponent;
import com.lantalio.presentation.module.AhModule;
import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.flightlist.UpdateCheckPresenter;
import com.lantalio.presentation.mvp.view.MainView;
import com.lantalio.presentation.ui.activity.flight.SettingActivity;
import com.lantalio.presentation.ui.activity.setting.FeedbackActivity;
import com.lantalio.presentation.ui.adapter.DrawerAdapter;
import com.lantalio.presentation.ui.fragment.SearchFragment;
import com.lantalio.presentation.ui.widget.CircleImageView;
import com.lantalio.presentation.ui.widget.NavigationTabs;
import com.lantalio.qua.R;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.UserManager;
import com.lantalio.utils.inject.InjectView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends MVPActivity implements
        View.OnClickListener, MainView {
    @InjectView(R.id.dl_main)
    DrawerLayout mDrawerLayout;
    @InjectView(R.id.lv_menu)
    private ListView mLvMenu;
    @InjectView(R.id.toolbar)
    private Toolbar toolbar;
    /**
     * Rebuilt by each initViews call. Its titles and icons feed the drawer adapter, and
     * access$3000 reads pageClasses to map a drawer position to the activity it opens.
     */
    NavigationTabs itemConfiguration;
    @InjectView(R.id.drawer_view)
    private View drawerView;
    @InjectView(R.id.iv_header)
    private CircleImageView ivHeader;
    @InjectView(R.id.tv_header)
    private TextView tvHeader;
    @InjectView(R.id.rlt_header)
    private ViewGroup drawerHeader;
    private static Boolean mIsExit = false;
    private UpdateComponent updateComponent;
    UpdateCheckPresenter updateCheckPresenter;
    /**
     * Holds the PositionRunnable stored by access$2800 until access$3100 clears it.
     */
    Runnable runnable;

    static void access$2800(MainActivity activity, int position) {
        // Only stores a PositionRunnable for this position; nothing runs it here.
        activity.runnable = new PositionRunnable(activity, position);
    }

    static void access$3000(MainActivity activity, int position) {
        // Position 0 does nothing. Other entries open pageClasses.get(position), using request
        // code 16 for SettingActivity and 3 for FeedbackActivity so their results can be told
        // apart.
        if (position != 0) {
            Class target = activity.itemConfiguration.pageClasses.get(position);
            if (target.equals(SettingActivity.class)) {
                activity.startActivityForResult(target, null, 16);
            } else if (target.equals(FeedbackActivity.class)) {
                activity.startActivityForResult(target, null, 3);
            } else {
                activity.startActivityWithFlag(target, null, false);
            }
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Clears the stored runnable. The return value is always null, whatever was stored.
     */
    static Runnable access$3100(MainActivity activity) {
        activity.runnable = null;
        return null;
    }

    /**
     * Opens this app's store page through a market: intent built from the package name. If no
     * installed app handles that scheme, startActivity throws ActivityNotFoundException and a
     * dialog lists two web stores instead. urls and storeNames share indexes, so the name at index
     * i belongs to urls[i].
     */
    static void access$3300(MainActivity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // 没有应用市场时让用户选择网页地址
            String[] urls = {"https://play.google.com/store/apps/details?id=" + packageName,
                    "http://www.wandoujia.com/apps/" + packageName};
            String[] storeNames = {activity.getString(R.string.google_play), activity.getString(R.string.wandou_cube)};
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.update_address))
                    .setItems(storeNames, new UrlOpenListener(activity, urls)).create().show();
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected final void initViews() {
        // setStatusBarColor exists only from API 21 (Lollipop), so the check keeps older devices
        // from calling a missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // super.toolbar is the base class's toolbar, which is hidden here. The unqualified toolbar
        // below is this class's own injected R.id.toolbar field, which shadows it.
        super.toolbar.setVisibility(View.GONE);

        SearchFragment fragment = new SearchFragment();
        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // the transaction may then be lost on restore. onNewIntent uses the same call.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        toolbar.setLogo(R.drawable.ic_qunar_logo);
        toolbar.setTitle("");
        // A new NavigationTabs is built on each call, and access$3000 reads pageClasses from
        // whichever instance is current.
        itemConfiguration = new NavigationTabs();
        DrawerAdapter adapter = new DrawerAdapter(this, itemConfiguration.titles, itemConfiguration.icons);
        mLvMenu.setAdapter(adapter);
        // The first drawer entry starts selected. access$3000 does nothing for position 0.
        adapter.setSelectedIndex(0);
        toolbar.setTitleTextColor(getResources().getColor(
                R.color.inter_flight_common_white));
        setSupportActionBar(toolbar);
        // syncState aligns the toolbar's drawer indicator with the drawer's current state, and
        // registering the toggle as the drawer listener keeps the two in step afterwards.
        ActionBarDrawerToggle actionBarDrawerToggle = new MainDrawerToggle(this, this, mDrawerLayout, toolbar);
        actionBarDrawerToggle.syncState();
        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        mLvMenu.setOnItemClickListener(new DrawerItemClickListener(this,adapter));
        // The header and the avatar get separate listeners. showLoginState enables the header only
        // while the user is logged out.
        drawerHeader.setOnClickListener(new MainLoginClickListener(this));
        ivHeader.setOnClickListener(new LoginCheckClickListener(this));

        UserManager.getInstance();
        // Reads the login state right away, so the header matches it whenever the views are built,
        // including after onLanguageChanged rebuilds them.
        showLoginState(UserManager.isLoggedIn());

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected final void initData() {
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running MainActivity: activities above it are finished,
     * and it receives onNewIntent instead of being recreated. The extra makes the bundle non-null,
     * so onNewIntent resets UpdateCheckPresenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("tag_main_activity", "tag_home_trip");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected final void initParams() {
        // inject fills updateCheckPresenter, so it must run before updateCheckPresenter is assigned to presenter.
        updateComponent = DaggerUpdateComponent.builder().applicationComponent(getAppComponent())
                .activityModule(createActivityHelper()).ahModule(new AhModule()).build();
        updateComponent.inject(this);
        this.presenter = updateCheckPresenter;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs for every new intent, with or without extras.
        updateCheckPresenter.markRequested();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {//启动应用是重置
            UpdateCheckPresenter.reset();
            // Back from the flight list: a new form shows the list's dates.
            if (bundle.containsKey("flight_list_go_date")) {
                SearchFragment fragment = new SearchFragment();
                fragment.setSearchDates(bundle.getString("flight_list_go_date"), bundle.getString("flight_list_back_date"));
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press. Otherwise the first press only sets the
        // checked flag and shows a toast, and a later press with the flag still set calls exitApp.
        // MainTimerTask is scheduled 2000 ms after the first press.
        if (mDrawerLayout.isDrawerOpen(drawerView)) {
            mDrawerLayout.closeDrawers();
        } else {
            if (!UpdateCheckPresenter.isUpdateChecked()) {
                UpdateCheckPresenter.setUpdateChecked(true);
                showToast(getString(R.string.inter_flight_click_two_exit));
                // Each first press creates a new Timer with its own thread. The wrapper runs
                // MainTimerTask once after 2000 ms and then cancels the timer so that thread ends.
                final Timer timer = new Timer();
                final TimerTask resetTask = new MainTimerTask(this);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        resetTask.run();
                        timer.cancel();
                    }
                }, 2000);
            } else {
                exitApp();
            }
        }
    }


    @Override
    public final void onLanguageChanged() {
        // The locale is applied before initViews, so the rebuilt views load strings in the new
        // language.
        LocaleManager.applyLocale(getResources());
        // 清除搜索历史
        SearchFragment.clearSearchHistory();
        // 重新初始化View
        initViews();
    }

    @Override
    public final void showUpdateDialog(String newVersion) {
        // newVersion becomes the dialog text. The two listeners are passed in the same order as
        // the later and now labels.
        DialogUtils.showCenterDialog(this, newVersion, getString(R.string.update_later), getString(R.string.update_now), new UpdateLaterListener(this), new UpdateConfirmListener(this));
    }

    /**
     * Shows the server's answer to a sent feedback.
     */
    @Override
    public final void showFeedback(String feedback) {
        showToast3(feedback);
    }

    @Override
    public final void showLoginState(boolean isLoggedIn) {
        // When logged in, the phone number is prefixed with "+prenum " if prenum is not empty:
        // prenum "44" with phone "7000" gives "+44 7000". The header is disabled so it ignores
        // clicks. When logged out, a prompt is shown and the header is enabled, so
        // MainLoginClickListener can receive clicks.
        if (isLoggedIn) {
            UserManager.getInstance();
            UserInfo info = UserManager.getUserInfo();
            ivHeader.setImageResource(R.drawable.ic_head_logined);
            StringBuilder phoneBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(info.prenum)) {
                phoneBuilder.append("+").append(info.prenum).append(" ");
            }
            phoneBuilder.append(info.phone);
            tvHeader.setText(phoneBuilder);
            drawerHeader.setEnabled(false);
        } else {
            ivHeader.setImageResource(R.drawable.ic_head_unlogined);
            tvHeader.setText(R.string.string_login_and_sign);
            drawerHeader.setEnabled(true);
        }
    }
}
