package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

/**
 * Contract for bars built by TitleBarFactory. init must run before getView, and getView may return
 * null, as NoneTitleBar does.
 */
public interface TitleBarView {
    /**
     * init,parse the navigationBar properties <br />
     * 初始化titleBar，指定对应的属性
     *
     * @param activity activity
     * @param navObject navigation element
     * @param typeface support font icon
     */
    void init(Activity activity, JSONObject navObject, Typeface typeface);

    /**
     * 返回view
     *
     * @return view of titleBar
     */
    View getView();

    /**
     * 更新数据
     *
     * @param data config
     */
    void updateData(JSONObject data);

    /**
     * 设置按钮的监听器<br />
     * 设置完监听器后，点击每个按钮会回掉 {@link TitleActionCallback#onAction}
     *
     * @param callback callback
     */
    void setListener(TitleActionCallback callback);

    /**
     * 隐藏按钮 <br/>
     *
     * @param button button名称
     */
    void hideButton(String button);
}
