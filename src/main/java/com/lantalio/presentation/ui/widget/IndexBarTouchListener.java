/*
 * Callback pair fired when a touch on the index bar starts and ends.
 */
package com.lantalio.presentation.ui.widget;

public interface IndexBarTouchListener {
    void onTouchDown();

    void onTouchUp();
}
