package com.lantalio.bean.setting;

import android.view.View;

/**
 * 所有设置项都需要实现的接口
 * 
 */
public interface ISettingItem {

    /**
     * This is the only item type defined. SettingConfiguration builds all three of its entries
     * (language, update and about us) with this value.
     */
    public static final int SETTING_ITEM_TYPE_SELECTION = 1;

    /**
     * @Title: getTitle
     * @Description: 标题
     * @return: String
     */
    public abstract String getTitle();

    /**
     * @Title: getSubTitle
     * @Description: 副标题
     * @return: String
     */
    public abstract String getSubTitle();

    /**
     * @Title: isOpen
     * @Description: 是否处于open状态
     * @return: boolean
     */
    public abstract boolean isOpen();
    
    /**
     * @Description: 是否显示小红点
     * @return: boolean
     */
    public abstract boolean isShowUpdate();

    /**
     * @Title: getOnClickListener
     * @Description: 点击事件
     * @return: OnClickListener
     */
    public abstract View.OnClickListener getOnClickListener();

    /**
     * @Title: getItemType
     * @Description: 获取itemType
     * @return: int
     */
    public abstract int getItemType();
}
