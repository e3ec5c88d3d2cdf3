/*
 * View contract for a list screen that adds a tip, an empty state and a refreshing switch.
 */
package com.lantalio.presentation.mvp.contract;

import com.lantalio.presentation.mvp.MvpView;

/**
 * Interacts with the user.
 */
public interface ItemListView extends MvpView
{
    
    void showTip(String msg);
    
    void showEmpty();
    
    void setRefreshing(final boolean refresh);
}
