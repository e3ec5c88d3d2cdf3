/*
 * Carries one setting row's values; the constructor fixes type, title, subtitle and click handler,
 * and the remaining fields start as false, 0 or -1.
 */
package com.lantalio.data.bean.setting;

import android.view.View;

/**
 * 设置项: one row of the setting list, built by SettingConfiguration. Colors are resource ids,
 * -1 keeping the layout's color.
 */
public class SettingItem implements ISettingItem {

    private int itemType;

    private String title;

    private String subTitle;

    /**
     * Stored as given, null included, and handed back unchanged by getOnClickListener.
     */
    private View.OnClickListener onClickListener;

    private boolean isShowUpdate;

    private boolean isOpen;

    private int titleColor = -1;

    private int subTitleColor = -1;

    /**
     * Left at 0 when setLogoId is never called.
     */
    private int logoId;

    /**
     * Every value passed here is stored as is, with no null checks.
     */
    public SettingItem(int itemType, String title, String subTitle, View.OnClickListener onClickListener) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = subTitle;
        this.onClickListener = onClickListener;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Replaces the constructor's subtitle; later getSubTitle calls return the new text.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public boolean isShowUpdate() {
        return isShowUpdate;
    }

    /**
     * The flag starts false; this sets it after construction.
     */
    public void setIsShowUpdate(boolean isShowUpdate) {
        this.isShowUpdate = isShowUpdate;
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public int getLogoId() {
        return logoId;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }
}
