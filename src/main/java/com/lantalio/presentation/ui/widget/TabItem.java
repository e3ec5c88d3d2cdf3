package com.lantalio.presentation.ui.widget;

import android.view.View;

/**
 * Tab entry that exposes a title, a view and attached data of type T.
 */
public interface TabItem<T> {
    String getTitle();

    View getView();

    T getItemData();
}
