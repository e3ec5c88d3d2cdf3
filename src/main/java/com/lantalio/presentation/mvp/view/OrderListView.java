package com.lantalio.presentation.mvp.view;

import android.os.Bundle;

import com.lantalio.presentation.mvp.MvpView;

/**
 * The order list as OrderListPresenter drives it.
 */
public interface OrderListView extends MvpView {

    /**
     * Shows only the orders kept on this device, for a user who is not logged in.
     */
    void showOrderList();

    void setLoginTipVisible(int visibility);

    void showBindDialog();

    void showErrorView();

    void finishLoadMore();

    void onLoginSuccess();

    void openOrderDetail(Bundle bundle);
}
