package com.lantalio.data.bean.setting;

import android.view.View;

/**
 * 设置项接口
 *
 */
public interface ISettingItem {

    /**
     * 获取该设置项的subTitle
     */
    public String getSubTitle();

    /**
     * 获取该设置项的Title
     */
    public String getTitle();

    /**
     * 获取该设置项的点击事件
     */
    public View.OnClickListener getOnClickListener();

    /**
     * 返回是否显示update icon
     */
    public boolean isShowUpdate();

    /**
     * 获取该设置项的开关状态
     */
    public boolean isOpen();

    /**
     * 获取该设置栏的类型
     */
    public int getItemType();
}
