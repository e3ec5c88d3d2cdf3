package com.lantalio.presentation.ui.ani;

/**
 * Told when an animation has played to its end.
 */
public interface AnimationCallback {
    void onAnimationEnd();
}
