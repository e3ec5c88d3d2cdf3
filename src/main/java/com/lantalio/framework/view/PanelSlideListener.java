package com.lantalio.framework.view;

/**
 * Listener for the slides of a QSlidingUpPanelLayout's panel.
 */
public interface PanelSlideListener {
}
