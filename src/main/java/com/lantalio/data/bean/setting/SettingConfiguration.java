/*
 * Builds the ordered rows of the settings screen: language, update check, about us, and log out
 * when a user is logged in. Each row is a SettingItem with a click handler. The handlers cast the
 * stored context to BaseActivity, so the context must be one. Row subtitles come from the current
 * locale and from cached update information. After construction, refreshLanguage and updateView
 * change those subtitles in place by list position. The update row passes the cached update data
 * to an optional OnUpdateListener.
 */
package com.lantalio.data.bean.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.bean.result.UpdateResult.UpdateData;
import com.lantalio.hy.util.CookieUtils;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.activity.setting.AboutUsActivity;
import com.lantalio.presentation.ui.activity.setting.LanguageActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.PackageInfoUtils;
import com.lantalio.utils.StringUtils;
import com.lantalio.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面item部分view的配置
 * 
 */
public class SettingConfiguration {
    /**
     * Row order matters: refreshLanguage assumes the language row is at index 0, and updateView
     * addresses rows by index.
     */
    private List<SettingItem> settingItemList;
    Context context;
    /**
     * May be null; the update row then does nothing on click except log the event.
     */
    OnUpdateListener onUpdateListener;

    public SettingConfiguration(Context context) {
        this(context, null);
    }

    public SettingConfiguration(Context context, OnUpdateListener onUpdateLst) {
        this.context = context;
        // Rows are built before the listener is set. This is fine because the update handler reads
        // the field at click time, not at build time.
        this.initSettingItem();
        this.onUpdateListener = onUpdateLst;
    }

    /**
     * 初始化设置界面items.
     * 
     */
    private void initSettingItem() {
        // The list is cleared and refilled, so callers holding this list see the rows rebuilt in
        // place.
        if (settingItemList == null) {
            settingItemList = new ArrayList<SettingItem>();
        }
        settingItemList.clear();
        // add language
        settingItemList.add(addLanguage());
        // add update
        settingItemList.add(addUpdate());
        // add About us
        settingItemList.add(addAboutUs());
        // 如果已登录则添加注销
        if (UserManager.getInstance().isLoggedIn()) {
            // Login state is checked only here, so the log out row does not appear or disappear
            // until the rows are rebuilt.
            settingItemList.add(addLogOut());
        }
    }

    private SettingItem addLanguage() {
        // A click opens the language screen with request code 1, for the caller's result handling.
        SettingItem item = new SettingItem(1, StringUtils.getStringOrEmpty(R.string.title_activity_language),
                getDisplayLanguage(), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) SettingConfiguration.this.context).startActivityForResult(LanguageActivity.class,
                                null, 1);
                    }
                });
        item.setSubTitleColor(R.color.text_color_1ba9ba);
        item.setLogoId(R.drawable.language);
        return item;
    }

    private String getDisplayLanguage() {
        String str= LocaleManager.getCurrentLocale().getDisplayLanguage();
        // The locale's display name "中文" is shown as "简体中文"; any other language name is shown
        // unchanged.
        return "中文".equals(str) ? "简体中文" : str;

    }

    /**
     * 检查版本更新item.
     */
    private SettingItem addUpdate() {
        final String currVersionName = PackageInfoUtils.getVersionName();
        String netVersionName = "";
        boolean isNeedUpdate = false;
        // Cached update info sets the red update badge and the version text. Without it, no badge
        // is shown and the installed version name is displayed.
        final Serializable serializable = CacheUtils.getObject("update_info", UpdateData.class);
        if (null != serializable) {
            UpdateData updateData = (UpdateData) serializable;
            isNeedUpdate = updateData.isNeedUpdate;
            netVersionName = updateData.lastestVersion;
        }
        SettingItem item = new SettingItem(1, StringUtils.getStringOrEmpty(R.string.setting_update),
                TextUtils.isEmpty(netVersionName) ? currVersionName : netVersionName, new View.OnClickListener() {
                    private long lastClickTime;
                    private double MIN_CLICK_DELAY_TIME = 2000;

                    @Override
                    public void onClick(View v) {
                        long currentTime = DateTimeUtils.getCurrentDateTime()
                                .getTimeInMillis();
                        // Clicks are throttled to one every 2000 ms. lastClickTime starts at 0, so
                        // the first click passes. For example, clicks at 0 ms, 1500 ms and 2500 ms
                        // fire at 0 ms and 2500 ms only.
                        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                            lastClickTime = currentTime;
                            if (null != onUpdateListener) {
                                UpdateParam param = new UpdateParam();
                                param.version = PackageInfoUtils.getVersionCode(context);
                                // Passes the update data captured when the row was built, which
                                // may be null.
                                onUpdateListener.onUpdate(param,(UpdateData)serializable);
                            }
                        }
                        // Logged on every click, including throttled ones.
                        LocaleEventLogger.logEventWithLocale("SettingUpdateClick");
                    }
                });
        item.setLogoId(R.drawable.update);
        item.setIsShowUpdate(isNeedUpdate);
        item.setSubTitleColor(R.color.text_color_999999);
        return item;
    }

    private SettingItem addAboutUs() {
        SettingItem item = new SettingItem(1,
                StringUtils.getStringOrEmpty(R.string.title_activity_about_us),
                "", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) SettingConfiguration.this.context).startActivityWithFlag(AboutUsActivity.class,
                                null, false);
                    }
                });
        item.setLogoId(R.drawable.about_us);
        return item;
    }

    private SettingItem addLogOut() {
        SettingItem item = new SettingItem(1, StringUtils.getStringOrEmpty(R.string.string_log_out),
                "", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clears the user session, cookies and the "need_log_in" cache entry
                        // first. It then returns result -1, which is Activity.RESULT_OK, and
                        // closes the screen.
                        UserManager.getInstance().logout();
                        CookieUtils.clearCookies();
                        CacheUtils.remove("need_log_in");
                        ((BaseActivity) SettingConfiguration.this.context).setResult(-1);
                        ((BaseActivity) SettingConfiguration.this.context).finish();
                    }
                });
        item.setLogoId(R.drawable.log_out);
        return item;
    }

    public List<SettingItem> getSettingItemList() {
        return settingItemList;
    }

    public void setSettingItemList(List<SettingItem> settingItemList) {
        this.settingItemList = settingItemList;
    }

    public void refreshLanguage() {
        if (!ArrayUtils.isEmpty(settingItemList)
                && settingItemList.get(0) != null) {
            // Changes only the language row's subtitle; the caller must refresh the list view.
            settingItemList.get(0).setSubTitle(getDisplayLanguage());
        }
    }
    
    
    
    public void updateView(int index, boolean flag, String title){
        // Indexes at or beyond the list size are ignored.
        if(settingItemList.size() > index){
            SettingItem item = settingItemList.get(index);
            item.setSubTitle(title);
            item.setIsShowUpdate(flag);
        }
    }

    /**
     * 获取更新回调事件.
     */
    public interface OnUpdateListener {
        /**
         * Receives a request holding the installed version code, along with the cached update
         * data, which may be null.
         */
        void onUpdate(UpdateParam updateparam, UpdateData updatedata);
    }
}
