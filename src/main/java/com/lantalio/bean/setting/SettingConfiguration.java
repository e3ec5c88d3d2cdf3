/*
 * Builds the rows of a settings screen as SettingItems in a fixed order: language, then update,
 * then about-us, so index 0 is language and index 1 is update. Click listeners cast the stored
 * context to BaseActivity to start screens, so the context must be a BaseActivity. The update row
 * reads cached UpdateData and forwards it to the OnUpdateListener. refreshLanguage and updateView
 * later patch subtitles of existing rows by position instead of rebuilding the list.
 */
package com.lantalio.bean.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.activity.setting.AboutUsActivity;
import com.lantalio.activity.setting.LanguageActivity;
import com.lantalio.bean.request.UpdateParam;
import com.lantalio.bean.result.UpdateResult.UpdateData;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.AppUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LanguageUtils;
import com.lantalio.utils.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettingConfiguration {

    private List<SettingItem> settingItemList;

    Context context;
    OnUpdateListener onUpdateListener;

    /**
     * Callback for the update row. It receives a request holding the current version name and the
     * cached UpdateData, which is null when nothing was cached.
     */
    public static interface OnUpdateListener {
        public void onUpdate(UpdateParam up, UpdateData updateData);
    }

    public SettingConfiguration(Context context) {
        this(context, null);
    }

    public SettingConfiguration(Context context, OnUpdateListener onUpdateListener) {
        this.context = context;
        // Building the items before the listener is assigned is harmless, because the update click
        // handler reads the onUpdateListener field only at click time.
        initSettingItem();
        this.onUpdateListener = onUpdateListener;
    }

    private void initSettingItem() {
        if (null == settingItemList) {
            settingItemList = new ArrayList<SettingItem>();
        }
        // Clearing first means a repeat call rebuilds the three rows instead of appending
        // duplicates.
        settingItemList.clear();
        settingItemList.add(addLanguage());
        settingItemList.add(addUpdate());
        settingItemList.add(addAboutUs());
    }

    private SettingItem addLanguage() {
        SettingItem item = new SettingItem(
                ISettingItem.SETTING_ITEM_TYPE_SELECTION, ResourceUtils
                        .getString(R.string.title_activity_language), getDisplayLanguage(),
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).startActivityForResult(LanguageActivity.class,
                                null, 1);
                    }
                });
        item.setSubTitleColor(R.color.inter_flight_common_white_bg_click_text);
        return item;
    }

    private String getDisplayLanguage() {
        String language = LanguageUtils.get().getDisplayLanguage();
        // Only the exact string "中文" is replaced. Other display names pass through unchanged, and
        // null is returned as null.
        if ("中文".equals(language)) {// "中文"显示为"简体中文"
            return "简体中文";
        }
        return language;
    }

    private SettingItem addUpdate() {
        boolean isShowUpdate = false;
        String versionName = AppUtils.getVersionName();
        String subTitle = "";


        final String serializableId = "update_info";
        // The cache is read once, when the row is built, and that same object is later handed to
        // the listener. Cache changes after construction therefore don't reach clicks.
        final Serializable serializable = CacheUtils.get(serializableId,
                UpdateData.class);
        if (serializable != null) {
            UpdateData data = (UpdateData) serializable;
            isShowUpdate = data.isNeedUpdate;
            subTitle = data.lastestVersion;
        }

        // With no cache entry or an empty cached lastestVersion, the installed version name is
        // shown. A non-empty cached value is shown instead.
        subTitle = TextUtils.isEmpty(subTitle) ? versionName : subTitle;

        SettingItem item = new SettingItem(
                ISettingItem.SETTING_ITEM_TYPE_SELECTION, ResourceUtils
                        .getString(R.string.setting_update),
                subTitle, new OnClickListener() {
            private long lastClickTime;
            private double MIN_CLICK_DELAY_TIME = 2000;

            @Override
            public void onClick(View v) {
                long currentTime = DateTimeUtils
                        .getCurrentDateTime().getTimeInMillis();
                // Clicks within 2000 ms of the last accepted click are dropped. Example: after a
                // click accepted at 10000, a click at 11500 (gap 1500) is ignored, while one at
                // 12000 passes and becomes the new reference. lastClickTime starts at 0, so the
                // first click passes.
                if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    if (onUpdateListener != null) {
                        UpdateParam up = new UpdateParam();
                        up.version = AppUtils.getVersionName(context);
                        onUpdateListener.onUpdate(up,
                                (UpdateData) serializable);
                    }
                }
            }
        });
        item.setIsShowUpdate(isShowUpdate);
        item.setSubTitleColor(R.color.text_color_999999);
        return item;
    }

    private SettingItem addAboutUs() {
        SettingItem item = new SettingItem(
                ISettingItem.SETTING_ITEM_TYPE_SELECTION, ResourceUtils
                        .getString(R.string.title_activity_about_us),
                "", new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((BaseActivity) context).startActivity(AboutUsActivity.class,
                        null);
            }
        });
        return item;
    }

    /**
     * @return the settingItemList
     */
    public List<SettingItem> getSettingItemList() {
        return settingItemList;
    }

    /**
     * @param settingItemList the settingItemList to set
     */
    public void setSettingItemList(List<SettingItem> settingItemList) {
        this.settingItemList = settingItemList;
    }

    /**
     * @Title: refreshLanguage
     * @Description: 刷新切换的语言
     * @return: void
     */
    public void refreshLanguage() {
        if (!ArrayUtils.isEmpty(settingItemList)
                && settingItemList.get(0) != null) {
            // Relies on the language row sitting at index 0, as initSettingItem orders it. A list
            // given through setSettingItemList must keep that position.
            settingItemList.get(0).setSubTitle(getDisplayLanguage());
        }
    }

    /**
     * @Title: updateView
     * @Description: 更新相应视图
     * @param index 视图坐标
     * @param isShowUpdate 是否展示小红点
     * @param subTitle 更新视图内容
     * @return: void
     */
    public void updateView(int index, boolean isShowUpdate, String subTitle) {
        // An index at or beyond the list size is ignored without effect. Index 1 targets the
        // update row.
        if (settingItemList.size() > index) {
            SettingItem item = settingItemList.get(index);
            item.setSubTitle(subTitle);
            item.setIsShowUpdate(isShowUpdate);
        }
    }

}
