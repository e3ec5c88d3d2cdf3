/*
 * Settings screen: a list driven by SettingConfiguration through SettingListAdapter, a log-out
 * button shown only while logged in, and app-update prompts. Update results arrive either through
 * the onUpdate callback or as message 3 in handleMessage; each shows an update dialog or a plain
 * message. handleMessage also caches the data tagged with the current language, which onUpdate
 * later compares against the locale. Returning from request 1 with RESULT_OK applies the new
 * locale and rebuilds the screen, and the back key then reports RESULT_OK to the caller.
 */
package com.lantalio.activity.flight;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.request.UpdateParam;
import com.lantalio.bean.result.UpdateResult;
import com.lantalio.bean.result.UpdateResult.UpdateData;
import com.lantalio.bean.setting.SettingConfiguration;
import com.lantalio.bean.setting.SettingConfiguration.OnUpdateListener;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.LanguageUtils;
import com.lantalio.utils.LoginUtils;
import com.lantalio.utils.inject.Autowired;

public class SettingActivity extends BaseActivity implements OnUpdateListener {

    @Autowired(id = R.id.lv_setting)
    ListView settingList;
    @Autowired(id = R.id.btn_log_out)
    private Button btnLogOut;

    SettingListAdapter settingAdapter;
    SettingConfiguration settingConfig;

    // 打开应用市场，失败时让用户选择下载地址
    static void openAppMarket(SettingActivity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            String[] marketUrls = {"https://play.google.com/store/apps/details?id=" + packageName,
                    "http://www.wandoujia.com/apps/" + packageName};
            String[] marketNames = {activity.getString(R.string.google_play),
                    activity.getString(R.string.wandou_cube)};
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.update_address))
                    .setItems(marketNames, new MarketChooserListener(activity, marketUrls)).create().show();
        }
    }

    @Override
    protected final void initListener() {
        btnLogOut.setOnClickListener(new LogOutClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    /**
     * Set once a language change has been applied; onBackPressed turns it into the result code.
     */
    private boolean isApplyLang;

    @Override
    protected final void initData() {
        titleBar.setCenterAreaStr(getString(R.string.title_activity_setting),null);
        titleBar.setCenterTxtColor(R.color.text_color_333333);
        btnLogOut.setText(R.string.string_log_out);
        btnLogOut.setVisibility(LoginUtils.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        settingConfig = new SettingConfiguration(this, this);
        settingAdapter = new SettingListAdapter(this, settingConfig, this);
        settingList.setAdapter(settingAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results skip both the locale change and the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    isApplyLang = true;
                    // The new locale is applied to the resources before initData rebuilds the
                    // title, button and list, so they reload their strings.
                    LanguageUtils.setLocale(getResources());
                    initData();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (isApplyLang) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onUpdate(UpdateParam updateParam, UpdateData updateData) {
        // Update data is unusable if it is missing, has no message, or was saved under a language
        // other than the current one. For example, data stamped "en" while the locale is "fr"
        // shows an error and resends the request.
        if ((updateData == null)
                || TextUtils.isEmpty(updateData.updateMsg)
                || !LanguageUtils.getLocale().getLanguage().equals(updateData.language)) {
            showUpdateError();
            netHelper.resend(updateParam, UpdateResult.class);
        } else {
            if (updateData.isNeedUpdate) {
                showUpdateDialog(updateData.updateMsg);
            } else {
                showError(updateData.updateMsg);
            }
        }
    }

    @Override
    protected final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                UpdateResult result = (UpdateResult) msg.obj;
                if ((result == null) || (result.bstatus == null)
                        || (result.bstatus.code != 0) || (result.data == null)) {
                    break;
                }
                if (result.data.isNeedUpdate) {
                    // Marks the update entry with the latest version before refreshing the
                    // adapter, so the list shows it under the dialog.
                    settingConfig.updateView(1,
                            true, result.data.lastestVersion);
                    settingAdapter.notifyDataSetChanged();
                    showUpdateDialog(result.data.updateMsg);
                    saveUpdateInfo(result.data);
                    // initData runs after the cache write and rebuilds the configuration and
                    // adapter from scratch.
                    initData();
                } else {
                    showError(result.data.updateMsg);
                    saveUpdateInfo(result.data);
                    initData();
                }
                break;
            default:
                break;
        }
    }

    // 更新提示
    private void showUpdateDialog(String content) {
        String cancel = getString(R.string.update_later);
        String confirm = getString(R.string.update_now);
        DialogUtils.showConfirmDialog(SettingActivity.this, content, cancel, confirm,
                new UpdateLaterListener(this), new UpdateNowListener(this));
    }

    /**
     * Stamps the passed object with the current language before caching, which onUpdate relies on
     * for its language check.
     */
    private static void saveUpdateInfo(UpdateData updateData) {
        if (updateData != null) {
            updateData.language = LanguageUtils.getLocale().getLanguage();
            CacheUtils.put("update_info", updateData);
        }
    }

    @Override
    protected final void onNetError(int errType) {
        hideLoading();
        showError(getString(R.string.net_user_error));
    }
}
