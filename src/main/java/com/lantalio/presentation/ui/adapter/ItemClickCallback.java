package com.lantalio.presentation.ui.adapter;

/**
 * Callback for list row clicks that hands on the row's position in the adapter.
 */
public interface ItemClickCallback {
    void onItemClick(int position);
}
