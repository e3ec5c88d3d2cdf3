/*
 * Click listener for one TabItem: it updates the panel's selection state, then reports the tab to
 * the optional onItemChoosedListener.
 */
package com.lantalio.presentation.ui.widget;

import android.view.View;

final class TabItemClickListener implements View.OnClickListener {
    final TabItemsPanel tabItemsPanel;
    final TabItem tabItem;

    TabItemClickListener(TabItemsPanel tabItemsPanel, TabItem tabItem2) {
        this.tabItemsPanel = tabItemsPanel;
        this.tabItem = tabItem2;
    }

    @Override
    public final void onClick(View view) {
        // The state is updated first, so the callback sees the new selection.
        tabItemsPanel.updateState(this.tabItem);
        if (tabItemsPanel.onItemChoosedListener != null) {
            tabItemsPanel.onItemChoosedListener.onResult(this.tabItem);
        }
    }
}
