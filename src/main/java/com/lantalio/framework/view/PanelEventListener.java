package com.lantalio.framework.view;

/**
 * Listener for size changes of a QSlidingUpPanelLayout.
 */
public interface PanelEventListener {
}
