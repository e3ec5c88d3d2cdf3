/*
 * Base activity that sets its layout and drives its presenter through the activity lifecycle.
 * onCreate runs in a fixed order: content view, dependency injection, parameters, attaching this
 * view, then views, listeners and data, and finally presenter.onCreate. The presenter must be
 * assigned by injectDependencies or initParams before the attach step.
 */
package com.lantalio.presentation.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantalio.presentation.mvp.presenter.MvpPresenter;
import com.lantalio.presentation.ui.activity.base.BaseActivity;

public abstract class MVPActivity extends BaseActivity implements MvpView {

    protected MvpPresenter presenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        injectDependencies();

        initParams();
        // The presenter is dereferenced here without a check, so a screen that assigns it in
        // neither hook fails at this call; only onDestroy tests it for null.
        presenter.attachView(this);

        initViews();
        initListeners();
        initData();
        // Runs after views, listeners and data are initialised and passes the extras field on to
        // the presenter.
        presenter.onCreate(extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into the bundle before the superclass saves it.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void startActivity3(Class target, Bundle bundle) {
        startActivityWithFlag(target, bundle, false);
    }

    /**
     * MvpView 基础方法实现
     */
    @Override
    public final View getRootView() {
        return contentLayout;
    }

    /**
     * Builds the screen's component and injects the presenter; screens that do it in
     * initParams leave it empty.
     */
    protected void injectDependencies() {
    }

    /**
     * 子类实现，给ui类赋值view
     */
    protected abstract void initViews();

    protected void initListeners() {
    }

    /**
     * 子类实现，设置view的数据
     */
    protected void initData() {
    }

    protected void initParams() {
    }


    protected abstract int getLayoutResId();
}
