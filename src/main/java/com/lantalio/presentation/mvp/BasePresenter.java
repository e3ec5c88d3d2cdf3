/*
 * Base presenter that holds its bound view in a public field and turns dialog outcomes into view
 * actions. Cancelling hides the loading indicator. A result state goes through getErrorAction, and
 * the code it returns selects showError, hideLoading or nothing. The view field must be set before
 * any dialog callback or getRootView, because each one dereferences it.
 */
package com.lantalio.presentation.mvp;

import android.view.View;

import com.lantalio.application.FlightApplication;
import com.lantalio.presentation.mvp.presenter.MvpPresenter;
import com.lantalio.presentation.ui.widget.dialog.DialogListener;

/**
 * MvpPresenter基础类
 * <p>
 * V 与自己绑定的MvpView
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V>, DialogListener {

    public V view;

    public String getString(int resId) {
        return FlightApplication.getContext().getString(resId);
    }

    /**
     * 空请求错误处理
     */
    protected int getErrorAction(int state) {
        // Returns 16 for every state, so unless a subclass overrides this, any state (for example
        // 3) leads onResult to showError.
        return 16;
    }

    @Override
    public void onStart() {
    }

    /**
     * Dialog接口实现
     * 试图弹窗取消时的处理
     */
    @Override
    public final void onCancel() {
        view.hideLoading();
    }

    /**
     * 弹窗返回结果时的处理
     */
    @Override
    public final void onResult(int state) {
        switch (getErrorAction(state)) {
            case 16: // 显示错误页
                view.showError();
                break;
            case 17: // 停止加载
                view.hideLoading();
                break;
            case 18: // 不做处理
                break;
            default:
                view.showError();
                break;
        }
    }

    public final View getRootView() {
        return view.getRootView();
    }

}
