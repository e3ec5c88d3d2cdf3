/*
 * Sets up the settings list from a SettingConfiguration and a SettingAdapter, and rebuilds both
 * whenever onInitViews runs again. onUpdate uses cached update data when it is in the current
 * language and otherwise requests a fresh check. handleMessage takes that reply, shows a dialog or
 * message, caches the data with its language and rebuilds the views. A language change made in the
 * language screen is applied here and reported as RESULT_OK when the user leaves.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.bean.result.UpdateResult;
import com.lantalio.data.bean.result.UpdateResult.UpdateData;
import com.lantalio.data.bean.setting.SettingConfiguration;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.activity.other.UrlOpenListener;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LocaleManager;

/**
 * Settings screen. It also receives cached update info through OnUpdateListener and handles fresh
 * update-check results in handleMessage.
 */
public class SettingActivity extends BaseActivity implements SettingConfiguration.OnUpdateListener {
    @com.lantalio.utils.inject.InjectView(id = R.id.lv_setting)
    ListView settingList;
    SettingAdapter settingAdapter;	
    SettingConfiguration settingConfiguration;	
    /**
     * Set once a language change has been applied, so onBackPressed reports RESULT_OK.
     */
    private boolean isApplyLang;

    // Opens the store page of this app; without a market app, offers a choice of store web pages
    static void openAppMarket(SettingActivity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            String[] storeUrls = {"https://play.google.com/store/apps/details?id=" + packageName,
                    "http://www.wandoujia.com/apps/" + packageName};
            String[] storeNames = {activity.getString(R.string.google_play), activity.getString(R.string.wandou_cube)};
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.update_address))
                    .setItems(storeNames, new UrlOpenListener(activity, storeUrls)).create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
    }

    @Override
    protected final void onInitViews() {
        toolbar.setTitle(R.string.title_activity_setting);
        settingConfiguration = new SettingConfiguration(this, this);
        settingAdapter = new SettingAdapter(this, settingConfiguration, this);
        settingList.setAdapter(settingAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All handling, including the superclass call, happens only when the result is RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 1: // language select
                isApplyLang = true;
                // The locale is applied before onInitViews so the rebuilt title and rows use the new
                // language.
                LocaleManager.applyLocale(getResources());
                onInitViews();
                break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (isApplyLang) {
            // RESULT_OK tells the caller that a language change was applied here; otherwise the
            // result is RESULT_CANCELED.
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onUpdate(final UpdateParam param, UpdateData data) {
        // Cached data is used only if it has a message and its language matches the current one.
        // For example, data saved in en is ignored under fr, and a fresh check is requested.
        if (data != null 
                && !TextUtils.isEmpty(data.updateMsg) 
                && LocaleManager.getCurrentLocale().getLanguage().equals(data.language)) {
            if (data.isNeedUpdate) {
                showUpdateDialog(data.updateMsg);
            } else {
                showMessage2(data.updateMsg);
            }
        } else {
            showProgressDialog();
            // The last argument, 3, is the value handleMessage checks for msg.what.
            dataLoader.request(param, ApiConstants.checkUpdate, UpdateResult.class, 3);
        }
    }

    @Override
    protected final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 3) {
            UpdateResult result = (UpdateResult) msg.obj;
            // Only a reply with a non-null status of code 0 and non-null data is used; any other
            // reply is ignored here.
            if (result != null && result.bstatus != null && result.bstatus.code == 0 && result.data != null) {
                if (result.data.isNeedUpdate) {
                    // The row update and notify run first, then onInitViews replaces the
                    // configuration and adapter with new ones.
                    settingConfiguration.updateView(1, true, result.data.lastestVersion);
                    settingAdapter.notifyDataSetChanged();
                    showUpdateDialog(result.data.updateMsg);
                    saveUpdateInfo(result.data);
                    onInitViews();
                } else {
                    showMessage2(result.data.updateMsg);
                    saveUpdateInfo(result.data);
                    onInitViews();
                }
            }
        }
    }

    private void showUpdateDialog(String message) {
        DialogUtils.showCenterDialog(this, message, getString(R.string.update_later), getString(R.string.update_now),
                new SettingUpdateLaterListener(this), new SettingUpdateNowListener(this));
    }

    /**
     * The current language is stamped on the data before caching it under update_info, so onUpdate
     * can later reject it after a language switch.
     */
    private static void saveUpdateInfo(UpdateData data) {
        if (data != null) {
            data.language = LocaleManager.getCurrentLocale().getLanguage();
            CacheUtils.putObject("update_info", data);
        }
    }

    @Override
    protected final void handleNetError(int type) {
        // This is the same for every request type: the progress dialog is closed and a generic
        // network error is shown.
        dismissProgressDialog();
        showMessage2(getString(R.string.net_user_error));
    }	
}
