/*
 * Generic list view contract that shows a flat item list, items grouped under string keys, label
 * texts, a tip or an empty state.
 */
package com.lantalio.presentation.mvp.contract;

import com.lantalio.data.bean.Pair;
import com.lantalio.presentation.mvp.MvpView;

import java.util.List;

/**
 * Interacts with the user.
 */
public interface PagedListView<T> extends MvpView
{
    
    void showItems(List<T> itemList);
    
    void showGroupedItems(List<Pair<String, List<T>>> groupedItemList);
    
    void showLabels(List<CharSequence> labels);

    void showTip(String msg);
    
    void showEmpty();
}
