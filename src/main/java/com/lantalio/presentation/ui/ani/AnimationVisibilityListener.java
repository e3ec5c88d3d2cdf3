package com.lantalio.presentation.ui.ani;

/**
 * Told when an animation is done with its view, so the next view can be shown.
 */
public interface AnimationVisibilityListener {
    void onVisibilityChange();
}
