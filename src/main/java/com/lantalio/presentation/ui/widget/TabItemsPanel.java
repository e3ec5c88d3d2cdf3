/*
 * Lays the tabs' views out in a horizontal row and gives each view a click listener bound to this
 * panel and its item. setItems must run before updateState, because updateState walks the list
 * that setItems stores.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lantalio.utils.ResultCallback;

import java.util.List;

/**
 * A row of tabs. A click marks the tab as selected and hands the TabItem to the listener.
 */
public class TabItemsPanel extends LinearLayout {
    ResultCallback onItemChoosedListener;
    private List<TabItem> items;

    public TabItemsPanel(Context context) {
        this(context, null);
    }

    public TabItemsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<TabItem> items) {
        this.items = items;
        // Each call replaces the old views, so calling setItems twice leaves only the second
        // list's tabs.
        removeAllViews();
        for (TabItem item : items) {
            addView(item.getView());
            item.getView().setOnClickListener(new TabItemClickListener(this, item));
        }
    }

    public void setOnItemClickListener(ResultCallback listener) {
        onItemChoosedListener = listener;
    }

    final void updateState(TabItem chosen) {
        for (TabItem item : items) {
            // Items are compared by identity, so only the chosen item's view is selected and every
            // other view is cleared.
            item.getView().setSelected(item == chosen);
        }
    }
}
