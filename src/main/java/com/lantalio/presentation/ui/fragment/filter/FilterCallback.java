package com.lantalio.presentation.ui.fragment.filter;

/**
 * Told when a filter choice changes, so the screen can update what depends on it.
 */
public interface FilterCallback {
    void onFilterChanged();
}
