/*
 * Fetches data through the UseCase as soon as onCreate runs, using an empty BaseParam with source
 * 1, and hands responses to the onResult hook, which does nothing here and is meant to be
 * overridden. loadList works only on listModel and never hits the service. onDestroy clears the
 * view, then unsubscribes and nulls the service.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.Intent;
import android.os.Bundle;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.domain.interactor.UseCase;
import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.contract.IndexView;
import com.lantalio.presentation.mvp.mode.SearchableModel;

import java.util.List;

/**
 * Loads a list on create and filters it locally by keyword. The view must be an IndexView.
 */
public class HomeListPresenter extends BasePresenter {
    protected SearchableModel listModel;
    protected UseCase service;

    @Override
    public final void attachView(Object view) {
        this.view = (IndexView) view;
    }

    @Override
    protected final int getErrorAction(int i) {
        // Every error code maps to 17.
        return 17;
    }

    public void onResult(BaseResult data) {

    }

    /**
     * listModel must be assigned before this is called; nothing in this class sets it.
     */
    public final void loadList(String keyword) {
        List itemList = listModel.filter(keyword);
        ((IndexView) view).setItems(itemList);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestList();
    }

    public final void requestList() {
        BaseParam param = new BaseParam();
        service.setParam(param, 1);
        // The presenter is passed as the subscriber's DialogListener as well as its target, so
        // success reaches onResult and failure reaches the view's onNetError.
        service.execute(new HomeListSubscriber(this, this));
    }

    @Override
    public final void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (service != null) {
            service.unsubscribe();
            service = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }
}
