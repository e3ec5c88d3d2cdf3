package com.lantalio.utils;

/**
 * Receives the item a panel hands back, e.g. the tapped tab of a TabItemsPanel.
 */
public interface ResultCallback {

    void onResult(Object result);
}
