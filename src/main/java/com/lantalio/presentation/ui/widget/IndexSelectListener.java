package com.lantalio.presentation.ui.widget;

/**
 * Callback receiving the index selected on the index bar.
 */
public interface IndexSelectListener {
    void onIndexSelected(int i);
}
