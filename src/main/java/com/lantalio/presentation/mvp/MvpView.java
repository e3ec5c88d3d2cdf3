/*
 * Contract shared by the activity and fragment bases, combining navigation, dialog and refresh
 * contracts with loading, error, message, page-state and root-view methods. Activities carry the
 * real work, and fragments forward these calls to their host activity.
 */
package com.lantalio.presentation.mvp;

import android.os.Bundle;
import android.view.View;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.presentation.mvp.view.ActivityNavigator;
import com.lantalio.presentation.mvp.view.DialogView;
import com.lantalio.presentation.mvp.view.Refreshable;

/**
 * MvpView 基类，Fragment、Activity继承的顶级父类
 *
 */
public interface MvpView extends ActivityNavigator, DialogView, Refreshable {

    /**
     * The activity base returns its content layout here.
     */
    View getRootView();

    /**
     * fragment 调用，在fragment中判断当前位置，当处于当前位置时调用
     */
    void onPageShow();


    /**================================
     *    Activity 实现的方法
     * (fragment)通过 (Fragment)Activity
     * 实现实际内容
     * ==============================*/
    /**
     * 加载等待...
     */
    void showLoading();

    /**
     * 中途加载错误弹框
     */
    void showError();

    /**
     * 完成时结束加载动画
     */
    void hideLoading();

    /**
     * 顶层toast框
     */
    void showToast2(String msg);

    /**
     * 顶层信息框
     */
    void showMessage2(String msg);

    /**
     * 显示page状态
     */
    void showPageState(String msg, PageDataStateDelegate delegate);


    /**
     * 中转打开activity，实际打开的页面由实现类决定
     */
    void startActivity3(Class target, Bundle bundle);

}
